/* Stand-in for the game's entity: an id, its level, a position that does not change, and a removed flag. */
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The position is fixed here, while the game's entities move, and tick here does nothing.
 */
public abstract class Entity {
	private final UUID uuid = UUID.randomUUID();
	private final Vec3 position;
	private Level level;
	private boolean removed;

	protected Entity(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public UUID getUUID() {
		return uuid;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public Vec3 position() {
		return position;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position.x, position.y, position.z);
	}

	public boolean isRemoved() {
		return removed;
	}

	public void discard() {
		removed = true;
	}

	public void tick() {
	}
}
