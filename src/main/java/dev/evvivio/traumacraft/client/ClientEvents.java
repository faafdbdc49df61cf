package dev.evvivio.traumacraft.client;

import dev.evvivio.traumacraft.TraumaCraft;
import dev.evvivio.traumacraft.client.gui.TraumaHud;
import dev.evvivio.traumacraft.client.gui.TraumaInventoryScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Client-only event wiring: the medical HUD overlay layer and the replacement inventory
 * screen that carries the body panel.
 */
public final class ClientEvents {

    private ClientEvents() {
    }

    public static void register(IEventBus modBus) {
        modBus.addListener(ClientEvents::registerLayers);
        NeoForge.EVENT_BUS.addListener(ClientEvents::opening);
        // Drop the cached body on log out, so no stale state is drawn before the next sync.
        NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, event -> ClientBodyState.clear());
    }

    /** Swap vanilla's inventory screen for ours. */
    private static void opening(ScreenEvent.Opening event) {
        // Our own screen is left alone so that it is not replaced again. With no local player, the
        // vanilla screen opens unchanged.
        if (event.getNewScreen() instanceof InventoryScreen && !(event.getNewScreen() instanceof TraumaInventoryScreen)) {
            LocalPlayer player = Minecraft.getInstance().player;
            if (player != null) {
                event.setNewScreen(new TraumaInventoryScreen(player));
            }
        }
    }

    /**
     * The layer is drawn above every vanilla layer. The frame delta is ignored.
     */
    private static void registerLayers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(
                Identifier.fromNamespaceAndPath(TraumaCraft.MOD_ID, "medical_hud"),
                (extractor, delta) -> TraumaHud.render(extractor)
        );
    }
}
