// Stand-in for NeoForge's @Mod: marks the class the server constructs.
package net.neoforged.fml.common;

public @interface Mod
{
	String value();
}
