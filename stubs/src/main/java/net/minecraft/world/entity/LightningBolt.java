/* Stand-in for the game's lightning bolt: it lives three ticks (life 2, 1, 0), then is removed. */
package net.minecraft.world.entity;

public class LightningBolt extends Entity {
	private int life = 2;

	public LightningBolt(double x, double y, double z) {
		super(x, y, z);
	}

	@Override
	public void tick() {
		life--;
		if (life < 0) {
			discard();
		}
	}
}
