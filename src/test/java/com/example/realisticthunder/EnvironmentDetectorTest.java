/*
 * Pins the boundaries between environment classes by adding one change at a time to a flat stone
 * floor around a player who stands at its centre.
 */
package com.example.realisticthunder;

import static com.example.realisticthunder.EnvironmentDetector.Environment.*;
import static com.example.realisticthunder.World.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.minecraft.world.level.block.state.BlockState;

class EnvironmentDetectorTest {
	/** A player on flat ground that reaches past every surface sample, with what else the case builds. */
	private static EnvironmentDetector.Environment detect(Consumer<World> build) {
		World world = new World();
		world.level.fill(-10, 63, -10, 10, 63, 10, STONE);
		build.accept(world);
		return EnvironmentDetector.detect(world.join("P", 0.5, 64, 0.5));
	}

	@Test
	void classesByWaterSkyCeilingAndSurfaceSpread() {
		assertEquals(PLAINS, detect(world -> {}));
		assertEquals(PLAINS, detect(world -> world.level.fill(10, 64, 0, 10, 74, 0, STONE)));
		// A one-block pillar 10 blocks away that reaches y 74 still counts as plains; one block
		// higher, to y 75, it makes a mountain.
		assertEquals(MOUNTAIN, detect(world -> world.level.fill(10, 64, 0, 10, 75, 0, STONE)));
		assertEquals(HOUSE, detect(world -> world.level.fill(0, 72, 0, 0, 72, 0, STONE)));
		// A single block straight overhead reads as a house at y 72 and as a cave at y 73.
		assertEquals(CAVE, detect(world -> world.level.fill(0, 73, 0, 0, 73, 0, STONE)));
		assertEquals(UNDERWATER, detect(world -> {
			// Water at the player's feet and head outranks the ceiling that alone would give a
			// house.
			world.level.fill(0, 64, 0, 0, 65, 0, BlockState.WATER);
			world.level.fill(0, 72, 0, 0, 72, 0, STONE);
		}));
	}
}
