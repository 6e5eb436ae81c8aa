// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public class Mth
{
	public static double nextDouble(RandomSource random, double min, double max)
	{
		return min + random.nextDouble() * (max - min);
	}

	public static int nextInt(RandomSource random, int min, int max)
	{
		// Minecraft returns min when min >= max; this stub has no such check.
		return min + random.nextInt(max - min + 1);
	}
}
