// Stand-in for Minecraft's MobEffects, written from the mod's calls.
package net.minecraft.world.effect;

public final class MobEffects {
    /**
     * Each is a plain record, where the game's constants are registered effect holders.
     */
    public static final MobEffect ABSORPTION = new MobEffect("absorption");
    public static final MobEffect REGENERATION = new MobEffect("regeneration");
    public static final MobEffect SPEED = new MobEffect("speed");
    public static final MobEffect STRENGTH = new MobEffect("strength");
    public static final MobEffect RESISTANCE = new MobEffect("resistance");
    public static final MobEffect HASTE = new MobEffect("haste");
    public static final MobEffect NIGHT_VISION = new MobEffect("night_vision");
    public static final MobEffect JUMP_BOOST = new MobEffect("jump_boost");

    private MobEffects() {}
}
