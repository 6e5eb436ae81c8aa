// Stand-in for NeoForge's @EventBusSubscriber: marks a class the server registers on the game bus.
package net.neoforged.fml.common;

public @interface EventBusSubscriber
{
}
