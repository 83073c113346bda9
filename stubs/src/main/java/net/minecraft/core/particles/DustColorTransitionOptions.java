/* Stand-in for the game's dust that fades from one colour to another. */
package net.minecraft.core.particles;

public record DustColorTransitionOptions(int fromColor, int toColor, float scale) implements ParticleOptions {
	@Override
	public ParticleType getType() {
		return ParticleTypes.DUST_COLOR_TRANSITION;
	}
}
