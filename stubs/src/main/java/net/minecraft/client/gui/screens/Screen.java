// Stand-in for Minecraft's Screen: size, font, drawing and clicks.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;

public abstract class Screen {
    public int width;
    public int height;
    protected Font font;

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.font = Minecraft.getInstance().font;
        init();
    }

    protected void init() {
    }

    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        extractBackground(g, mouseX, mouseY, partialTick);
    }

    /** Dims the game behind the screen. */
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        g.fill(0, 0, width, height, 0xA0101010);
    }

    /**
     * Passes the click to no widget and returns false, where the game's screen forwards it to its
     * children.
     */
    public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        return false;
    }
}
