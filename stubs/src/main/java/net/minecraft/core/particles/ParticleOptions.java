package net.minecraft.core.particles;

/** Stand-in for the game's particle options: what kind of particle to spawn. */
public interface ParticleOptions {
	ParticleType getType();
}
