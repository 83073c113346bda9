/* Stand-in for the game's particle options: what kind of particle to spawn. */
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType getType();
}
