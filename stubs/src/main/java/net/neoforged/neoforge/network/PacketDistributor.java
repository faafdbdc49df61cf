// Stand-in for NeoForge's PacketDistributor: server to the player's client.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    /** The one client in this process plays the player, if it is still that player's client. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        var client = Minecraft.getInstance().player;
        if (client != null && client.connection == player) {
            PayloadRegistrar.deliver(PayloadRegistrar.TO_CLIENT, payload, client);
        }
    }
}
