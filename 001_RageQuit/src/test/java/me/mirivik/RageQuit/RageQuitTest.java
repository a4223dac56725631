package me.mirivik.RageQuit;

import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RageQuitTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	/** The threads that printed. */
	private final Set<Thread> threads = Collections.synchronizedSet(new HashSet<Thread>());

	/**
	 * Server keeps a plug-in's data under plugins/ plus the name in plugin.yml, so this path
	 * expects that name to be RageQuit.
	 */
	private File config() {
		return new File(folder.getRoot(), "plugins/RageQuit/config.yml");
	}

	/** Loads the plug-in as the server does, over config.yml when given, then runs lines. */
	private void start(String config, String... lines) throws Exception {
		// Written before load so that onEnable reads it; the folder does not exist yet.
		if (config != null) {
			config().getParentFile().mkdirs();
			Files.writeString(config().toPath(), config);
		}
		server = new Server(folder.getRoot()) {
			@Override
			public void print(String line) {
				super.print(line);
				// print runs on the scheduler's thread, not the test's, hence the synchronized
				// set.
				threads.add(Thread.currentThread());
			}
		};
		server.load(getClass().getClassLoader());
		for (String line : lines) {
			server.handle(line);
		}
	}

	/** What one typed line prints. */
	private List<String> run(String line) {
		// handle waits until the line has run on the scheduler thread; the slice is copied because
		// delayed tasks keep appending to events.
		int before = server.events.size();
		server.handle(line);
		return new ArrayList<String>(server.events.subList(before, server.events.size()));
	}

	@Test
	public void enableMergesTheDefaultsAndStopSaves() throws Exception {
		start("RageQuitMsg: Gone!\n");
		String saved = Files.readString(config().toPath());
		// Keys keep the bundled defaults' order, since save puts the defaults first and a
		// LinkedHashMap keeps an existing key's place; RageQuitMsg takes the file's value.
		assertEquals("CauseDamage: false\nRageQuitMsg: Gone!\nRageDeathMsg: Has Died!! Go Take his stuff!\nGodRageMsg: A Godly Rage Has Struck The Server!!\n", saved);
		config().delete();
		// The file was deleted, so equal content proves onDisable writes it again.
		server.handle("stop");
		assertEquals(saved, Files.readString(config().toPath()));
	}

	@Test
	public void rageQuitKicksTheSender() throws Exception {
		start(null, "join Steve ragequit.ragequit", "join Bob");
		// The label RageQuit is lowercased only for the command lookup; with CauseDamage unset the
		// sender gets a lightning effect.
		assertEquals(asList("lightning effect at world (0.0, 64.0, 0.0)", "broadcast: [Rage Quit]: Steve Has Rage Quit!!", "Steve kicked: RageQuit"), run("Steve /RageQuit"));
		assertEquals(asList("to Bob: You Do Not Have Permission To Do This!"), run("Bob /ragequit"));
		assertEquals(asList("to console: [RageQuit]: The /ragequit Command can only be used in-game!"), run("/ragequit"));
	}

	@Test
	public void rageQuitOtherKicksTheTargetOnly() throws Exception {
		start("CauseDamage: true\n", "join Steve op", "join Alex", "join Bob ragequit.ragequit");
		// CauseDamage true makes it real lightning at Alex's x 16, and the kick takes Alex
		// offline, so the repeat below finds nobody.
		assertEquals(asList("lightning at world (16.0, 64.0, 0.0)", "broadcast: [RageQuit]: Alex Has Rage Quit!!", "Alex kicked: You Just Got RageKicked"), run("Steve /ragequit Alex"));
		assertEquals(asList("to Steve: [Rage Quit] Alex Is Not Online Or Is The Incorrect Username."), run("Steve /ragequit Alex"));
		assertEquals(asList("to Bob: You Do Not Have Permission To Do This!"), run("Bob /ragequit Steve"));
	}

	@Test
	public void rageDeathWithDamageExplodes() throws Exception {
		start("CauseDamage: true\n", "join Steve ragequit.ragedeath", "join Bob");
		// With damage on, a power 2.0 explosion comes between the strike and the health drop.
		assertEquals(asList("lightning at world (0.0, 64.0, 0.0)", "explosion of power 2.0 at world (0.0, 64.0, 0.0)", "Steve health set to 0.0", "broadcast: [Rage Quit]: Steve Has Died!! Go Take his stuff!"), run("Steve /ragedeath"));
		assertEquals(asList("to Bob: You Do Not Have Permission To Do This!"), run("Bob /ragedeath"));
	}

	@Test
	public void rageDeathOtherFallsBackToTheSender() throws Exception {
		start(null, "join Steve ragequit.ragedeath.other", "join Alex", "join Bob ragequit.ragedeath");
		// Steve's ragequit.ragedeath.other alone is enough to name a target; Bob, holding the
		// plain node, names Alex and is killed himself at x 32.
		assertEquals(asList("lightning effect at world (16.0, 64.0, 0.0)", "Alex health set to 0.0", "broadcast: [RageQuit]: Alex Has Died!! Go Take his stuff!"), run("Steve /ragedeath Alex"));
		assertEquals(asList("to Steve: [Rage Quit] Nobody Is Not Online Or Is The Incorrect Username. No RageDeath..."), run("Steve /ragedeath Nobody"));
		assertEquals(asList("lightning effect at world (32.0, 64.0, 0.0)", "Bob health set to 0.0", "broadcast: [Rage Quit]: Bob Has Died!! Go Take his stuff!"), run("Bob /ragedeath Alex"));
	}

	@Test
	public void rageInfoNeedsItsNode() throws Exception {
		start(null, "join Steve ragequit.rageinfo", "join Bob op");
		List<String> info = run("Steve /rageinfo");
		assertEquals(8, info.size());
		assertEquals("to Steve: Current Version: 1.0", info.get(2));
		// Bob is op, but the stub's hasPermission ignores op, so without the node he is refused.
		assertEquals(asList("to Bob: You Do Not Have Permission To Do This!"), run("Bob /rageinfo"));
		assertEquals(asList("to console: [RageQuit]: The /rageinfo Command can only be used in-game!"), run("/rageinfo"));
	}

	@Test
	public void godRageStrikesEveryoneAndBroadcastsOnce() throws Exception {
		start(null, "join Steve ragequit.godrage", "join Alex", "join Bob");
		threads.clear();
		List<String> expected = new ArrayList<String>();
		// For each online player in join order, at x 0, 16 and 32: a lightning effect, storm and
		// thunder; then one broadcast and the sender's kick.
		for (int x = 0; x <= 32; x += 16) {
			expected.addAll(asList("lightning effect at world (" + x + ".0, 64.0, 0.0)", "storm on in world", "thunder on in world"));
		}
		expected.addAll(asList("broadcast: [Rage Quit]: A Godly Rage Has Struck The Server!!", "Steve kicked: You Have Just GodRaged!"));
		assertEquals(expected, run("Steve /godrage"));
		assertEquals(asList("to Alex: You Do Not Have Permission To Do This!"), run("Alex /godrage"));
		long started = System.currentTimeMillis();
		// Waits up to 20 seconds for three thunder-off lines; needing more than 14 seconds shows
		// the clearing is a delayed task, not immediate.
		while (frequency(server.events, "thunder off in world") < 3 && System.currentTimeMillis() - started < 20000) {
			Thread.sleep(100);
		}
		assertTrue(System.currentTimeMillis() - started > 14000);
		assertEquals(3, frequency(server.events, "storm off in world"));
		// Delayed tasks and typed lines share the scheduler's single thread.
		assertEquals("the storm clears on the thread that runs commands", 1, threads.size());
	}

	@Test
	public void rageReloadAndSaveFollowTheirNodes() throws Exception {
		start(null, "join Steve op", "join Rita ragequit.rage.reload", "join Sam ragequit.rage.save");
		Files.writeString(config().toPath(), "RageQuitMsg: Gone!\n");
		// The file was replaced after enable, so event 1, the broadcast, shows that reload read
		// it.
		server.handle("/rage reload");
		assertEquals("broadcast: [Rage Quit]: Steve Gone!", run("Steve /ragequit").get(1));
		Files.writeString(config().toPath(), "RageQuitMsg: Edited\n");
		// Reload and save each check only their own node.
		assertEquals(asList("to Rita: You Do Not Have Permission To Do This!"), run("Rita /rage save"));
		assertEquals(asList("to Sam: You Do Not Have Permission To Do This!"), run("Sam /rage reload"));
		assertEquals(asList("to Sam: [Rage Quit]: The Config was saved Successfully."), run("Sam /rage save"));
		// Save wrote the reloaded in-memory config over the edit, without the defaults that were
		// merged in at enable.
		assertEquals("RageQuitMsg: Gone!\n", Files.readString(config().toPath()));
		assertEquals(asList("to Sam: [Rage Quit]: Too few Arguments! correct usage is /rage <reload | save>"), run("Sam /rage"));
	}
}
