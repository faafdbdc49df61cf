// Stand-in for Minecraft's Attributes, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute MOVEMENT_SPEED = new Attribute("movement_speed", 0.1);

    private Attributes() {}
}
