// Stand-in for Minecraft's Mth, written from the mod's calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
