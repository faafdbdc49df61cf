// Stand-in for Minecraft's DamageTypeTags, written from the mod's calls.
package net.minecraft.tags;

public final class DamageTypeTags {
    public static final TagKey IS_FALL = new TagKey("is_fall");
    public static final TagKey IS_EXPLOSION = new TagKey("is_explosion");
    public static final TagKey IS_FIRE = new TagKey("is_fire");

    private DamageTypeTags() {}
}
