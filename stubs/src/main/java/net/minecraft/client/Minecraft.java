/* Stand-in for the game's client: its level and player, and a tick that ends with the client tick event. */
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public ClientLevel level;
	public LocalPlayer player;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public void tick() {
		if (level != null) {
			level.tickEntities();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
