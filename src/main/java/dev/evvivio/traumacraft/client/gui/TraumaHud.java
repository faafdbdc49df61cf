/*
 * Draws a small mannequin beside the hotbar, one coloured block per body part, from the cached
 * state in ClientBodyState and the HP colours of BodyVisual. Nothing is drawn while there is no
 * player, while any screen is open, or before the first sync has arrived. When any part is
 * injured, the backdrop and label brighten and an exclamation mark appears.
 */
package dev.evvivio.traumacraft.client.gui;

import dev.evvivio.traumacraft.client.ClientBodyState;
import dev.evvivio.traumacraft.health.BodyPart;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Compact HUD mannequin showing the injury status of each body part while no screen is
 * open.
 */
public final class TraumaHud {

    private TraumaHud() {
    }

    public static void render(GuiGraphicsExtractor g) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.gui.screen() != null || !ClientBodyState.hasReceived()) {
            return;
        }
        // The hotbar is 182 wide and centred, so width/2 - 91 is its left edge, and the 56-wide
        // panel starts 66 further left, leaving a 10px gap. On a 480-wide GUI that gives x = 240 -
        // 91 - 66 = 83.
        int x = g.guiWidth() / 2 - 91 - 66; // left of the hotbar
        int y = g.guiHeight() - 68;
        boolean anyInjury = ClientBodyState.hasAnyInjuries();

        g.fill(x, y, x + 56, y + 61, anyInjury ? 0xA90D1822 : 0x620D1822);
        g.fill(x, y, x + 56, y + 1, 0x775F7777);
        g.text(mc.font, "HP", x + 4, y + 4, anyInjury ? 0xFFE4E8E3 : 0xAAB3B8B4, false);

        int cx = x + 17; // mannequin origin
        mini(g, BodyPart.HEAD, cx + 8, y + 14, 7, 7);
        mini(g, BodyPart.CHEST, cx + 6, y + 23, 11, 11);
        mini(g, BodyPart.STOMACH, cx + 6, y + 35, 11, 5);
        mini(g, BodyPart.LEFT_ARM, cx + 1, y + 23, 4, 18);
        mini(g, BodyPart.RIGHT_ARM, cx + 18, y + 23, 4, 18);
        mini(g, BodyPart.LEFT_LEG, cx + 6, y + 42, 5, 12);
        mini(g, BodyPart.RIGHT_LEG, cx + 12, y + 42, 5, 12);

        if (anyInjury) {
            g.text(mc.font, "!", x + 43, y + 3, 0xFFFFBA6B, true);
        }
    }

    /**
     * Each block gets a 1px dark border first, then the colour fill inside it, then a bleeding pip
     * in the bottom-right corner and a fracture line down the middle, so the cues sit on top of
     * the fill.
     */
    private static void mini(GuiGraphicsExtractor g, BodyPart part, int x, int y, int w, int h) {
        g.fill(x - 1, y - 1, x + w + 1, y + h + 1, 0xCC12191E);
        g.fill(x, y, x + w, y + h, BodyVisual.hpColor(part, true));
        if (ClientBodyState.bleeding(part) > 0) {
            g.fill(x + w - 2, y + h - 3, x + w, y + h, 0xFFF03F44);
        }
        if (ClientBodyState.fractured(part)) {
            g.fill(x + w / 2, y + 2, x + w / 2 + 1, y + h - 2, 0xFFEEEEEE);
        }
    }
}
