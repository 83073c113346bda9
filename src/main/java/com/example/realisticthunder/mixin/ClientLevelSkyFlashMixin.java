package com.example.realisticthunder.mixin;

import com.example.realisticthunder.RealisticThunderClient;

import net.minecraft.client.multiplayer.ClientLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Overrides the sky-flash time: reports a flash while the client-side flash is active, none otherwise.
 */
@Mixin(ClientLevel.class)
public abstract class ClientLevelSkyFlashMixin {
    /**
     * Setting a return value at HEAD cancels the vanilla body, so the sky flashes only while the
     * client-side flash is active.
     */
    @Inject(method = "getSkyFlashTime", at = @At("HEAD"), cancellable = true)
    private void realisticthunder$forceLightningFlash(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(RealisticThunderClient.isSkyFlashActive() ? 2 : 0);
    }
}
