package com.example.realisticthunder;

import static com.example.realisticthunder.World.heard;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;

class WeatherAmbientThunderTest {
	@Test
	void thunderingLevelRumblesAtItsPlayersOnceTheCooldownHasPassed() {
		World world = new World();
		ServerPlayer first = world.join("first", 0, 64, 0);
		ServerPlayer second = world.join("second", 10, 64, 0);
		world.tick(3000);
		assertTrue(heard(first).isEmpty());

		world.level.setThundering(true);
		// A 1 in 600 roll a tick: 20000 ticks leave no real chance of missing it. Without the
		// cooldown, ten quiet spells of 399 ticks in a row would be a chance of one in a thousand.
		for (int rolls = 0; rolls < 10; rolls++) {
			first.connection.received.clear();
			second.connection.received.clear();
			for (int i = 0; i < 20000 && heard(first).isEmpty(); i++) world.tick(1);
			ClientboundSoundPacket rumble = heard(first).get(0);
			assertSame(ModSounds.STORM_RUMBLE, rumble.sound().value());
			assertEquals(1.9f, rumble.volume());
			assertEquals(0.85f, rumble.pitch());
			assertEquals(1, heard(second).size());

			world.tick(399);
			assertEquals(1, heard(first).size());
		}
	}
}
