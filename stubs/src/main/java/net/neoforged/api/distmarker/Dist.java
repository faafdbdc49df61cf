// Stand-in for NeoForge's Dist, written from the mod's calls.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
