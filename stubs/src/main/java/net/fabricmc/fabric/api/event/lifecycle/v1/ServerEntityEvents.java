/* Stand-in for Fabric API's server entity events: fired when an entity loads into a server level. */
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public final class ServerEntityEvents {
	private ServerEntityEvents() {}

	public static final Event<Load> ENTITY_LOAD = new Event<>(listeners -> (entity, world) -> listeners.forEach(l -> l.onLoad(entity, world)));

	@FunctionalInterface
	public interface Load {
		void onLoad(Entity entity, ServerLevel world);
	}
}
