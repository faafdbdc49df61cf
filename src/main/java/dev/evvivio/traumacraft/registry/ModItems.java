/*
 * Declares every TraumaCraft item through one DeferredRegister under the traumacraft namespace. It
 * then groups the handles into COMPONENTS and MEDICINE, the lists that the creative tab and JEI
 * plugin iterate. The medical helper wraps a MedicalItem with its Type and a stack limit, and
 * component makes a plain Item with a stack limit. Registration is deferred, so get() on any
 * handle only works after ITEMS is attached to the mod bus and items have been registered. A field
 * left out of both lists is still registered but gets no tab entry or JEI page.
 */
package dev.evvivio.traumacraft.registry;

import dev.evvivio.traumacraft.item.MedicalItem;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {

    private ModItems() {}

    /**
     * Every id here shares the traumacraft namespace, so bandage becomes traumacraft:bandage.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("traumacraft");

    /**
     * stacksTo caps how many fit in one slot; for example, the medkit's 8 means a ninth medkit
     * starts a new stack.
     */
    private static DeferredItem<Item> medical(String id, MedicalItem.Type type, int stack) {
        return ITEMS.registerItem(id, props -> new MedicalItem(props.stacksTo(stack), type));
    }

    /**
     * This is a plain Item with no use override, so right-clicking a component treats nothing and
     * the ApplyMedicalPacket handler ignores it on the cursor.
     */
    private static DeferredItem<Item> component(String id, int stack) {
        return ITEMS.registerItem(id, props -> new Item(props.stacksTo(stack)));
    }

    // ------------------------------------------------------------------
    // Components — plain items, not usable as medicine.
    // ------------------------------------------------------------------
    public static final DeferredItem<Item> STERILE_FABRIC = component("sterile_fabric", 64);
    /**
     * Herbal extract and antiseptic stack to 32, while the other three components stack to 64.
     */
    public static final DeferredItem<Item> HERBAL_EXTRACT = component("herbal_extract", 32);
    public static final DeferredItem<Item> ANTISEPTIC = component("antiseptic", 32);
    public static final DeferredItem<Item> SYRINGE_BODY = component("syringe_body", 64);
    public static final DeferredItem<Item> MEDICAL_POLYMER = component("medical_polymer", 64);

    // ------------------------------------------------------------------
    // Medicine — bandages, splint, medkit.
    // ------------------------------------------------------------------
    public static final DeferredItem<Item> BANDAGE =
            medical("bandage", MedicalItem.Type.BANDAGE, 16);
    public static final DeferredItem<Item> SPLINT =
            medical("splint", MedicalItem.Type.SPLINT, 16);
    /**
     * The medkit also supplies the creative tab icon.
     */
    public static final DeferredItem<Item> MEDKIT =
            medical("medkit", MedicalItem.Type.MEDKIT, 8);
    /**
     * At 32, the sterile patch is the only medicine that stacks above 16.
     */
    public static final DeferredItem<Item> STERILE_PATCH =
            medical("sterile_patch", MedicalItem.Type.STERILE_PATCH, 32);
    public static final DeferredItem<Item> COMPRESSION_WRAP =
            medical("compression_wrap", MedicalItem.Type.COMPRESSION_WRAP, 16);

    // ------------------------------------------------------------------
    // Specialist items.
    // ------------------------------------------------------------------
    public static final DeferredItem<Item> HEMOSTATIC_GEL =
            medical("hemostatic_gel", MedicalItem.Type.HEMOSTATIC_GEL, 16);
    public static final DeferredItem<Item> TOURNIQUET =
            medical("tourniquet", MedicalItem.Type.TOURNIQUET, 8);
    public static final DeferredItem<Item> FRACTURE_BRACE =
            medical("fracture_brace", MedicalItem.Type.FRACTURE_BRACE, 16);
    public static final DeferredItem<Item> BONE_MENDER =
            medical("bone_mender", MedicalItem.Type.BONE_MENDER, 8);

    // ------------------------------------------------------------------
    // Portable kits.
    // ------------------------------------------------------------------
    public static final DeferredItem<Item> COMPACT_MEDKIT =
            medical("compact_medkit", MedicalItem.Type.COMPACT_MEDKIT, 16);
    public static final DeferredItem<Item> FIELD_MEDKIT =
            medical("field_medkit", MedicalItem.Type.FIELD_MEDKIT, 8);
    /**
     * The trauma kit and surgical kit share the lowest limit in this class, 4 per stack.
     */
    public static final DeferredItem<Item> TRAUMA_KIT =
            medical("trauma_kit", MedicalItem.Type.TRAUMA_KIT, 4);
    public static final DeferredItem<Item> SURGICAL_KIT =
            medical("surgical_kit", MedicalItem.Type.SURGICAL_KIT, 4);

    // ------------------------------------------------------------------
    // Serum and injectors.
    // ------------------------------------------------------------------
    public static final DeferredItem<Item> RECOVERY_SERUM =
            medical("recovery_serum", MedicalItem.Type.RECOVERY_SERUM, 8);
    public static final DeferredItem<Item> ADRENALINE_INJECTOR =
            medical("adrenaline_injector", MedicalItem.Type.ADRENALINE_INJECTOR, 8);
    public static final DeferredItem<Item> GUARDIAN_INJECTOR =
            medical("guardian_injector", MedicalItem.Type.GUARDIAN_INJECTOR, 8);
    public static final DeferredItem<Item> FOCUS_INJECTOR =
            medical("focus_injector", MedicalItem.Type.FOCUS_INJECTOR, 8);
    public static final DeferredItem<Item> ENDURANCE_INJECTOR =
            medical("endurance_injector", MedicalItem.Type.ENDURANCE_INJECTOR, 8);

    /**
     * This order is the tab order for components, and the tab lists all five ahead of the
     * medicine.
     */
    public static final List<DeferredItem<Item>> COMPONENTS = List.of(
            STERILE_FABRIC, HERBAL_EXTRACT,
            ANTISEPTIC, SYRINGE_BODY, MEDICAL_POLYMER);

    /** Order used by the creative tab and JEI. */
    public static final List<DeferredItem<Item>> MEDICINE = List.of(
            BANDAGE, SPLINT, MEDKIT, STERILE_PATCH, COMPRESSION_WRAP,
            HEMOSTATIC_GEL, TOURNIQUET, FRACTURE_BRACE, BONE_MENDER,
            COMPACT_MEDKIT, FIELD_MEDKIT, TRAUMA_KIT, SURGICAL_KIT,
            RECOVERY_SERUM, ADRENALINE_INJECTOR, GUARDIAN_INJECTOR,
            FOCUS_INJECTOR, ENDURANCE_INJECTOR);
}
