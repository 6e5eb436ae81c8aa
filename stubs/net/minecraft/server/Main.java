// Stand-in for the dedicated server: loads the mods as NeoForge does, then plays console lines.
package net.minecraft.server;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class Main
{
	/**
	 * Minecraft's Main boots a dedicated server; this one plays attack lines from standard input
	 * instead.
	 */
	public static void main(String[] args) throws Exception
	{
		loadMods();
		serve(args, new BufferedReader(new InputStreamReader(System.in)).lines());
	}

	public static void loadMods() throws Exception
	{
		try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan())
		{
			for (Class<?> mod : scan.getClassesWithAnnotation(Mod.class).loadClasses())
				mod.getConstructor(ModContainer.class).newInstance(new ModContainer());
			for (Class<?> subscriber : scan.getClassesWithAnnotation(EventBusSubscriber.class).loadClasses())
				NeoForge.EVENT_BUS.register(subscriber);
		}
	}

	public static void serve(String[] players, Stream<String> console)
	{
		ServerLevel level = new ServerLevel(new MinecraftServer());
		Map<String, LivingEntity> entities = new HashMap<>();
		for (String name : players)
			entities.put(name, new Player(level, name));
		console.forEach(line ->
		{
			// <attacker> <target> <damage>
			String[] words = line.split(" ");
			LivingEntity attacker = entities.computeIfAbsent(words[0], name -> new LivingEntity(level, name));
			LivingEntity target = entities.computeIfAbsent(words[1], name -> new LivingEntity(level, name));
			float damage = Float.parseFloat(words[2]);
			DamageSource source = new DamageSource(attacker);
			NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(attacker, target));
			NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(target, source, damage));
			target.setHealth(target.getHealth() - damage);
			if (target.getHealth() <= 0)
			{
				NeoForge.EVENT_BUS.post(new LivingDeathEvent(target, source));
				// Unlike Minecraft, the dead entity stays and is healed to 20, so a later line can
				// kill it again.
				target.setHealth(20);
			}
			for (int tick = 0; tick < 100; tick++)
				NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
		});
	}
}
