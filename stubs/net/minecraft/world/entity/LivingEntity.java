// Stand-in for Minecraft's living entity: an entity with health, 20 at first.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

public class LivingEntity extends Entity
{
	private float health = 20;

	public LivingEntity(ServerLevel level, String name)
	{
		super(level, name);
	}

	public float getHealth()
	{
		return health;
	}

	public void setHealth(float health)
	{
		this.health = health;
	}
}
