/* Stand-in for the game's server level: the blocks it was given (air elsewhere), its players, entities and weather. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
	private static final int MIN_Y = -64;

	private final List<ServerPlayer> players = new ArrayList<>();
	/** Non-air blocks by column (x, z), then by height. */
	private final Map<Long, NavigableMap<Integer, BlockState>> columns = new HashMap<>();
	private final RandomSource random = new RandomSource();
	private boolean thundering;

	@Override
	public boolean isClientSide() {
		return false;
	}

	public List<ServerPlayer> players() {
		return players;
	}

	private static long key(int x, int z) {
		return ((long) x << 32) | (z & 0xFFFFFFFFL);
	}

	/** The column's blocks, for reading: a column with none is not stored. */
	private NavigableMap<Integer, BlockState> column(int x, int z) {
		return columns.getOrDefault(key(x, z), Collections.emptyNavigableMap());
	}

	public void setBlockAndUpdate(BlockPos pos, BlockState state) {
		if (state.isAir()) {
			columns.getOrDefault(key(pos.getX(), pos.getZ()), new TreeMap<>()).remove(pos.getY());
		} else {
			columns.computeIfAbsent(key(pos.getX(), pos.getZ()), key -> new TreeMap<>()).put(pos.getY(), state);
		}
	}

	/** Sets each block of the box between the two corners, for the host. */
	public void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
				for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
					setBlockAndUpdate(new BlockPos(x, y, z), state);
	}

	public BlockState getBlockState(BlockPos pos) {
		return column(pos.getX(), pos.getZ()).getOrDefault(pos.getY(), BlockState.AIR);
	}

	/** One above the highest non-air block of the column, or the level's bottom. */
	public int getHeight(Heightmap.Types type, int x, int z) {
		NavigableMap<Integer, BlockState> column = column(x, z);
		return column.isEmpty() ? MIN_Y : column.lastKey() + 1;
	}

	/** Nothing but air or water above the position. */
	public boolean canSeeSkyFromBelowWater(BlockPos pos) {
		return column(pos.getX(), pos.getZ()).tailMap(pos.getY(), false).values().stream().allMatch(BlockState.WATER::equals);
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public RandomSource getRandom() {
		return random;
	}

	/** Sends the sound from the block's centre to every player within its range but the one given. */
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Vec3 at = new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
		for (ServerPlayer player : players) {
			if (player != except && player.position().distanceTo(at) < sound.getRange(volume)) {
				player.connection.send(new ClientboundSoundPacket(Holder.direct(sound), source, at.x, at.y, at.z, volume, pitch, random.nextLong()));
			}
		}
	}

	/** The entity loads into this level. */
	public boolean addFreshEntity(Entity entity) {
		addEntity(entity);
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
		return true;
	}
}
