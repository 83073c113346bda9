package com.example.realisticthunder;

/**
 * Distance categories used to choose which thunder layers (short crack vs. long booms/echoes)
 * should be played for a strike at a given distance from the listening player.
 */
public enum DistanceTier {
	/** Within ~60 blocks: short sharp cracks + immediate boom */
	NEAR,
	/** 60 – 180 blocks: reduced crack + rumbles + echoes */
	MID,
	/** Beyond ~180 blocks: faint crack, low boom and long rolling tail */
	FAR;

	public static final double NEAR_MAX = 60.0D;
	public static final double MID_MAX = 180.0D;

	/**
	 * Boundaries are inclusive: exactly 60 is NEAR and exactly 180 is MID. A negative distance
	 * also falls into NEAR.
	 */
	public static DistanceTier from(double distanceBlocks) {
		if (distanceBlocks <= NEAR_MAX) return NEAR;
		if (distanceBlocks <= MID_MAX) return MID;
		return FAR;
	}
}
