/* Stand-in for the game's client-side player. */
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(double x, double y, double z) {
		super(x, y, z);
	}
}
