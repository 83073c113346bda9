/*
 * Hooks the start of every lightning bolt tick and, on the client only, spawns extra particles on
 * the tick the shadowed life counter equals 2: a white flash, a ring of twenty gold dust sparks
 * and a vertical column of end-rod particles.
 */
package com.example.realisticthunder.mixin;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LightningBolt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a bright flash, a gold spark burst and a tall particle beam when lightning strikes.
 */
@Mixin(LightningBolt.class)
public abstract class LightningBoltVisualMixin {
    private static final Random RAND = new Random();

    /**
     * The beam rises 20 blocks above the bolt, with a particle every 0.25 blocks along the way.
     */
    private static final double WHITE_BOLT_HEIGHT = 20.0;
    private static final double WHITE_BOLT_SPACING = 0.25;

    /**
     * Mirrors the bolt's own life field, so both particle blocks fire only on the tick it reads 2.
     */
    @Shadow
    private int life;

    @Inject(method = "tick", at = @At("HEAD"))
    private void realisticthunder$brighterLightning(CallbackInfo ci) {
        LightningBolt self = (LightningBolt) (Object) this;
        // The server's own bolt ticks this too; only the client's bolt spawns particles.
        if (!self.level().isClientSide()) return;
        Minecraft mc = Minecraft.getInstance();
        // Stops when no local player or client level is loaded, since the particles need a level
        // to be added to.
        if (mc.player == null) return;
        ClientLevel level = mc.level;
        if (level == null) return;

        if (life == 2) {
            level.addParticle(
                    ColorParticleOption.create(ParticleTypes.FLASH, 1.0f, 1.0f, 1.0f),
                    self.getX(),
                    self.getY() + 1.0D,
                    self.getZ(),
                    0.0D,
                    0.0D,
                    0.0D
            );

            // Gold spark burst on contact impact.
            DustColorTransitionOptions goldTransition = new DustColorTransitionOptions(0xFFFDF5, 0xFFD34D, 1.35f);
            // Each spark starts 0.22 to 0.25 blocks from the strike at a random angle, 0.35 blocks
            // up, and moves outward at 0.08 along that angle with upward speed up to 0.12.
            for (int i = 0; i < 20; i++) {
                double angle = RAND.nextDouble() * Math.PI * 2.0D;
                double radius = 0.22D + RAND.nextDouble() * 0.03D;
                double x = self.getX() + Math.cos(angle) * radius;
                double z = self.getZ() + Math.sin(angle) * radius;
                level.addParticle(
                        goldTransition,
                        x,
                        self.getY() + 0.35D,
                        z,
                        Math.cos(angle) * 0.08D,
                        RAND.nextDouble() * 0.12D,
                        Math.sin(angle) * 0.08D
                );
            }
        }

        if (life == 2) {
            // 20.0 / 0.25 gives 80, and the loop is inclusive, so 81 points run from frac 0 at the
            // base to frac 1 at 20 blocks.
            int beamPoints = (int)(WHITE_BOLT_HEIGHT / WHITE_BOLT_SPACING);
            for (int i = 0; i <= beamPoints; i++) {
                double frac = (double) i / beamPoints;
                // X and z are jittered up to 0.15 blocks either way so the column looks ragged.
                double px = self.getX() + (RAND.nextDouble() - 0.5D) * 0.3D;
                double py = self.getY() + frac * WHITE_BOLT_HEIGHT;
                double pz = self.getZ() + (RAND.nextDouble() - 0.5D) * 0.3D;
                level.addParticle(
                        ParticleTypes.END_ROD,
                        px,
                        py,
                        pz,
                        0.0D,
                        0.08D,
                        0.0D
                );
            }
        }
    }
}
