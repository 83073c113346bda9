/* Stand-in for the game's server-side player, with a connection that keeps what it is sent. */
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The eye height here is fixed at 1.62, unlike the game's, which drops when crouching or swimming.
 */
public class ServerPlayer extends Player {
	private static final double EYE_HEIGHT = 1.62;

	public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
	private final ServerLevel level;
	private final String name;
	private boolean disconnected;

	public ServerPlayer(ServerLevel level, String name, double x, double y, double z) {
		super(x, y, z);
		this.level = level;
		this.name = name;
	}

	public ServerLevel level() {
		return level;
	}

	public String getScoreboardName() {
		return name;
	}

	/** Water at eye height. */
	public boolean isUnderWater() {
		return level.getBlockState(BlockPos.containing(getX(), getY() + EYE_HEIGHT, getZ())).equals(BlockState.WATER);
	}

	public boolean hasDisconnected() {
		return disconnected;
	}

	public void disconnect() {
		disconnected = true;
		discard();
	}
}
