// Stand-in for NeoForge's damage events: Pre is posted before the damage is taken.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingDamageEvent
{
	public static class Pre extends LivingEvent
	{
		private final DamageSource source;
		private final float damage;

		public Pre(LivingEntity entity, DamageSource source, float damage)
		{
			super(entity);
			this.source = source;
			this.damage = damage;
		}

		public DamageSource getSource()
		{
			return source;
		}

		public float getOriginalDamage()
		{
			return damage;
		}
	}
}
