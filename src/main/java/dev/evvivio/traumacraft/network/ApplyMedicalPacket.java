package dev.evvivio.traumacraft.network;

import dev.evvivio.traumacraft.health.BodyPart;
import dev.evvivio.traumacraft.health.BodyState;
import dev.evvivio.traumacraft.health.BodyStates;
import dev.evvivio.traumacraft.health.MedicalAction;
import dev.evvivio.traumacraft.item.MedicalItem;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client → server: apply the medical item currently carried on the cursor to a
 * body part. The part index is 0..6 in {@link BodyPart} ordinal order.
 */
public record ApplyMedicalPacket(int part) implements CustomPacketPayload {

    public static final Type<ApplyMedicalPacket> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("traumacraft", "treat"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ApplyMedicalPacket> STREAM_CODEC =
            StreamCodec.of(
                    (buf, p) -> buf.writeVarInt(p.part),
                    buf -> new ApplyMedicalPacket(buf.readVarInt()));

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ApplyMedicalPacket pkt, IPayloadContext ctx) {
        // This runs on the main thread, queued by ModNetwork. Dead or spectating players cannot
        // apply treatment.
        if (!(ctx.player() instanceof ServerPlayer sp) || !sp.isAlive() || sp.isSpectator()) return;
        // must be on the inventory screen (cursor accessible) and the item must be medical
        if (sp.containerMenu != sp.inventoryMenu) return;
        // The index comes from the client, so it is bounds-checked before BodyPart.values()[...]
        // below.
        if (pkt.part < 0 || pkt.part >= BodyPart.values().length) return;

        ItemStack cursor = sp.containerMenu.getCarried();
        // The cursor may be empty or hold any item, and only medical items go further.
        if (!(cursor.getItem() instanceof MedicalItem med)) return;

        BodyState body = BodyStates.get(sp);
        BodyPart part = BodyPart.values()[pkt.part];
        // If the treatment is rejected, nothing is saved and nothing is consumed.
        if (!MedicalAction.apply(sp, body, med.medicalType(), part)) return;

        BodyStates.save(sp, body);
        if (!sp.getAbilities().instabuild) {
            cursor.shrink(1);
            // The shrunk stack is put back on the cursor and broadcast so the client's count
            // matches. A stack shrunk to zero counts as empty.
            sp.containerMenu.setCarried(cursor);
            sp.containerMenu.broadcastChanges();
        }
        // Body state is synced after every successful treatment, including in creative mode.
        ModNetwork.sync(sp);
    }
}
