/*
 * Stand-in for the game's main: one overworld, one client, and commands read from standard input,
 * one a line (see the README). Prints what the players hear and what the client draws.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.block.state.BlockState;

public final class Main {
	private final ServerLevel level = new ServerLevel();
	private final MinecraftServer server = new MinecraftServer(level);
	private final Minecraft client = Minecraft.getInstance();
	private final Map<String, ServerPlayer> joined = new LinkedHashMap<>();
	private final Map<String, JsonObject> soundLists = new HashMap<>();
	private int tick;

	/**
	 * Unlike the game's main, which reads launch options and starts the client, this ignores args
	 * and runs text commands from standard input until the input ends, reporting bad lines and
	 * carrying on.
	 */
	public static void main(String[] args) throws Exception {
		new Main().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	private void run(BufferedReader in) throws Exception {
		client.level = new ClientLevel();
		client.player = new LocalPlayer(0, 64, 0);
		for (String line; (line = in.readLine()) != null; ) {
			line = line.strip();
			if (line.isEmpty() || line.startsWith("#")) continue;
			try {
				execute(line.split("\\s+"));
			} catch (RuntimeException e) {
				print("error: cannot read '" + line + "' (" + e.getMessage() + ")");
			}
		}
	}

	private void execute(String[] w) throws InterruptedException {
		switch (w[0] + "/" + w.length) {
			case "join/5" -> {
				if (joined.containsKey(w[1])) throw new IllegalArgumentException(w[1] + " is already here");
				ServerPlayer player = new ServerPlayer(level, w[1], number(w[2]), number(w[3]), number(w[4]));
				joined.put(w[1], player);
				level.players().add(player);
			}
			case "leave/2" -> {
				ServerPlayer player = joined.get(w[1]);
				if (player == null || !level.players().remove(player)) throw new IllegalArgumentException("no player " + w[1]);
				player.disconnect();
			}
			case "fill/8" -> {
				BlockState state = switch (w[7]) {
					case "air" -> BlockState.AIR;
					case "water" -> BlockState.WATER;
					default -> new BlockState(w[7]);
				};
				level.fill(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]),
						Integer.parseInt(w[4]), Integer.parseInt(w[5]), Integer.parseInt(w[6]), state);
			}
			case "summon/5" -> {
				if (!w[1].equals("lightning_bolt")) throw new IllegalArgumentException("unknown entity " + w[1]);
				level.addFreshEntity(new LightningBolt(number(w[2]), number(w[3]), number(w[4])));
				// The client gets its own bolt object at the same spot rather than one sent from
				// the server, so the client effects come from this second copy.
				client.level.addEntity(new LightningBolt(number(w[2]), number(w[3]), number(w[4])));
			}
			case "weather/2" -> {
				if (!w[1].equals("thunder") && !w[1].equals("clear")) throw new IllegalArgumentException("unknown weather " + w[1]);
				level.setThundering(w[1].equals("thunder"));
			}
			case "tick/2" -> {
				for (int n = Integer.parseInt(w[1]); n > 0; n--) {
					runTick();
					Thread.sleep(50);
				}
			}
			default -> throw new IllegalArgumentException("unknown command or wrong number of words");
		}
	}

	private void runTick() {
		tick++;
		server.tickServer();
		joined.values().forEach(player -> {
			for (Packet packet : player.connection.received) {
				if (packet instanceof ClientboundSoundPacket sound) {
					Identifier id = sound.sound().value().location();
					print(String.format(Locale.ROOT, "%s hears %s volume %.2f pitch %.2f from %.1f %.1f %.1f",
							player.getScoreboardName(), id, sound.volume(), sound.pitch(), sound.x(), sound.y(), sound.z()));
					if (!soundList(id.namespace()).has(id.path())) print("unknown sound " + id);
				}
			}
			player.connection.received.clear();
		});
		client.tick();
		if (!client.level.particles.isEmpty()) {
			print("particles: flash " + client.level.particleCount(ParticleTypes.FLASH) + ", dust_color_transition " + client.level.particleCount(ParticleTypes.DUST_COLOR_TRANSITION)
					+ ", end_rod " + client.level.particleCount(ParticleTypes.END_ROD));
			client.level.particles.clear();
		}
		int skyFlash = client.level.getSkyFlashTime();
		if (skyFlash > 0) print("sky flash " + skyFlash);
	}

	/** The sound events that assets/NAMESPACE/sounds.json on the class path names, as the game's client reads them. */
	private JsonObject soundList(String namespace) {
		return soundLists.computeIfAbsent(namespace, ns -> {
			try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + ns + "/sounds.json")) {
				return in == null ? new JsonObject() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	private static double number(String word) {
		return Double.parseDouble(word);
	}

	private void print(String message) {
		System.out.println("[tick " + tick + "] " + message);
	}
}
