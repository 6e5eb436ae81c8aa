/*
 * Broadcasts a rare taunt when an entity picks a player as its new target. The handler passes the
 * target the event started with as entity and the targeting entity as sourceentity. Each target
 * template gets its own roll against the target chance, and the first success queues one delayed
 * broadcast and ends the call. Only the target's type is checked; no health or damage test
 * applies.
 */
package net.pelravel.toxicmobs.procedures;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.pelravel.toxicmobs.ToxicMobsMod;
import net.pelravel.toxicmobs.configuration.ConfigConfiguration;

@EventBusSubscriber
public class MobtargetProcedure 
{
	@SubscribeEvent
	public static void onEntitySetsAttackTarget(LivingChangeTargetEvent event) 
	{
		// If the original target is null, execute returns without doing anything.
		execute(event, event.getEntity().level(), event.getOriginalAboutToBeSetTarget(), event.getEntity());
	}
	
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) 
	{
		execute(null, world, entity, sourceentity);
	}
	
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) 
	{
		if (entity == null || sourceentity == null)
			return;

		// The targeting entity's own type is not checked, only that the target is a player.
		if (!(entity instanceof Player)) 
			return;
		
		for(String message: ConfigConfiguration.TARGET_MESSAGE.get()) 
		{
			// With the default chance 0.0002 and five templates, one call sends a message with
			// probability 1 - 0.9998^5, roughly 0.001.
			if (Mth.nextDouble(RandomSource.create(), 0, 1) < ConfigConfiguration.TARGET_CHANCE.get())
			{
				if(ConfigConfiguration.DISPLAY_MOB_NAME.get())
				{
					// The delay range, the name prefix and the <player> substitution work as in
					// the kill procedure; names are read when the queued work runs.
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
				// At most one message is sent per target change.
				return;
			}
		}
	}
}
