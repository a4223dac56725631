// Stand-in of the Bukkit API for the stand-in server in this folder: the server's main thread,
// which runs typed lines and tasks one at a time, tasks later at 20 ticks a second.
package org.bukkit.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "Server thread");
		thread.setDaemon(true);
		return thread;
	});

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		main.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public <T> Future<T> callSyncMethod(JavaPlugin plugin, Callable<T> task) {
		return main.submit(task);
	}
}
