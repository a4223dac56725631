// Stand-in of the Bukkit API for the stand-in server in this folder: runs tasks later, at 20
// ticks a second.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});

	public void scheduleAsyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		timer.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}
}
