// Stand-in for Minecraft's server level: knows only its server.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.LevelAccessor;

public class ServerLevel implements LevelAccessor
{
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server)
	{
		this.server = server;
	}

	public MinecraftServer getServer()
	{
		return server;
	}
}
