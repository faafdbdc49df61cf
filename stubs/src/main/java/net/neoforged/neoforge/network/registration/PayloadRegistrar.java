// Stand-in for NeoForge's PayloadRegistrar and the connection between the one client and its
// integrated server: a payload is encoded to bytes and decoded before its handler runs.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Channel<?>> TO_SERVER = new HashMap<>();
    public static final Map<CustomPacketPayload.Type<?>, Channel<?>> TO_CLIENT = new HashMap<>();
    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type, new Channel<>(codec, handler));
    }

    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type, new Channel<>(codec, handler));
    }

    /** Sends the payload over one direction's channels to the player that receives it. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(Map<CustomPacketPayload.Type<?>, Channel<?>> direction,
            T payload, Player receiver) {
        Channel<T> channel = (Channel<T>) direction.get(payload.type());
        if (channel == null) {
            throw new IllegalStateException("No handler registered for payload " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        channel.codec().encode(buffer, payload);
        T received = channel.codec().decode(buffer);
        channel.handler().handle(received, new IPayloadContext() {
            @Override
            public Player player() {
                return receiver;
            }

            /** The client and its integrated server share this one game thread. */
            @Override
            public void enqueueWork(Runnable task) {
                task.run();
            }
        });
    }

    public record Channel<T extends CustomPacketPayload>(StreamCodec<RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler) {
    }
}
