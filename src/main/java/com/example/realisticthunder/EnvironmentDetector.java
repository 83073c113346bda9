package com.example.realisticthunder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Detects the acoustic environment around a player so the thunder playback can be shaped.
 *
 * The player's environment is classified into one of:
 *  - PLAINS: open outdoor space (sky visible, relatively flat terrain)
 *  - MOUNTAIN: sky visible but surface height differs significantly within ~10 blocks -> stronger/echoing
 *  - CAVE: enclosed space without sky access -> reverberant echo effects
 *  - HOUSE: no sky access and a non-air block within low ceiling range above -> muted rumble
 *  - UNDERWATER: player is submerged -> heavily muffled rumbles only
 */
public final class EnvironmentDetector {
	private EnvironmentDetector() {}

	public enum Environment {
		PLAINS,
		MOUNTAIN,
		CAVE,
		HOUSE,
		UNDERWATER
	}

	// If the player stands under a ceiling within this many blocks above them, treat as "house" (muffled)
	private static final int HOUSE_CEILING_MAX = 8;

	// Surface height difference (blocks) within a 10-block radius that flags "mountain"
	private static final int MOUNTAIN_VARIANCE_THRESHOLD = 12;

	/** Classify the player's acoustic environment. */
	public static Environment detect(ServerPlayer player) {
		// Checked first, so a submerged player is never classified by sky access or ceiling
		// height.
		if (player.isUnderWater()) {
			return Environment.UNDERWATER;
		}

		ServerLevel world = player.level();
		BlockPos pos = player.blockPosition();

		boolean skyVisible = world.canSeeSkyFromBelowWater(pos);

		if (!skyVisible) {
			// Determine cave vs. house by looking upward for a ceiling
			int ceilingHeight = findCeilingHeight(world, pos);
			// A ceiling 1 to 8 blocks up gives HOUSE. A higher ceiling, or none within 32 blocks
			// (-1), gives CAVE.
			if (ceilingHeight > 0 && ceilingHeight <= HOUSE_CEILING_MAX) {
				return Environment.HOUSE;
			}
			return Environment.CAVE;
		}

		// Outdoors – check terrain height variance to detect mountains
		if (isMountainous(world, pos)) {
			return Environment.MOUNTAIN;
		}

		return Environment.PLAINS;
	}

	/** Returns the number of blocks between the player's block position and the first non-air block above (1..32), or -1 if none. */
	private static int findCeilingHeight(ServerLevel world, BlockPos pos) {
		BlockPos.MutableBlockPos mutable = pos.mutable();
		// The scan stops at 32 blocks, so anything higher counts as no ceiling.
		for (int dy = 1; dy <= 32; dy++) {
			mutable.set(pos.getX(), pos.getY() + dy, pos.getZ());
			if (!world.getBlockState(mutable).isAir()) {
				return dy;
			}
		}
		return -1;
	}

	/** Sample surface heights in a 3x3 / 10-block-spaced grid around the player and compare the spread. */
	private static boolean isMountainous(ServerLevel world, BlockPos pos) {
		int[] offsets = {-10, 0, 10};
		int maxY = Integer.MIN_VALUE;
		int minY = Integer.MAX_VALUE;
		for (int dx : offsets) {
			for (int dz : offsets) {
				// Nine WORLD_SURFACE samples: the player's column plus offsets of ±10 on both
				// axes.
				int y = world.getHeight(Heightmap.Types.WORLD_SURFACE,
						pos.getX() + dx, pos.getZ() + dz);
				if (y > maxY) maxY = y;
				if (y < minY) minY = y;
			}
		}
		// The test is inclusive. For example, heights from 64 to 76 give a spread of 12, which
		// counts as mountainous.
		return (maxY - minY) >= MOUNTAIN_VARIANCE_THRESHOLD;
	}
}
