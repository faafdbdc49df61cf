// Stand-in for Minecraft's InventoryScreen: a plain 176x166 placeholder for the vanilla inventory.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class InventoryScreen extends Screen {
    protected final AbstractContainerMenu menu;
    protected int leftPos;
    protected int topPos;

    public InventoryScreen(Player player) {
        this.menu = player.inventoryMenu;
    }

    @Override
    protected void init() {
        leftPos = (width - 176) / 2;
        topPos = (height - 166) / 2;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(g, mouseX, mouseY, partialTick);
        // A flat grey panel and two text lines stand where the game draws the inventory texture,
        // slots and player model.
        g.fill(leftPos, topPos, leftPos + 176, topPos + 166, 0xFFC6C6C6);
        g.text(font, "Inventory", leftPos + 8, topPos + 6, 0xFF404040, false);
        g.text(font, "Cursor: " + menu.getCarried(), leftPos + 8, topPos + 150, 0xFF404040, false);
    }
}
