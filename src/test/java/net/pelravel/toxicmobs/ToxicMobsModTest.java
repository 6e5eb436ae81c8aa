/*
 * Drives the mod through the stub server. Each test sets the four config values, captures standard
 * output while Main.serve plays attack lines, and compares the broadcast text. Chances of 1 and 0
 * make every roll certain, so the output is fixed even though the rolls are random.
 */
package net.pelravel.toxicmobs;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.stream.Stream;

import net.minecraft.server.Main;
import net.pelravel.toxicmobs.configuration.ConfigConfiguration;
import org.junit.BeforeClass;
import org.junit.Test;

public class ToxicMobsModTest
{
	/**
	 * Constructs the mod, which loads the config spec; without it each config get would throw
	 * IllegalStateException in the stub.
	 */
	@BeforeClass
	public static void loadMods() throws Exception
	{
		Main.loadMods();
	}

	// plays the lines with Steve and Alex as players and returns what the server console shows
	private static String serve(boolean displayMobName, double killChance, double targetChance, double deathChance, String... lines)
	{
		ConfigConfiguration.DISPLAY_MOB_NAME.set(displayMobName);
		ConfigConfiguration.KILL_CHANCE.set(killChance);
		ConfigConfiguration.TARGET_CHANCE.set(targetChance);
		ConfigConfiguration.DEATH_CHANCE.set(deathChance);
		// Swapped because the stub PlayerList prints broadcasts to System.out; finally restores it
		// even when serve throws.
		PrintStream console = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output));
		try
		{
			// Each line is followed by 100 ticks, so every delayed message (40 to 80 ticks) is
			// printed before serve returns.
			Main.serve(new String[] { "Steve", "Alex" }, Stream.of(lines));
		}
		finally
		{
			System.setOut(console);
		}
		// trim drops the trailing newline, so a single broadcast compares equal; several would
		// remain separated by line breaks.
		return output.toString().trim();
	}

	@Test
	public void killMessageForLethalHitOnPlayerOnly()
	{
		// 19 leaves Steve at 1 health, the next hit kills him; Skeleton is no player
		assertEquals("<Zombie> Steve bro died to a default mob", serve(true, 1, 0, 0, "Zombie Steve 19", "Zombie Steve 1", "Zombie Skeleton 20", "Alex Steve 20"));
	}

	@Test
	public void targetMessageForPlayerTargetOnly()
	{
		assertEquals("<Zombie> Steve oh no not you again", serve(true, 0, 1, 0, "Zombie Steve 1", "Zombie Skeleton 1"));
	}

	@Test
	public void deathMessageForMobKilledByPlayerOnly()
	{
		// "Steve Zombie 20" kills the Zombie, whose health is then reset, so "Skeleton Zombie 20"
		// kills it again without a message because Skeleton is no player. Alex killing Steve kills
		// a player, so only Steve's kill broadcasts, with no prefix since DISPLAY_MOB_NAME is
		// false.
		assertEquals("Steve you stupid cheater!!", serve(false, 0, 0, 1, "Steve Zombie 20", "Skeleton Zombie 20", "Alex Steve 20"));
	}
}
