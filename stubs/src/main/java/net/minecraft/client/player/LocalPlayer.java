// Stand-in for Minecraft's LocalPlayer: the client's side of the player, joined to its server side.
package net.minecraft.client.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ServerPlayer connection;

    public LocalPlayer(Level level, ServerPlayer connection) {
        super(level, new CompoundTag());
        this.connection = connection;
        connection.inventoryMenu.remote = inventoryMenu;
    }
}
