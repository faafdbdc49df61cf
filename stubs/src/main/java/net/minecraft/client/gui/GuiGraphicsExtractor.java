// Stand-in for Minecraft's GuiGraphicsExtractor: draws fills and text into one frame's image.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import net.minecraft.network.chat.Component;

/**
 * Glyphs come from the AWT monospaced font, so their shapes and widths differ from the game's
 * bitmap font.
 */
public class GuiGraphicsExtractor {
    private final BufferedImage image;
    private List<Component> tooltip;
    private int tooltipX;
    private int tooltipY;
    private Font tooltipFont;

    public GuiGraphicsExtractor(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public BufferedImage image() {
        return image;
    }

    public List<Component> tooltip() {
        return tooltip;
    }

    public int guiWidth() {
        return image.getWidth();
    }

    public int guiHeight() {
        return image.getHeight();
    }

    /** An ARGB fill, blended over what is already drawn. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }

    /** As in the game, glyphs stand 7 pixels above their baseline. */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        Graphics2D g = image.createGraphics();
        g.setFont(font.awt);
        if (shadow) {
            g.setColor(new Color(color & 0xFF000000 | (color & 0xFCFCFC) >> 2, true));
            g.drawString(text, x + 1, y + 8);
        }
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + 7);
        g.dispose();
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, text.getString(), x, y, color, shadow);
    }

    public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
        tooltip = lines;
        tooltipFont = font;
        tooltipX = x;
        tooltipY = y;
    }

    /** Drawn last in the frame, over everything: a dark box with one line a row. */
    public void drawTooltip() {
        if (tooltip == null) {
            return;
        }
        int width = tooltip.stream().mapToInt(line -> tooltipFont.width(line.getString())).max().orElse(0);
        // The box is never shifted to stay on screen, as the game's tooltip positioner does, so
        // tooltips near the right or top edge are clipped.
        int x = tooltipX + 12;
        int y = tooltipY - 12;
        fill(x - 3, y - 3, x + width + 3, y + tooltip.size() * 10 + 1, 0xF0100010);
        for (int i = 0; i < tooltip.size(); i++) {
            text(tooltipFont, tooltip.get(i), x, y + i * 10, 0xFFFFFFFF, true);
        }
    }
}
