/* Stand-in for the game's height maps. */
package net.minecraft.world.level.levelgen;

public final class Heightmap {
	private Heightmap() {}

	public enum Types {
		/** The highest block that is not air. */
		WORLD_SURFACE
	}
}
