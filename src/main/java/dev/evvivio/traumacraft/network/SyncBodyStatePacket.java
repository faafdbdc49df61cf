/*
 * Carries per-part body state from server to client as three parallel arrays indexed by BodyPart
 * ordinal: health as float, bleeding as byte and fracture as boolean. from fills the arrays from a
 * BodyState. STREAM_CODEC writes them as seven interleaved (float, byte, boolean) entries and
 * reads them back in the same order.
 */
package dev.evvivio.traumacraft.network;

import dev.evvivio.traumacraft.health.BodyPart;
import dev.evvivio.traumacraft.health.BodyState;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Server → client: the player's authoritative body state (HP, bleeding,
 * fracture per part).
 */
public record SyncBodyStatePacket(float[] hp, byte[] bleeding, boolean[] fracture)
        implements CustomPacketPayload {

    public static final Type<SyncBodyStatePacket> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("traumacraft", "body_sync"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SyncBodyStatePacket> STREAM_CODEC =
            StreamCodec.of(
                    (buf, p) -> {
                        // The count is fixed at seven, matching the 0..6 part indices, and each
                        // index writes 4 + 1 + 1 bytes, giving 42 bytes in all; the decoder must
                        // keep exactly this per-index field order.
                        for (int i = 0; i < 7; i++) {
                            buf.writeFloat(p.hp[i]);
                            buf.writeByte(p.bleeding[i]);
                            buf.writeBoolean(p.fracture[i]);
                        }
                    },
                    buf -> {
                        float[] hp = new float[7];
                        byte[] bleed = new byte[7];
                        boolean[] frac = new boolean[7];
                        for (int i = 0; i < 7; i++) {
                            hp[i] = buf.readFloat();
                            bleed[i] = buf.readByte();
                            frac[i] = buf.readBoolean();
                        }
                        return new SyncBodyStatePacket(hp, bleed, frac);
                    });

    public static SyncBodyStatePacket from(BodyState s) {
        float[] hp = new float[7];
        byte[] bleed = new byte[7];
        boolean[] frac = new boolean[7];
        for (BodyPart p : BodyPart.values()) {
            // Indexing by ordinal keeps these arrays in the same order as the part index sent in
            // ApplyMedicalPacket.
            int i = p.ordinal();
            hp[i] = s.health(p);
            // The cast keeps only the low eight bits, so bleeding values survive only within
            // -128..127; for example, 130 would arrive as -126.
            bleed[i] = (byte) s.bleeding(p);
            frac[i] = s.fractured(p);
        }
        return new SyncBodyStatePacket(hp, bleed, frac);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
