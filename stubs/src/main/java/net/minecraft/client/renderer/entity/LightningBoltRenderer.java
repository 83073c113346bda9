package net.minecraft.client.renderer.entity;

/** Stand-in for the game's lightning bolt renderer: nothing is drawn here. */
public class LightningBoltRenderer {
}
