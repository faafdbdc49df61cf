// Stand-in for NeoForge's RegisterPayloadHandlersEvent, written from the mod's calls.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
    /** One process plays both sides, so both always agree on the version. */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar();
    }
}
