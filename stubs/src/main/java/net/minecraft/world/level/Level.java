/* Stand-in for the game's level: the server's and the client's both are one. */
package net.minecraft.world.level;

public abstract class Level {
	public abstract boolean isClientSide();
}
