/* Stand-in for the game's sound event, with a range that grows with the volume. */
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
	public static SoundEvent createVariableRangeEvent(Identifier location) {
		return new SoundEvent(location);
	}

	/** Blocks within which the sound reaches a player: 16, or 16 × volume above volume 1. */
	public float getRange(float volume) {
		return volume > 1.0f ? 16.0f * volume : 16.0f;
	}
}
