/*
 * Holds the latest hit points, bleeding level and fracture flag of the local player's body parts
 * in static arrays indexed by BodyPart ordinal. accept overwrites every entry and marks the cache
 * as received. Until then, and again after clear, the getters report each part as fully healthy.
 * fraction, injured and hasAnyInjuries are built only on those getters, so they follow the same
 * rule.
 */
package dev.evvivio.traumacraft.client;

import dev.evvivio.traumacraft.health.BodyPart;

/**
 * Client-side cache of the local player's body parts. Drawn by the HUD and the body
 * panel in the inventory screen.
 */
public final class ClientBodyState {

    private static final float[] HP = new float[BodyPart.values().length];
    private static final byte[] BLEEDING = new byte[BodyPart.values().length];
    private static final boolean[] FRACTURE = new boolean[BodyPart.values().length];
    private static boolean received;

    private ClientBodyState() {
    }

    /**
     * Reads index ordinal of each input array, so each array must hold at least as many entries as
     * BodyPart has constants. HP is clamped to 0..maximum and bleeding to 0..2, e.g. a bleeding of
     * 5 is stored as 2 and an hp of -3 as 0.
     */
    public static void accept(float[] hp, byte[] bleeding, boolean[] fracture) {
        for (BodyPart part : BodyPart.values()) {
            int i = part.ordinal();
            HP[i] = Math.max(0.0F, Math.min(part.maximum, hp[i]));
            BLEEDING[i] = (byte) Math.max(0, Math.min(2, bleeding[i]));
            FRACTURE[i] = fracture[i];
        }
        received = true;
    }

    public static boolean hasReceived() {
        return received;
    }

    public static void clear() {
        // Only resets the flag; the arrays keep their old values but are hidden by the received
        // checks in the getters.
        received = false;
    }

    public static float hp(BodyPart part) {
        return received ? HP[part.ordinal()] : part.maximum; // healthy until told otherwise
    }

    public static float fraction(BodyPart part) {
        return hp(part) / part.maximum;
    }

    public static int bleeding(BodyPart part) {
        return received ? BLEEDING[part.ordinal()] : 0;
    }

    public static boolean fractured(BodyPart part) {
        return received && FRACTURE[part.ordinal()];
    }

    public static boolean injured(BodyPart part) {
        return hp(part) < part.maximum || fractured(part) || bleeding(part) > 0;
    }

    public static boolean hasAnyInjuries() {
        for (BodyPart part : BodyPart.values()) {
            if (injured(part)) {
                return true;
            }
        }
        return false;
    }
}
