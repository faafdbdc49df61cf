// Stand-in for Minecraft's client: the local player, the open screen and one frame's drawing.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    /** The GUI size of a 1280x720 window at GUI scale 3. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final List<RegisterGuiLayersEvent.Layer> layers = new ArrayList<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Opening posts ScreenEvent.Opening and opens the screen that the event ends with. */
    public void setScreen(Screen screen) {
        if (screen != null) {
            screen = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(screen)).getNewScreen();
            screen.init(GUI_WIDTH, GUI_HEIGHT);
        }
        gui.setScreen(screen);
    }

    /** The world and the hotbar as plain placeholders, every GUI layer, the open screen, then the tooltip. */
    public GuiGraphicsExtractor frame(int mouseX, int mouseY) {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor(GUI_WIDTH, GUI_HEIGHT);
        g.fill(0, 0, GUI_WIDTH, GUI_HEIGHT, 0xFF5C7F9C);
        g.fill(GUI_WIDTH / 2 - 91, GUI_HEIGHT - 22, GUI_WIDTH / 2 + 91, GUI_HEIGHT, 0xFF3A3A3A);
        for (RegisterGuiLayersEvent.Layer layer : layers) {
            layer.render(g, 1.0f);
        }
        if (gui.screen() != null) {
            gui.screen().extractRenderState(g, mouseX, mouseY, 1.0f);
        }
        g.drawTooltip();
        return g;
    }
}
