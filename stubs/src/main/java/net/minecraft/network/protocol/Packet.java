package net.minecraft.network.protocol;

/** Stand-in for the game's network packet. */
public interface Packet {
}
