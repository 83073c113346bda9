/* Stand-in for a player's connection: it keeps every packet sent to that player. */
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
	public final List<Packet> received = new ArrayList<>();

	public void send(Packet packet) {
		received.add(packet);
	}
}
