/* Stand-in for the game's particle types that the mod spawns. */
package net.minecraft.core.particles;

public final class ParticleTypes {
	private ParticleTypes() {}

	public static final ParticleType FLASH = new ParticleType("flash");
	public static final ParticleType DUST_COLOR_TRANSITION = new ParticleType("dust_color_transition");
	public static final ParticleType END_ROD = new ParticleType("end_rod");
}
