package net.minecraft.world.level.levelgen;

/** Stand-in for the game's height maps. */
public final class Heightmap {
	private Heightmap() {}

	public enum Types {
		/** The highest block that is not air. */
		WORLD_SURFACE
	}
}
