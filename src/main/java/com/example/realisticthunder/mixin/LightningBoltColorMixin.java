/*
 * Targets the lightning bolt renderer but declares no injections or members.
 */
package com.example.realisticthunder.mixin;

import net.minecraft.client.renderer.entity.LightningBoltRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LightningBoltRenderer.class)
public abstract class LightningBoltColorMixin {
}
