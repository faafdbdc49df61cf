// Stand-in for Minecraft's container menu: the cursor stack, synced from server to client.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
    /** The client's menu that this server menu sends its changes to. */
    public AbstractContainerMenu remote;
    private ItemStack carried = ItemStack.EMPTY;

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        carried = stack;
    }

    public void broadcastChanges() {
        if (remote != null) {
            remote.setCarried(carried.copy());
        }
    }
}
