// Stand-in for Minecraft's Gui: the open screen and the chat that the console prints.
package net.minecraft.client.gui;

import java.io.PrintStream;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public PrintStream chat = System.out;
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
