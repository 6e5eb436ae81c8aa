// Stand-in for NeoForge's server tick events: Post is posted after each tick.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

public class ServerTickEvent
{
	public static class Post extends Event
	{
	}
}
