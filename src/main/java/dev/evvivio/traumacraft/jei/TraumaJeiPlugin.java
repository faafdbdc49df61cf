/*
 * Adds one JEI information page for each item in ModItems.MEDICINE and then for each item in
 * ModItems.COMPONENTS. Each page's text is the translation key jei.traumacraft.<item id path>.
 */
package dev.evvivio.traumacraft.jei;

import dev.evvivio.traumacraft.registry.ModItems;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registers a JEI info page for every medicine and component item.
 * Pure info display — no recipe categories.
 */
@JeiPlugin
public final class TraumaJeiPlugin implements IModPlugin {

    @Override
    public Identifier getPluginUid() {
        // JEI identifies this plugin by this id.
        return Identifier.fromNamespaceAndPath("traumacraft", "medical");
    }

    @Override
    public void registerRecipes(IRecipeRegistration recipes) {
        for (DeferredItem<Item> item : ModItems.MEDICINE) {
            // The registry path forms the key, for example bandage becomes
            // jei.traumacraft.bandage; if no lang entry exists, the raw key is shown.
            String path = item.getId().getPath();
            recipes.addItemStackInfo(
                    List.of(new ItemStack(item.get())),
                    Component.translatable("jei.traumacraft." + path));
        }
        // Components get the same kind of page, each covering a single ItemStack of count one.
        for (DeferredItem<Item> item : ModItems.COMPONENTS) {
            String path = item.getId().getPath();
            recipes.addItemStackInfo(
                    List.of(new ItemStack(item.get())),
                    Component.translatable("jei.traumacraft." + path));
        }
    }
}
