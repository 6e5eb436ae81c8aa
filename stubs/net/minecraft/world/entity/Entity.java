// Stand-in for Minecraft's entity: a level and a display name.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class Entity
{
	private final ServerLevel level;
	private final String name;

	public Entity(ServerLevel level, String name)
	{
		this.level = level;
		this.name = name;
	}

	public ServerLevel level()
	{
		return level;
	}

	public Component getDisplayName()
	{
		return Component.literal(name);
	}
}
