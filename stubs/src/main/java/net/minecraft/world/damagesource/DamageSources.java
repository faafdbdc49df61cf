// Stand-in for Minecraft's DamageSources, written from the mod's calls.
package net.minecraft.world.damagesource;

public class DamageSources {
    /** Magic damage carries no tag and no entity. */
    public DamageSource magic() {
        return new DamageSource(null, null);
    }
}
