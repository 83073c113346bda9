/* Stand-in for the game's lightning bolt renderer: nothing is drawn here. */
package net.minecraft.client.renderer.entity;

public class LightningBoltRenderer {
}
