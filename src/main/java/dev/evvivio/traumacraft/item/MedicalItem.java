/*
 * Defines the single item class behind every medical consumable, with each instance carrying a
 * Type that MedicalAction uses both to pick a body part and to treat it. On right-click the server
 * reads the player's BodyState, asks autoTarget for a part and applies the treatment. It then
 * saves the state, pushes it to the client through ModNetwork.sync and removes one item unless
 * instabuild is on. ApplyMedicalPacket reads the same Type through medicalType, so cursor use and
 * right-click share one treatment rule.
 */
package dev.evvivio.traumacraft.item;

import dev.evvivio.traumacraft.health.BodyPart;
import dev.evvivio.traumacraft.health.BodyState;
import dev.evvivio.traumacraft.health.BodyStates;
import dev.evvivio.traumacraft.health.MedicalAction;
import dev.evvivio.traumacraft.network.ModNetwork;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Single medical consumable whose effect is determined by its {@link Type}.
 * Right-click applies it to the part picked by {@link MedicalAction#autoTarget}.
 */
public final class MedicalItem extends Item {

    /**
     * One constant per medical item registered in ModItems; MedicalAction dispatches on the
     * constant, not on the item id.
     */
    public enum Type {
        BANDAGE, SPLINT, MEDKIT, STERILE_PATCH, COMPRESSION_WRAP,
        HEMOSTATIC_GEL, TOURNIQUET, FRACTURE_BRACE, BONE_MENDER,
        COMPACT_MEDKIT, FIELD_MEDKIT, TRAUMA_KIT, SURGICAL_KIT,
        RECOVERY_SERUM, ADRENALINE_INJECTOR, GUARDIAN_INJECTOR,
        FOCUS_INJECTOR, ENDURANCE_INJECTOR
    }

    private final Type type;

    public MedicalItem(Properties props, Type type) {
        super(props);
        this.type = type;
    }

    public Type medicalType() {
        return type;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client reports success without touching any state, so only the server decides the
        // outcome and sends it back through sync.
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        ItemStack stack = player.getItemInHand(hand);
        BodyState body = BodyStates.get(player);
        BodyPart target = MedicalAction.autoTarget(body, type);
        // A null target means autoTarget found no part to treat, and a false apply means the
        // chosen part could not be treated; either way the stack and body state stay untouched.
        if (target == null || !MedicalAction.apply(player, body, type, target)) {
            player.sendSystemMessage(Component.translatable("message.traumacraft.no_injury"));
            return InteractionResult.FAIL;
        }

        // sync rebuilds its packet from BodyStates.get(player) rather than from this local object,
        // so the save has to come first.
        BodyStates.save(player, body);
        if (player instanceof ServerPlayer sp) ModNetwork.sync(sp);
        // Players with instabuild keep the item.
        if (!player.getAbilities().instabuild) stack.shrink(1);
        player.sendSystemMessage(Component.translatable("message.traumacraft.treated", target.label));
        return InteractionResult.SUCCESS_SERVER;
    }
}
