/* Stand-in for the game's level, the server's and the client's: the entities in it, and which side it is. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public abstract class Level {
	protected final List<Entity> entities = new ArrayList<>();

	public abstract boolean isClientSide();

	public void addEntity(Entity entity) {
		entity.setLevel(this);
		entities.add(entity);
	}

	public void tickEntities() {
		List.copyOf(entities).forEach(Entity::tick);
		entities.removeIf(Entity::isRemoved);
	}
}
