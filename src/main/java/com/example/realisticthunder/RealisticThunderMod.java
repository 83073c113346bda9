/*
 * Server entry point that registers the mod's sounds, then hooks lightning entity loads and the
 * end of every server tick.
 */
package com.example.realisticthunder;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.world.entity.LightningBolt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealisticThunderMod implements ModInitializer {
	public static final String MOD_ID = "realisticthunder";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("[RealisticThunder] 초기화 - 거리/환경 기반 사실적인 천둥소리 활성화");
		ModSounds.init();

		// Hook when a lightning bolt entity spawns, then schedule realistic thunder based on distance
		ServerEntityEvents.ENTITY_LOAD.register((entity, serverLevel) -> {
			if (entity instanceof LightningBolt lightning) {
				// Each bolt loaded into a server level passes its position to the thunder
				// scheduler, which plans sounds for every player in that level.
				ThunderManager.onLightningStrike(serverLevel, lightning.position());
			}
		});

		// Drive scheduled playbacks every server tick
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Queued playbacks advance before the ambient storm check on each tick.
			ThunderManager.tick();
			WeatherAmbientThunder.tick(server);
		});
	}
}
