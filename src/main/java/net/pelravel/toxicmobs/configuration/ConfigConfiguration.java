/*
 * Defines the mod's configuration spec: one messages section holding a toggle for showing the
 * mob's name, plus three pairs of a per-entry chance and a list of message templates, for a mob's
 * death, a mob killing a player, and a mob targeting. The static block pushes the section, defines
 * every value, pops, and only then builds SPEC, so the spec holds all of them.
 */
package net.pelravel.toxicmobs.configuration;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigConfiguration 
{
	/**
	 * Shared builder; each define call below adds its value to it, so the order in the static
	 * block sets the layout of the config file.
	 */
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> DISPLAY_MOB_NAME;
	public static final ModConfigSpec.ConfigValue<Double> DEATH_CHANCE;
	public static final ModConfigSpec.ConfigValue<List<? extends String>> DEATH_MESSAGE;
	public static final ModConfigSpec.ConfigValue<Double> KILL_CHANCE;
	public static final ModConfigSpec.ConfigValue<List<? extends String>> KILL_MESSAGE;
	public static final ModConfigSpec.ConfigValue<Double> TARGET_CHANCE;
	public static final ModConfigSpec.ConfigValue<List<? extends String>> TARGET_MESSAGE;
	
	static
	{	
		// Every value defined between this push and the pop below sits in the messages section.
		BUILDER.push("messages");
		DISPLAY_MOB_NAME = BUILDER.comment("set to true if you want to see the mob's name in chat").define("display_mob_name", true);
		
		// The procedures compare a chance with a fresh uniform draw from 0 to 1, once per list
		// entry, so 0 never fires and 1 always fires on the first entry.
		DEATH_CHANCE = BUILDER.comment("the chance to get text for each entry in the list in interval [0, 1]").define("death_message_chance", 0.8);
		// The validator accepts every entry; the literal <player> in a template is replaced with
		// the player's display name when the message is sent.
		DEATH_MESSAGE = BUILDER.comment("used at mob death").defineList(
			"death_message", 
			List.of(
				"<player> you stupid cheater!!",
				"<player> no way that was legit",
				"<player> you only win with hacks",
				"<player> you’re carried by your ping",
				"<player> ratio + no skill"
			), 
		entry -> true);
		
		KILL_CHANCE = BUILDER.comment("the chance to get text for each entry in the list in interval [0, 1]").define("kill_message_chance", 0.95);
		KILL_MESSAGE = BUILDER.comment("used when a mob kills a player").defineList(
			"kill_message", 
			List.of(
				"<player> bro died to a default mob",
				"<player> uninstall pls",
				"<player> I’m clipping that",
				"<player> get good before coming back",
				"<player> even my grandma PvPs better"
			), 
		entry -> true);
		
		TARGET_CHANCE = BUILDER.comment("the chance to get text for each entry in the list in interval [0, 1]").define("target_message_chance", 0.0002);
		TARGET_MESSAGE = BUILDER.comment("used when a mob is targeting an entity (every frame so this should be realy low)").defineList(
			"target_message", 
			List.of(
				"<player> oh no not you again",
				"<player> pls go bully someone else",
				"<player> you farming me for XP? cringe",
				"<player> I can smell the skill issue",
				"<player> I’m literally just vibing leave me alone"
			), 
		entry -> true);
		BUILDER.pop();
		// Built after pop, so SPEC covers all seven values defined above.
		SPEC = BUILDER.build();
	}
}
