/*
 * On each living death where a player killed a non-player, picks at most one configured death
 * message and broadcasts it 40 to 80 ticks later through the mod's work queue. Each message gets
 * its own roll against DEATH_CHANCE in list order, so earlier entries are sent more often.
 */
package net.pelravel.toxicmobs.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.pelravel.toxicmobs.ToxicMobsMod;
import net.pelravel.toxicmobs.configuration.ConfigConfiguration;

@EventBusSubscriber
public class MobdeathProcedure
{
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event)
	{
		// The source entity is the killer; when the death has no entity cause it is not a Player,
		// so execute returns early.
		execute(event.getEntity().level(), event.getEntity(), event.getSource().getEntity());
	}

	private static void execute(LevelAccessor world, Entity entity, Entity sourceentity)
	{
		if (entity == null || entity instanceof Player || !(sourceentity instanceof Player))
			return;

		// As with kill messages, the first successful roll sends one entry and stops.
		for(String message: ConfigConfiguration.DEATH_MESSAGE.get())
		{
			// Each roll uses a fresh RandomSource and a value in [0, 1): a chance of 1 always
			// picks the first message, and 0 never sends. With 0.25 and three messages, some
			// message goes out with chance 1 - 0.75^3, about 58%.
			if (Mth.nextDouble(RandomSource.create(), 0, 1) < ConfigConfiguration.DEATH_CHANCE.get())
			{
				// Built now and captured by the lambda; with DISPLAY_MOB_NAME on and a Zombie it
				// is "<Zombie> ".
				final String prefix = ConfigConfiguration.DISPLAY_MOB_NAME.get() ? "<" + entity.getDisplayName().getString() + "> " : "";
				ToxicMobsMod.queueServerWork(Mth.nextInt(RandomSource.create(), 40, 80), () ->
				{
					if (world instanceof ServerLevel _level)
					{
						// Every "<player>" in prefix plus message becomes the killer's name, so
						// "gg <player>" from Steve reads "gg Steve". When world is not a
						// ServerLevel nothing is sent.
						_level.getServer().getPlayerList().broadcastSystemMessage(Component.literal((prefix + message).replace("<player>", sourceentity.getDisplayName().getString())), false);
					}
				});
				return;
			}
		}
	}
}
