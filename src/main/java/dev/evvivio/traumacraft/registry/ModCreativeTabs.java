/*
 * Registers one creative tab, traumacraft:medical, whose icon is the medkit. Its contents are
 * every item in ModItems.COMPONENTS followed by every item in ModItems.MEDICINE. The entries exist
 * only once the TABS register has been attached to the mod event bus.
 */
package dev.evvivio.traumacraft.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {

    private ModCreativeTabs() {}

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "traumacraft");

    /**
     * The icon supplier calls MEDKIT.get() lazily, after the item registry has been filled.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MEDICAL =
            TABS.register("medical", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.traumacraft.medical"))
                    .icon(() -> new ItemStack(ModItems.MEDKIT.get()))
                    .displayItems((params, out) -> {
                        // Emit the full lists so every item appears in the tab.
                        for (DeferredItem<Item> i : ModItems.COMPONENTS) {
                            // Components are emitted first, so they come before all medicine in
                            // the tab, and order within each group follows the ModItems lists.
                            out.accept(i.get());
                        }
                        for (DeferredItem<Item> i : ModItems.MEDICINE) {
                            out.accept(i.get());
                        }
                    })
                    .build());
}
