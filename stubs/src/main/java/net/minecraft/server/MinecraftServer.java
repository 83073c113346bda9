/* Stand-in for the game's server: its levels, and a tick that ticks their entities, then ends with the server tick event. */
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
	private final List<ServerLevel> levels;

	public MinecraftServer(ServerLevel... levels) {
		this.levels = List.of(levels);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels;
	}

	public void tickServer() {
		levels.forEach(ServerLevel::tickEntities);
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
