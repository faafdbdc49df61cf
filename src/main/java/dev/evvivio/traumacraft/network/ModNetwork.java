/*
 * Registers the two custom payloads under protocol version "1" and provides sync, which pushes a
 * player's current body state to that player's own client. ApplyMedicalPacket travels client to
 * server and SyncBodyStatePacket travels server to client. Both handlers are wrapped in
 * enqueueWork so they run on the main game thread instead of the network thread.
 */
package dev.evvivio.traumacraft.network;

import dev.evvivio.traumacraft.client.ClientBodyState;
import dev.evvivio.traumacraft.health.BodyStates;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Registers payloads and syncs body state server→client. */
public final class ModNetwork {

    private ModNetwork() {}

    public static void register(RegisterPayloadHandlersEvent e) {
        PayloadRegistrar reg = e.registrar("1");
        reg.playToServer(ApplyMedicalPacket.TYPE, ApplyMedicalPacket.STREAM_CODEC,
                (pkt, ctx) -> ctx.enqueueWork(() -> ApplyMedicalPacket.handle(pkt, ctx)));
        // The client handler passes the three per-part arrays straight to ClientBodyState.accept.
        reg.playToClient(SyncBodyStatePacket.TYPE, SyncBodyStatePacket.STREAM_CODEC,
                (pkt, ctx) -> ctx.enqueueWork(() -> ClientBodyState.accept(pkt.hp(), pkt.bleeding(), pkt.fracture())));
    }

    /** Push a player's body state to their own client. */
    public static void sync(ServerPlayer player) {
        // The packet is built from BodyStates.get at call time, so callers must save any changed
        // state before calling this.
        PacketDistributor.sendToPlayer(player, SyncBodyStatePacket.from(BodyStates.get(player)));
    }
}
