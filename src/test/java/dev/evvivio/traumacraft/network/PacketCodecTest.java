/*
 * Round-trips both payloads through one buffer: a SyncBodyStatePacket built from a body with
 * damage, bleeding and a fracture, followed by an ApplyMedicalPacket; they are decoded in the same
 * order and their hp, bleeding and fracture arrays and part index are compared.
 */
package dev.evvivio.traumacraft.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.evvivio.traumacraft.health.BodyPart;
import dev.evvivio.traumacraft.health.BodyState;

import io.netty.buffer.Unpooled;

import net.minecraft.network.RegistryFriendlyByteBuf;

import org.junit.jupiter.api.Test;

class PacketCodecTest {
    @Test
    void bothPayloadsSurviveTheirCodecs() {
        BodyState state = new BodyState();
        // The left leg ends at 24.5, so the hp array must carry fractions through the codec.
        state.damage(BodyPart.LEFT_LEG, 40.5f);
        state.setBleeding(BodyPart.HEAD, 2);
        state.setFractured(BodyPart.RIGHT_ARM, true);
        SyncBodyStatePacket sent = SyncBodyStatePacket.from(state);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        SyncBodyStatePacket.STREAM_CODEC.encode(buffer, sent);
        // Written after the sync packet in the same buffer, so that packet must decode its exact
        // length or this one reads the wrong bytes.
        ApplyMedicalPacket.STREAM_CODEC.encode(buffer, new ApplyMedicalPacket(300));

        SyncBodyStatePacket received = SyncBodyStatePacket.STREAM_CODEC.decode(buffer);
        assertArrayEquals(sent.hp(), received.hp());
        assertArrayEquals(sent.bleeding(), received.bleeding());
        assertArrayEquals(sent.fracture(), received.fracture());
        assertEquals(300, ApplyMedicalPacket.STREAM_CODEC.decode(buffer).part());
    }
}
