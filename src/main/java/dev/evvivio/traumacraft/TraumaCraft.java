/*
 * Constructed by the mod loader with the mod's own event bus, it hooks the item and creative-tab
 * registers and the network registration onto that bus. It then adds the damage, tick, login,
 * respawn, clone and command handlers to NeoForge's game-wide event bus. The client wiring is
 * added only on the physical client, so a dedicated server skips it.
 */
package dev.evvivio.traumacraft;

import dev.evvivio.traumacraft.client.ClientEvents;
import dev.evvivio.traumacraft.command.TraumaCommands;
import dev.evvivio.traumacraft.event.TraumaEvents;
import dev.evvivio.traumacraft.network.ModNetwork;
import dev.evvivio.traumacraft.registry.ModCreativeTabs;
import dev.evvivio.traumacraft.registry.ModItems;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

/**
 * TraumaCraft mod entry point: registers items, creative tabs, networking, the gameplay
 * event listeners, commands and, on the client, the client-side wiring.
 */
@Mod(TraumaCraft.MOD_ID)
public final class TraumaCraft {

    public static final String MOD_ID = "traumacraft";

    public TraumaCraft(IEventBus modBus) {
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        // ModNetwork::register is added as a mod-bus listener, so it runs when the loader posts
        // the event type its parameter names, not during this constructor.
        modBus.addListener(ModNetwork::register);

        NeoForge.EVENT_BUS.addListener(TraumaEvents::onDamage);
        NeoForge.EVENT_BUS.addListener(TraumaEvents::onTick);
        NeoForge.EVENT_BUS.addListener(TraumaEvents::onLogin);
        NeoForge.EVENT_BUS.addListener(TraumaEvents::onRespawn);
        NeoForge.EVENT_BUS.addListener(TraumaEvents::onClone);
        NeoForge.EVENT_BUS.addListener(TraumaCommands::register);

        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            ClientEvents.register(modBus);
        }
    }
}
