package com.example.realisticthunder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

public final class ThunderManager {
	private ThunderManager() {}

	/**
	 * Not synchronized, so all adds and removals must happen on the same thread.
	 */
	private static final List<ScheduledSound> QUEUE = new ArrayList<>();
	private static final Random RANDOM = new Random();

	private static final float LIGHTNING_VOLUME = 12.0f;
	private static final float THUNDER_VOLUME_MULTIPLIER = 2.2f;

	// Speed of sound (343 m/s) in blocks per game tick, taking one block as one metre
	private static final double SOUND_SPEED_BLOCKS_PER_TICK = 17.15;

	public static void onLightningStrike(ServerLevel world, Vec3 strikePos) {
		// Each player gets their own layer set, based on their distance and their surroundings at
		// strike time.
		for (ServerPlayer player : world.players()) {
			double distance = player.position().distanceTo(strikePos);
			EnvironmentDetector.Environment env = EnvironmentDetector.detect(player);
			scheduleThunderFor(player, strikePos, distance, env);
		}
	}

	private static void scheduleThunderFor(ServerPlayer player, Vec3 strikePos, double distance, EnvironmentDetector.Environment env) {
		// One random lightning clip per strike, delayed by sound travel time
		int arrivalDelay = (int) Math.round(distance / SOUND_SPEED_BLOCKS_PER_TICK);
		SoundEvent chosenClip = ModSounds.nextLightningSound();
		// This volume of 12 bypasses clampVolume, unlike the layered sounds, which are capped at
		// 4.
		// Tiny pitch range keeps it realistic instead of exact repeats
		schedule(player, strikePos, chosenClip, LIGHTNING_VOLUME, jitter(1.0f), arrivalDelay);

		DistanceTier tier = DistanceTier.from(distance);

		// Environmental shaping
		float envVolumeMul = 1.0f;
		float envPitchMul = 1.0f;
		int extraEchoes = 0;
		int echoSpacingMul = 1;
		switch (env) {
			case HOUSE -> {
				envVolumeMul = 0.45f;
				envPitchMul = 0.85f;
			}
			case UNDERWATER -> {
				envVolumeMul = 0.30f;
				envPitchMul = 0.55f;
			}
			case CAVE -> {
				extraEchoes = 3;
				echoSpacingMul = 2;
				envVolumeMul = 1.05f;
			}
			case MOUNTAIN -> {
				extraEchoes = 2;
				echoSpacingMul = 3;
			}
			default -> {}
		}

		// Layer 1: Crisp crack (full for NEAR and MID)
		if (tier != DistanceTier.FAR) {
			// Example: NEAR in PLAINS gives 1.0 × 1.0 × 2.2 = 2.2, and NEAR in a CAVE gives 2.31.
			float crackVolume = (tier == DistanceTier.NEAR ? 1.00f : 0.50f) * envVolumeMul * THUNDER_VOLUME_MULTIPLIER;
			float crackPitch = jitter(1.15f) * envPitchMul;
			schedule(player, strikePos, ModSounds.CRACK, clampVolume(crackVolume), clampPitch(crackPitch), arrivalDelay);
		} else {
			// FAR: faint crack only
			schedule(player, strikePos, ModSounds.CRACK, clampVolume(0.08f * envVolumeMul * THUNDER_VOLUME_MULTIPLIER), clampPitch(0.90f * envPitchMul), arrivalDelay);
		}

		// Layer 2: Main boom (always, but scaled)
		float tierVolumeFactor = switch (tier) {
			case NEAR -> 1.00f;
			case MID -> 0.80f;
			case FAR -> 0.55f;
		};
		float boomVolume = tierVolumeFactor * envVolumeMul * THUNDER_VOLUME_MULTIPLIER;
		float boomPitch = switch (tier) {
			case NEAR -> 0.95f;
			case MID -> 0.75f;
			case FAR -> 0.50f;   // deep low rumble for far
		};
		boomPitch = jitter(boomPitch) * envPitchMul;
		// The boom lands 2 ticks after the crack.
		schedule(player, strikePos, ModSounds.BOOM, clampVolume(boomVolume), clampPitch(boomPitch), arrivalDelay + 2);

		// Layer 3: Rolling rumbles/echoes (more for MID/FAR), plus env-based extra echoes
		int baseEchoCount = switch (tier) {
			case NEAR -> 1;   // short tail
			case MID -> 3;
			case FAR -> 5;    // very long tail at distance
		};
		int totalEchoes = baseEchoCount + extraEchoes;

		int baseSpacing = switch (tier) {
			case NEAR -> 6;
			case MID -> 10;
			case FAR -> 16;
		};
		int spacing = baseSpacing * echoSpacingMul;

		float tailStartVolume = boomVolume * 0.6f;
		// Echoes begin 10 ticks after arrival. Each step adds spacing plus a jitter of -3 to +3
		// (nextInt(7) gives 0..6). For example, FAR on a MOUNTAIN uses a spacing of 48.
		int cumulativeDelay = arrivalDelay + 10;
		for (int echoIndex = 0; echoIndex < totalEchoes; echoIndex++) {
			cumulativeDelay += spacing + RANDOM.nextInt(7) - 3; // +/- jitter for natural feel
			// Volume decays by 0.65 per echo. envVolumeMul is applied again on top of the factor
			// already inside boomVolume, so HOUSE tails scale by 0.45².
			float volume = tailStartVolume * (float) Math.pow(0.65, echoIndex + 1) * envVolumeMul;
			// Later echoes are always quieter, so the loop stops here. For example, FAR UNDERWATER
			// gives a tail start of 0.218 and a first echo of 0.0425, and the second echo (0.0276)
			// ends the loop.
			if (volume < 0.03f) break;
			// boomPitch already includes jitter and the environment factor. Each echo drops the
			// pitch by another 0.03 and adds fresh jitter.
			float pitch = jitter(boomPitch * (0.90f - echoIndex * 0.03f));
			schedule(player, strikePos, ModSounds.RUMBLE, clampVolume(volume), Math.max(0.30f, clampPitch(pitch)), cumulativeDelay);
		}

		// Layer 4: Enclosure reverberation
		if (env == EnvironmentDetector.Environment.CAVE) {
			// Extra cave reverb burst
			schedule(player, strikePos, ModSounds.RUMBLE, clampVolume(1.10f), 0.70f, arrivalDelay + 15);
		}
	}

