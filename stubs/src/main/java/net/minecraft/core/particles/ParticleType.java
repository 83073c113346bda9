/* Stand-in for the game's particle type; a type without options is its own options. */
package net.minecraft.core.particles;

public record ParticleType(String name) implements ParticleOptions {
	@Override
	public ParticleType getType() {
		return this;
	}
}
