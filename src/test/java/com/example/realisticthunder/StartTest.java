/*
 * Checks what the mod registers and ships. It must register exactly the ten sound ids in its own
 * namespace, and the random lightning pick must never return the plain lightning or storm-rumble
 * events. Each id needs a sounds.json entry whose files are OGG streams on the class path.
 */
package com.example.realisticthunder;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

class StartTest {
	private static final Set<String> SOUNDS = Set.of("lightning", "crisp_close", "single_hit", "lightning-noisy-close-active",
			"pwlpl-loud-thunder-sound-effect-359272", "universfield-peals-of-thunder-191992", "crack", "boom", "rumble", "storm_rumble");

	@Test
	void registersTheTenSoundsAndPicksOnlyLightningClips() {
		// Comparing whole sets makes an extra registration fail as well as a missing one; ids from
		// other namespaces are filtered out first.
		assertEquals(SOUNDS, BuiltInRegistries.SOUND_EVENT.keySet().stream()
				.filter(id -> id.namespace().equals(RealisticThunderMod.MOD_ID)).map(Identifier::path).collect(Collectors.toSet()));
		for (int i = 0; i < 1000; i++) {
			SoundEvent clip = ModSounds.nextLightningSound();
			assertNotSame(ModSounds.LIGHTNING, clip);
			assertNotSame(ModSounds.STORM_RUMBLE, clip);
		}
	}

	@Test
	void everySoundHasAnEntryNamingOggFiles() throws IOException {
		JsonObject sounds = new Gson().fromJson(new InputStreamReader(resource("assets/realisticthunder/sounds.json"), StandardCharsets.UTF_8), JsonObject.class);
		for (String path : SOUNDS) {
			for (JsonElement file : sounds.getAsJsonObject(path).getAsJsonArray("sounds")) {
				// Each file reads namespace:path and maps to assets/NAMESPACE/sounds/PATH.ogg; an
				// entry without a colon fails on id[1].
				String[] id = file.getAsString().split(":");
				try (InputStream ogg = resource("assets/" + id[0] + "/sounds/" + id[1] + ".ogg")) {
					// Arrays.copyOf pads a file shorter than four bytes with zeros, so it fails
					// the OggS comparison, and the message names the entry.
					assertArrayEquals("OggS".getBytes(StandardCharsets.US_ASCII), Arrays.copyOf(ogg.readNBytes(4), 4), file.getAsString());
				}
			}
		}
	}

	private static InputStream resource(String name) {
		InputStream in = ClassLoader.getSystemResourceAsStream(name);
		// A missing resource fails here with its name, rather than later as a null stream.
		assertNotNull(in, name);
		return in;
	}
}
