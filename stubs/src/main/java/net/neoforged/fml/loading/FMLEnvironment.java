// Stand-in for NeoForge's FMLEnvironment: one process plays client and integrated server.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    private static final Dist DIST = Dist.CLIENT;

    private FMLEnvironment() {}

    public static Dist getDist() {
        return DIST;
    }
}
