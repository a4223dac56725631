package me.mirivik.RageQuit;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RageQuitTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	/** Loads the plug-in as the server does, then runs lines. */
	private void start(String... lines) throws Exception {
		server = new Server(folder.getRoot());
		server.load(getClass().getClassLoader());
		for (String line : lines) {
			server.handle(line);
		}
	}

	/** What one typed line prints. */
	private List<String> run(String line) {
		int before = server.events.size();
		server.handle(line);
		return new ArrayList<String>(server.events.subList(before, server.events.size()));
	}

	@Test
	public void enableCreatesOrLoadsTheConfig() throws Exception {
		// stop runs onDisable, after which config.yml must hold both default messages.
		start("stop");
		File config = new File(folder.getRoot(), "plugins/RageQuit/config.yml");
		String written = Files.readString(config.toPath());
		assertTrue(written.contains("RageQuitMsg: Has Rage Quit!!\n") && written.contains("RageDeathMsg: Has Died!! Go Take his stuff!\n"));
		Files.writeString(config.toPath(), "RageQuitMsg: Threw the keyboard\n");
		// A second start over the same folder loads the edited file; Steve passes /ragequit with
		// op alone, though op does not count for /rageinfo below.
		start("join Steve op");
		assertEquals("broadcast: [Rage Quit]: Steve Threw the keyboard", run("Steve /ragequit").get(1));
	}

	@Test
	public void rageQuitKicksTheSender() throws Exception {
		start("join Steve ragequit.ragequit", "join Bob");
		// A self ragequit strikes real lightning at the sender's spawn before the broadcast and
		// the kick.
		assertEquals(asList("lightning at world (0.0, 64.0, 0.0)", "broadcast: [Rage Quit]: Steve Has Rage Quit!!", "Steve kicked: ragequit"), run("Steve /ragequit"));
		assertEquals(asList("to Bob: You Do Not Have Permission To Do This!"), run("Bob /ragequit"));
	}

	@Test
	public void rageQuitOtherFallsBackToTheSender() throws Exception {
		start("join Steve op", "join Alex", "join Bob ragequit.ragequit");
		// Naming a target kicks first and broadcasts after, with no lightning.
		assertEquals(asList("Alex kicked: You Just Got RageKicked", "broadcast: [RageQuit] Alex Has Rage Quit!!"), run("Steve /ragequit Alex"));
		assertEquals(asList("to Steve: [Rage Quit] Alex Is Not Online Or Is The Incorrect Username."), run("Steve /ragequit Alex"));
		// Bob may not name a target, so his /ragequit Steve falls back to kicking himself at x 32.
		assertEquals(asList("lightning at world (32.0, 64.0, 0.0)", "broadcast: [Rage Quit]: Bob Has Rage Quit!!", "Bob kicked: ragequit"), run("Bob /ragequit Steve"));
	}

	@Test
	public void rageDeathKillsTheSenderOrTheTarget() throws Exception {
		start("join Steve ragequit.ragedeath ragequit.ragedeath.other", "join Alex", "join Bob");
		// A ragedeath here always explodes with power 2.0, on a target or on the sender.
		assertEquals(asList("lightning at world (16.0, 64.0, 0.0)", "explosion of power 2.0 at world (16.0, 64.0, 0.0)", "Alex health set to 0.0", "broadcast: [RageQuit] Alex Has Died!! Go Take his stuff!"), run("Steve /ragedeath Alex"));
		assertEquals(asList("lightning at world (0.0, 64.0, 0.0)", "explosion of power 2.0 at world (0.0, 64.0, 0.0)", "Steve health set to 0.0", "broadcast: [Rage Quit]: Steve Has Died!! Go Take his stuff!"), run("Steve /ragedeath"));
		assertEquals(asList("to Steve: [Rage Quit] Nobody Is Not Online Or Is The Incorrect Username. No RageDeath..."), run("Steve /ragedeath Nobody"));
		assertEquals(asList("to Bob: You Do Not Have Permission To Do This!"), run("Bob /ragedeath"));
	}

	@Test
	public void rageInfoNeedsItsNode() throws Exception {
		start("join Steve ragequit.rageinfo", "join Bob op");
		List<String> info = run("Steve /rageinfo");
		assertEquals(8, info.size());
		assertEquals("to Steve: Author: plugindev42", info.get(1));
		// Bob's op does not grant /rageinfo, since only the listed node counts.
		assertEquals(asList("to Bob: You Do Not Have Permission To Do This!"), run("Bob /rageinfo"));
	}

	@Test
	public void theConsoleGetsTheUsage() throws Exception {
		start();
		// onCommand returns false for the console, so Command sends plugin.yml's usage with the
		// label put in for <command>.
		assertEquals(asList("to console: /ragequit [player]"), run("/ragequit"));
	}
}
