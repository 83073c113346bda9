package com.example.realisticthunder;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

/**
 * Fires occasional thunder rumbles during active storms, independent of lightning bolts.
 */
public final class WeatherAmbientThunder {
	private WeatherAmbientThunder() {}

	private static final int THUNDER_COOLDOWN_TICKS = 400; // ~20 seconds
	/**
	 * Starts at the cooldown value so a roll can happen on the very first tick.
	 */
	private static int ticksSinceLast = THUNDER_COOLDOWN_TICKS;

	public static void tick(MinecraftServer server) {
		// One counter shared by all levels. A roll in any level restarts the cooldown for every
		// level.
		ticksSinceLast++;
		if (ticksSinceLast < THUNDER_COOLDOWN_TICKS) return;

		for (ServerLevel level : server.getAllLevels()) {
			if (!level.isThundering()) continue;
			if (level.players().isEmpty()) continue;
			// Roughly 1 in 600 chance per level per tick once the cooldown has passed
			if (level.getRandom().nextInt(600) != 0) continue;

			// Play a random ambient thunder roll near a random player on-level
			ServerPlayer player = level.players().get(level.getRandom().nextInt(level.players().size()));
			// A null player argument sends the sound to every player in range, including the
			// chosen one.
			level.playSound(null, player.blockPosition(), ModSounds.STORM_RUMBLE, SoundSource.WEATHER, 1.9f, 0.85f);
			ticksSinceLast = 0;
			// At most one ambient roll per server tick.
			break;
		}
	}
}
