// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/**
 * Concrete here so Main can create players directly; Minecraft's Player is abstract.
 */
public class Player extends LivingEntity
{
	public Player(ServerLevel level, String name)
	{
		super(level, name);
	}
}
