/* Stand-in for the game's coloured particle options. */
package net.minecraft.core.particles;

public record ColorParticleOption(ParticleType type, float red, float green, float blue) implements ParticleOptions {
	public static ColorParticleOption create(ParticleType type, float red, float green, float blue) {
		return new ColorParticleOption(type, red, green, blue);
	}

	@Override
	public ParticleType getType() {
		return type;
	}
}
