/*
 * Each client tick scans rendered entities, and the first tick a lightning bolt appears it opens a
 * 100 ms sky-flash window and spawns particles along the bolt. FLASHED records bolts already
 * handled and is pruned every tick, so each bolt flashes once. The deadline is volatile, so reads
 * from another thread see the latest write.
 */
package com.example.realisticthunder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;

public final class RealisticThunderClient implements ClientModInitializer {
	/**
	 * Keyed by bolt UUID. Presence alone stops a bolt from flashing again on later ticks while it
	 * is still rendered; the entry goes once the bolt is no longer rendered.
	 */
	private static final Map<UUID, Long> FLASHED = new HashMap<>();
	private static final Random RAND = new Random();
	/**
	 * 100,000,000 ns is 0.1 seconds.
	 */
	private static final long FLASH_DURATION_NANOS = 100_000_000L;
	private static volatile long flashUntilNanos;

	public static void triggerLightningFlash() {
		// A new strike replaces the deadline instead of extending it, so overlapping flashes end
		// 100 ms after the latest one.
		flashUntilNanos = System.nanoTime() + FLASH_DURATION_NANOS;
	}

	public static boolean isSkyFlashActive() {
		return System.nanoTime() < flashUntilNanos;
	}

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (client.level == null) return;
			Set<UUID> rendered = new HashSet<>();
			for (Entity e : client.level.entitiesForRendering()) {
				if (e instanceof LightningBolt bolt) {
					UUID id = e.getUUID();
					rendered.add(id);
					long now = System.nanoTime();
					Long last = FLASHED.get(id);
					if (last == null) {
						FLASHED.put(id, now);
						triggerLightningFlash();
						emitBoltFlash(client.level, bolt);
					}
				}
			}
			// Dropping UUIDs that are no longer rendered keeps the map limited to bolts in view; a
			// bolt that leaves and then returns to rendering flashes again.
			FLASHED.keySet().retainAll(rendered);
		});
	}

	/** Spawns bright client-side particles around and along the bolt. */
	private static void emitBoltFlash(ClientLevel level, LightningBolt bolt) {
		double x = bolt.getX();
		double y = bolt.getY() + 0.5;
		double z = bolt.getZ();
		// 28 flash particles are scattered over a 4 by 4 block footprint, 0 to 5.2 blocks up.
		for (int i = 0; i < 28; i++) {
			level.addParticle(
					ColorParticleOption.create(ParticleTypes.FLASH, 1f, 1f, 1f),
					x + (RAND.nextDouble() - 0.5) * 4.0,
					y + RAND.nextDouble() * 5.2,
					z + (RAND.nextDouble() - 0.5) * 4.0,
					0.0,
					0.0,
					0.0);
		}
		// Four more flashes sit on the bolt's axis at 0, 2.2, 4.2 and 6.2 blocks above the start
		// height.
		level.addParticle(ColorParticleOption.create(ParticleTypes.FLASH, 1f, 1f, 1f), x, y, z, 0.0, 0.0, 0.0);
		level.addParticle(ColorParticleOption.create(ParticleTypes.FLASH, 1f, 1f, 1f), x, y + 2.2, z, 0.0, 0.0, 0.0);
		level.addParticle(ColorParticleOption.create(ParticleTypes.FLASH, 1f, 1f, 1f), x, y + 4.2, z, 0.0, 0.0, 0.0);
		level.addParticle(ColorParticleOption.create(ParticleTypes.FLASH, 1f, 1f, 1f), x, y + 6.2, z, 0.0, 0.0, 0.0);

		DustColorTransitionOptions whiteGold = new DustColorTransitionOptions(0xFF_FF_FF, 0xFF_F5_AE, 2.2f);
		// 96 dust particles form a ring 0.18 to 0.68 blocks from the axis, each drifting outward
		// at 0.24 and upward by up to 0.32.
		for (int i = 0; i < 96; i++) {
			double angle = RAND.nextDouble() * Math.PI * 2;
			double radius = 0.18 + RAND.nextDouble() * 0.5;
			double px = x + Math.cos(angle) * radius;
			double pz = z + Math.sin(angle) * radius;
			double py = y + RAND.nextDouble() * 5.0;
			level.addParticle(whiteGold, px, py, pz,
					Math.cos(angle) * 0.24,
					RAND.nextDouble() * 0.32,
					Math.sin(angle) * 0.24);
		}
		// i runs from 0 to 72 inclusive, which is 73 particles, so t spans 0 to 1 and the column
		// covers exactly 5.2 blocks.
		for (int i = 0; i <= 72; i++) {
			double t = i / 72.0;
			double px = x + (RAND.nextDouble() - 0.5) * 0.55;
			double py = y + t * 5.2;
			double pz = z + (RAND.nextDouble() - 0.5) * 0.55;
			level.addParticle(ParticleTypes.END_ROD, px, py, pz, 0.0, 0.18, 0.0);
		}
	}
}
