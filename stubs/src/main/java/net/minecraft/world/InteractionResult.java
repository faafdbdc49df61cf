// Stand-in for Minecraft's InteractionResult, written from the mod's calls.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, SUCCESS_SERVER, FAIL, PASS
}
