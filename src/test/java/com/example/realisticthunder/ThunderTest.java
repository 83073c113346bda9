/*
 * Drives a server level through lightning strikes and checks the sound packets each player
 * receives. Nothing arrives until the sound has covered the distance at about 17.15 blocks a tick.
 * Then comes a random lightning clip, followed by crack, boom and rumble layers whose volume,
 * pitch and count depend on distance and surroundings. A player who leaves before the sound
 * arrives gets nothing.
 */
package com.example.realisticthunder;

import static com.example.realisticthunder.World.heard;
import static com.example.realisticthunder.World.layers;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;

class ThunderTest {
	@Test
	void strikeSendsEachPlayerTheirOwnLayersWhenTheSoundArrives() {
		World world = new World();
		ServerPlayer near = world.join("near", 30, 64, 0);
		world.join("far", 300, 64, 0);
		world.strike(0, 64, 0);

		// 30 blocks at 17.15 blocks a tick: 2 ticks.
		world.tick(1);
		assertTrue(heard(near).isEmpty());
		// Tick 2 brings the random clip at volume 12 and the crack at 2.2, with a pitch within 5%
		// either side of 1.15.
		world.tick(1);
		List<ClientboundSoundPacket> heard = heard(near);
		assertEquals(2, heard.size());
		assertEquals(12.0f, heard.get(0).volume());
		assertNotSame(ModSounds.LIGHTNING, heard.get(0).sound().value());
		assertSame(ModSounds.CRACK, heard.get(1).sound().value());
		assertEquals(2.2f, heard.get(1).volume(), 1e-4);
		assertTrue(heard.get(1).pitch() >= 1.15f * 0.95f && heard.get(1).pitch() <= 1.15f * 1.05f);

		world.tick(1);
		assertEquals(2, heard(near).size());
		// The boom comes two ticks after the crack, still at 2.2 for this near player.
		world.tick(1);
		assertEquals(2.2f, layers(near, ModSounds.BOOM).get(0).volume(), 1e-4);

		// A near player ends with one rumble, four packets in all.
		world.tick(40);
		assertEquals(1, layers(near, ModSounds.RUMBLE).size());
		assertEquals(4, heard(near).size());
	}

	@Test
	void playerWhoLeftBeforeTheThunderArrivedHearsNothing() {
		World world = new World();
		ServerPlayer gone = world.join("gone", 100, 64, 0);
		world.strike(0, 64, 0);
		// At 100 blocks the sound would arrive on tick 6, and the player is gone well before that.
		world.level.players().remove(gone);
		gone.disconnect();
		world.tick(100);
		assertTrue(heard(gone).isEmpty());
	}

	@Test
	void tierBoundariesSetCrackBoomAndEchoCount() {
		World world = new World();
		ServerPlayer near = world.join("near", 60, 64, 0);
		ServerPlayer mid = world.join("mid", 180, 64, 0);
		ServerPlayer far = world.join("far", 181, 64, 0);
		world.strike(0, 64, 0);
		// The players at 180 and 181 blocks fall on either side of the mid/far boundary; 200 ticks
		// cover the farthest arrival and its later layers.
		world.tick(200);

		assertLayers(near, 2.2f, 2.2f, 1);
		assertLayers(mid, 1.1f, 1.76f, 3);
		assertLayers(far, 0.176f, 1.21f, 5);
		assertEquals(0.90f, layers(far, ModSounds.CRACK).get(0).pitch(), 1e-4);
	}

	private static void assertLayers(ServerPlayer player, float crack, float boom, int rumbles) {
		assertEquals(crack, layers(player, ModSounds.CRACK).get(0).volume(), 1e-4);
		assertEquals(boom, layers(player, ModSounds.BOOM).get(0).volume(), 1e-4);
		assertEquals(rumbles, layers(player, ModSounds.RUMBLE).size());
	}

	@Test
	void caveAddsEchoesAndReverbAndEchoesBelowTheCutOffAreDropped() {
		World world = new World();
		world.level.fill(-5, 84, -5, 5, 84, 5, World.STONE);
		ServerPlayer cave = world.join("cave", 0.5, 64, 0.5);
		world.level.fill(230, 65, 0, 230, 65, 0, BlockState.WATER);
		ServerPlayer underwater = world.join("underwater", 230.5, 64, 0.5);
		// The cave player is 29.5 blocks from the strike, so near, and the underwater player is
		// 200.5 blocks away, so far.
		world.strike(30, 64, 0);
		world.tick(200);

		// NEAR in a cave: one echo plus three, then the reverb burst.
		List<ClientboundSoundPacket> rumbles = layers(cave, ModSounds.RUMBLE);
		assertEquals(5, rumbles.size());
		assertTrue(rumbles.stream().anyMatch(rumble -> Math.abs(rumble.volume() - 1.10f) < 1e-4 && rumble.pitch() == 0.70f));
		// FAR under water: the second of five echoes falls below 0.03.
		assertEquals(1, layers(underwater, ModSounds.RUMBLE).size());
	}
}
