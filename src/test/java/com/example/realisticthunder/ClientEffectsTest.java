/*
 * Checks the client-side lightning effects: the particles a new bolt adds to the client level, the
 * sky flash reading, and the cases where a bolt adds nothing. Each test starts from a fresh level
 * and player. A helper reads the particle counts and then clears the list, so each assertion sees
 * only what was added since the previous read.
 */
package com.example.realisticthunder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LightningBolt;

class ClientEffectsTest {
	/**
	 * The client is one instance shared by all tests, so its level and player are replaced before
	 * each test to keep one test's state out of the next.
	 */
	private final Minecraft client = Minecraft.getInstance();

	@BeforeEach
	void joinClient() {
		client.level = new ClientLevel();
		client.player = new LocalPlayer(0, 64, 0);
	}

	/** Flash, dust and end-rod particles added since the last call. */
	private List<Long> particles() {
		ClientLevel level = client.level;
		List<Long> counts = List.of(level.particleCount(ParticleTypes.FLASH), level.particleCount(ParticleTypes.DUST_COLOR_TRANSITION), level.particleCount(ParticleTypes.END_ROD));
		level.particles.clear();
		return counts;
	}

	@Test
	void newBoltFlashesOnceWithTheClientAndTheBoltParticles() {
		client.level.addEntity(new LightningBolt(0, 64, 0));
		client.tick();
		// 32, 96 and 73 from the client entrypoint, 1, 20 and 81 from the bolt's own tick.
		assertEquals(List.of(33L, 116L, 154L), particles());
		client.tick();
		assertEquals(List.of(0L, 0L, 0L), particles());
	}

	@Test
	void skyFlashesOnlyWithinTheFlashWindow() throws InterruptedException {
		client.level.addEntity(new LightningBolt(0, 64, 0));
		client.tick();
		assertEquals(2, client.level.getSkyFlashTime());
		// The flash is timed by the wall clock, not by ticks: with no tick in between, 150 ms must
		// be enough for it to drop to 0.
		Thread.sleep(150);
		assertEquals(0, client.level.getSkyFlashTime());
	}

	@Test
	void boltAddsItsParticlesOnLifeTwoOnlyAndOnlyWithAClientPlayer() {
		LightningBolt bolt = new LightningBolt(0, 64, 0);
		client.level.addEntity(bolt);
		// Ticking the bolt alone, without a client tick, gives only the bolt's own share of the
		// first test's counts.
		bolt.tick();
		assertEquals(List.of(1L, 20L, 81L), particles());
		bolt.tick();
		assertEquals(List.of(0L, 0L, 0L), particles());

		// The server ticks its own copy of the bolt, which must add nothing to the client.
		World world = new World();
		world.strike(0, 64, 0);
		world.tick(1);
		assertEquals(List.of(0L, 0L, 0L), particles());

		client.player = null;
		bolt = new LightningBolt(0, 64, 0);
		client.level.addEntity(bolt);
		bolt.tick();
		assertEquals(List.of(0L, 0L, 0L), particles());
	}
}
