package com.example.realisticthunder;

import java.util.List;

import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.block.state.BlockState;

/** A server with one level, driven as the game drives it; the mod is started by the loader stand-in. */
final class World {
	static final BlockState STONE = new BlockState("stone");

	final ServerLevel level = new ServerLevel();
	final MinecraftServer server = new MinecraftServer(level);

	ServerPlayer join(String name, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level, name, x, y, z);
		level.players().add(player);
		return player;
	}

	void strike(double x, double y, double z) {
		level.addFreshEntity(new LightningBolt(x, y, z));
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) server.tickServer();
	}

	static List<ClientboundSoundPacket> heard(ServerPlayer player) {
		return player.connection.received.stream().map(ClientboundSoundPacket.class::cast).toList();
	}

	/** The layers of one sound, leaving out the random clip, which always arrives first. */
	static List<ClientboundSoundPacket> layers(ServerPlayer player, SoundEvent sound) {
		List<ClientboundSoundPacket> heard = heard(player);
		return heard.subList(1, heard.size()).stream().filter(packet -> packet.sound().value() == sound).toList();
	}
}
