/* Stand-in for the game's block state: air, water, or a solid block of any other name. */
package net.minecraft.world.level.block.state;

public record BlockState(String name) {
	public static final BlockState AIR = new BlockState("air");
	public static final BlockState WATER = new BlockState("water");

	public boolean isAir() {
		return equals(AIR);
	}
}
