package net.minecraft.core.particles;

/** Stand-in for the game's particle type; a type without options is its own options. */
public record ParticleType(String name) implements ParticleOptions {
	@Override
	public ParticleType getType() {
		return this;
	}
}