	private static float jitter(float base) {
		// Scales by 0.95 to 1.05.
		return base * (0.95f + RANDOM.nextFloat() * 0.10f);
	}

	private static float clampVolume(float v) { return Math.max(0.0f, Math.min(4.0f, v)); }
	private static float clampPitch(float p) { return Math.max(0.30f, Math.min(1.60f, p)); }

	private static void schedule(ServerPlayer player, Vec3 origin, SoundEvent sound, float volume, float pitch, int delayTicks) {
		// Negative delays become 0. Because tick decrements before testing, a delay of 0 or 1
		// plays on the next tick.
		QUEUE.add(new ScheduledSound(player, origin, sound, volume, pitch, Math.max(0, delayTicks)));
	}

	// Called from server END_SERVER_TICK to process the queue
	public static void tick() {
		Iterator<ScheduledSound> it = QUEUE.iterator();
		while (it.hasNext()) {
			ScheduledSound s = it.next();
			s.delayTicks--;
			if (s.delayTicks <= 0) {
				playNow(s);
				it.remove();
			}
		}
	}

	private static void playNow(ScheduledSound s) {
		ServerPlayer player = s.player;
		// Sounds for players who have left are dropped. The entry still holds the player reference
		// until its turn comes.
		if (player == null || player.isRemoved() || player.hasDisconnected()) return;
		if (player.connection == null) return;
		Holder<SoundEvent> holder = Holder.direct(s.sound);
		// The packet goes only to this player, so other players never hear layers computed for
		// someone else.
		player.connection.send(new ClientboundSoundPacket(holder, SoundSource.WEATHER, s.soundOrigin.x, s.soundOrigin.y, s.soundOrigin.z, s.volume, s.pitch, player.level().getRandom().nextLong()));
	}
}
