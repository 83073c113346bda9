/* Stand-in for the game's client level: the entities it shows and the particles added to it. */
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public final List<ParticleOptions> particles = new ArrayList<>();

	@Override
	public boolean isClientSide() {
		return true;
	}

	public Iterable<Entity> entitiesForRendering() {
		return entities;
	}

	public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.add(options);
	}

	/** How many of the particles added are of the type, for the host. */
	public long particleCount(ParticleType type) {
		return particles.stream().filter(particle -> particle.getType() == type).count();
	}

	/** The game's own sky flash; none here. */
	public int getSkyFlashTime() {
		return 0;
	}
}
