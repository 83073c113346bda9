/*
 * Holds one queued sound for one player: its origin, volume, pitch and remaining server ticks,
 * which is the only mutable field and counts down each tick.
 */
package com.example.realisticthunder;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.phys.Vec3;

final class ScheduledSound {
	final ServerPlayer player;
	final Vec3 soundOrigin;
	final SoundEvent sound;
	final float volume;
	final float pitch;
	int delayTicks;

	ScheduledSound(ServerPlayer player, Vec3 soundOrigin, SoundEvent sound, float volume, float pitch, int delayTicks) {
		this.player = player;
		this.soundOrigin = soundOrigin;
		this.sound = sound;
		this.volume = volume;
		this.pitch = pitch;
		this.delayTicks = delayTicks;
	}
}
