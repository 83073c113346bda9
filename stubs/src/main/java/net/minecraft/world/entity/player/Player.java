/* Stand-in for the game's player. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

public abstract class Player extends Entity {
	protected Player(double x, double y, double z) {
		super(x, y, z);
	}
}
