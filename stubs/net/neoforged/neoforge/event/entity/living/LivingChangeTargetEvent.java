// Stand-in for NeoForge's event of a mob taking a new target.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingChangeTargetEvent extends LivingEvent
{
	private final LivingEntity target;

	public LivingChangeTargetEvent(LivingEntity entity, LivingEntity target)
	{
		super(entity);
		this.target = target;
	}

	public LivingEntity getOriginalAboutToBeSetTarget()
	{
		return target;
	}
}
