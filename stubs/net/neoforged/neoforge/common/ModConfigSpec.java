// Stand-in for NeoForge's config spec: values live in memory, no config file is written.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.Predicate;

public class ModConfigSpec
{
	private boolean loaded;

	public void load()
	{
		loaded = true;
	}

	public static class Builder
	{
		private final ModConfigSpec spec = new ModConfigSpec();

		public Builder push(String path)
		{
			return this;
		}

		public Builder pop()
		{
			return this;
		}

		public Builder comment(String comment)
		{
			return this;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue)
		{
			return new ConfigValue<>(spec, defaultValue);
		}

		/**
		 * The element validator is ignored, so any list is accepted, unlike NeoForge, which checks
		 * entries.
		 */
		public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator)
		{
			return new ConfigValue<>(spec, defaultValue);
		}

		public ModConfigSpec build()
		{
			return spec;
		}
	}

	public static class ConfigValue<T>
	{
		private final ModConfigSpec spec;
		private T value;

		ConfigValue(ModConfigSpec spec, T value)
		{
			this.spec = spec;
			this.value = value;
		}

		public T get()
		{
			if (!spec.loaded)
				throw new IllegalStateException("Config is not loaded");
			return value;
		}

		public void set(T value)
		{
			this.value = value;
		}
	}
}
