/*
 * Broadcasts a taunt when a non-player attacker deals damage that would take a player to zero
 * health or below. The damage handler passes the victim, its level, the attacker and the event's
 * original damage to the private execute. Each kill template gets its own roll against the kill
 * chance. The first success schedules one delayed server-wide broadcast and stops the loop.
 */
package net.pelravel.toxicmobs.procedures;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.pelravel.toxicmobs.ToxicMobsMod;
import net.pelravel.toxicmobs.configuration.ConfigConfiguration;

@EventBusSubscriber
public class MobkillingProcedure 
{
	@SubscribeEvent
	public static void onEntityAttacked(LivingDamageEvent.Pre event) 
	{
		if(event.getEntity() != null) 
		{
			// The source entity is null for damage with no attacking entity, and execute then
			// returns early.
			execute(event, event.getEntity().level(), event.getEntity(), event.getSource().getEntity(), event.getOriginalDamage());
		}
	}
	
	/**
	 * Entry point without an event; it takes the same path as the handler.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity, double amount) 
	{
		execute(null, world, entity, sourceentity, amount);
	}
	
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity, double amount) 
	{
		if (entity == null || sourceentity == null)
			return;
		
		// only react when a mob's damage is lethal to a player
		double pre_hp = entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1;
		if (pre_hp - amount > 0 || !(entity instanceof Player) || sourceentity instanceof Player) 
			return;
		
		for(String message: ConfigConfiguration.KILL_MESSAGE.get()) 
		{
			// A new RandomSource is made for each roll. With chance 0.95 and five templates, all
			// five fail only with probability 0.05^5, about 3 in 10 million.
			if (Mth.nextDouble(RandomSource.create(), 0, 1) < ConfigConfiguration.KILL_CHANCE.get())
			{
				if(ConfigConfiguration.DISPLAY_MOB_NAME.get())
				{
					// The delay is drawn between 40 and 80, and the text is built when the queued
					// work runs. Example: mob Zombie, player Steve and template "<player>
					// uninstall pls" give "<Zombie> Steve uninstall pls".
					ToxicMobsMod.queueServerWork(Mth.nextInt(RandomSource.create(), 40, 80), () -> 
					{
						if (world instanceof ServerLevel _level) 
						{
							_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(("<" + sourceentity.getDisplayName().getString() + "> " + message).replace("<player>", entity.getDisplayName().getString())), false);
						}
					});
				}
				else
				{
					ToxicMobsMod.queueServerWork(Mth.nextInt(RandomSource.create(), 40, 80), () -> 
					{
						if (world instanceof ServerLevel _level) 
						{
							_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(message.replace("<player>", entity.getDisplayName().getString())), false);
						}
					});
				}
				// Returning after the first success means one lethal hit yields at most one
				// message.
				return;
			}
		}
	}
}
