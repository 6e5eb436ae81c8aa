/*
 * Sets up the mod and a delayed-task scheduler. The constructor registers the common config and
 * subscribes this instance to the game bus. Other code calls queueServerWork to schedule a
 * Runnable, and onServerTick counts it down and runs it once its tick count reaches zero.
 */
package net.pelravel.toxicmobs;

import java.util.AbstractMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.pelravel.toxicmobs.configuration.ConfigConfiguration;

@Mod(ToxicMobsMod.MODID)
public class ToxicMobsMod
{
	public static final String MODID = "toxicmobs";
	// each queued action with the ticks left before it runs
	private static final Queue<AbstractMap.SimpleEntry<Runnable, Integer>> WORK_QUEUE = new ConcurrentLinkedQueue<>();

	public ToxicMobsMod(ModContainer modContainer)
	{
		modContainer.registerConfig(ModConfig.Type.COMMON, ConfigConfiguration.SPEC);
		NeoForge.EVENT_BUS.register(this);
	}

	/**
	 * tick is a delay in server ticks: 40 runs the action on the 40th tick after queuing, and 0 or
	 * less runs it on the next tick.
	 */
	public static void queueServerWork(int tick, Runnable action)
	{
		WORK_QUEUE.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void onServerTick(ServerTickEvent.Post event)
	{
		// ConcurrentLinkedQueue's iterator tolerates removal during the loop without throwing, and
		// an action queued while this pass runs may or may not be seen in the same pass.
		for (AbstractMap.SimpleEntry<Runnable, Integer> work : WORK_QUEUE)
		{
			work.setValue(work.getValue() - 1);
			if (work.getValue() <= 0)
			{
				// Removed before run, so the entry leaves the queue even if run throws.
				WORK_QUEUE.remove(work);
				work.getKey().run();
			}
		}
	}
}
