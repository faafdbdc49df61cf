/*
 * Boots a game through Session and checks what loading leaves behind: the mod's item count, the
 * creative tab's contents, title and icon, the two network payloads in their directions, the
 * /trauma command, and that every JEI info page has resolved text. Each test constructs a Session
 * before reading any registry or page list, so the checks see the state that loading fills in.
 */
package dev.evvivio.traumacraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.evvivio.traumacraft.network.ApplyMedicalPacket;
import dev.evvivio.traumacraft.network.SyncBodyStatePacket;
import dev.evvivio.traumacraft.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

import standin.Loader;

class LoadingTest {
    @Test
    void loadingRegistersItemsTabPayloadsAndCommand() throws Exception {
        Session session = new Session();
        // 23 items in the traumacraft namespace, the same number the info-page test expects of
        // Loader.INFO_PAGES.
        assertEquals(23, Registries.ITEM.entries().keySet().stream().filter(id -> id.namespace().equals("traumacraft")).count());

        List<Item> expected = new ArrayList<>();
        // The tab must list every component first and then every medicine item, in list order;
        // comparing lists checks order as well as membership.
        ModItems.COMPONENTS.forEach(item -> expected.add(item.get()));
        ModItems.MEDICINE.forEach(item -> expected.add(item.get()));
        // Takes the first registered tab, so the mod's tab has to be the first (or only) one in
        // the registry.
        CreativeModeTab tab = Registries.CREATIVE_MODE_TAB.entries().values().iterator().next();
        assertEquals(expected, tab.buildContents().stream().map(ItemStack::getItem).toList());
        assertEquals("TraumaCraft Medical", tab.getDisplayName().getString());
        assertEquals(ModItems.MEDKIT.get(), tab.getIconItem().getItem());

        // ApplyMedicalPacket must be registered client-to-server and SyncBodyStatePacket
        // server-to-client.
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(ApplyMedicalPacket.TYPE));
        assertTrue(PayloadRegistrar.TO_CLIENT.containsKey(SyncBodyStatePacket.TYPE));
        // On a fresh body the left leg reads at its full 65.
        assertTrue(session.run("/trauma").contains("Left leg: 65/65"));
    }

    @Test
    void everyJeiPageResolvesToText() throws Exception {
        new Session();
        assertEquals(23, Loader.INFO_PAGES.size());
        for (Loader.InfoPage page : Loader.INFO_PAGES) {
            for (Component line : page.text()) {
                // A line still beginning with "jei." is a translation key that never resolved; the
                // message names the offending line.
                assertFalse(line.getString().startsWith("jei."), line.getString());
            }
        }
    }
}
