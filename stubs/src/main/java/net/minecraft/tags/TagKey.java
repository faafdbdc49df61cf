// Stand-in for Minecraft's TagKey: a named tag of damage types.
package net.minecraft.tags;

public record TagKey(String name) {
}
