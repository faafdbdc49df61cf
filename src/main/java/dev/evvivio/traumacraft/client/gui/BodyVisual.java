package dev.evvivio.traumacraft.client.gui;

import dev.evvivio.traumacraft.client.ClientBodyState;
import dev.evvivio.traumacraft.health.BodyPart;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * The coloured silhouette in the body panel of the inventory GUI, plus the hit-testing
 * used by the panel. Pure GUI primitives — no textures needed, the meaning is carried by
 * colour.
 */
public final class BodyVisual {

    private BodyVisual() {
    }

    /** A part's rectangle inside the visual, relative to its top-left corner. */
    public record Zone(BodyPart part, int x, int y, int width, int height) {
        /**
         * The test is half-open, so the right and bottom edges are outside. Zone offsets are
         * relative to left/top.
         */
        public boolean contains(int mx, int my, int left, int top) {
            return mx >= left + x && mx < left + x + width && my >= top + y && my < top + y + height;
        }
    }

    /**
     * The zones do not overlap, which is why hit() can return the first match. The whole figure
     * spans 36x91 pixels, and each zone gets a 1px outline beyond its rectangle.
     */
    private static final Zone[] ZONES = {
            new Zone(BodyPart.HEAD, 11, 0, 14, 15),
            new Zone(BodyPart.CHEST, 9, 18, 18, 23),
            new Zone(BodyPart.STOMACH, 9, 42, 18, 14),
            new Zone(BodyPart.LEFT_ARM, 0, 18, 8, 38),
            new Zone(BodyPart.RIGHT_ARM, 28, 18, 8, 38),
            new Zone(BodyPart.LEFT_LEG, 9, 59, 8, 32),
            new Zone(BodyPart.RIGHT_LEG, 19, 59, 8, 32),
    };

    /**
     * Returns null when the point is in no zone, including the gaps between zones.
     */
    public static BodyPart hit(int mx, int my, int left, int top) {
        for (Zone zone : ZONES) {
            if (zone.contains(mx, my, left, top)) {
                return zone.part();
            }
        }
        return null;
    }

    public static void draw(GuiGraphicsExtractor g, int left, int top, boolean withBackdrop) {
        for (Zone zone : ZONES) {
            int x = left + zone.x();
            int y = top + zone.y();
            int w = zone.width();
            int h = zone.height();

            int color = hpColor(zone.part(), withBackdrop);
            int shade = withBackdrop ? 0xA00A0F12 : 0xFF161B20;
            // The outline is one pixel larger on every side. The fill drawn over it leaves only a
            // 1px ring.
            g.fill(x - 1, y - 1, x + w + 1, y + h + 1, shade); // outline
            g.fill(x, y, x + w, y + h, color); // fill

            // simple shading so it reads as a torso, not a flat block
            int shine = withBackdrop ? 0x40FFFFFF : 0x55FFFFFF;
            g.fill(x, y, x + w, y + 2, shine);
            g.fill(x, y + 2, x + 2, y + h - 2, shine);

            if (ClientBodyState.fractured(zone.part())) { // crack cue: a light zigzag slash
                g.fill(x + w / 2 - 1, y + h / 2 - 2, x + w / 2 + 1, y + h / 2 + 2, 0xFFDDD6C9);
                g.fill(x + w / 2 + 1, y + h / 2 + 1, x + w / 2 + 3, y + h / 2 + 3, 0xFFE5E4E0);
            }
            if (ClientBodyState.bleeding(zone.part()) > 0) { // bleed cue: red pip in the corner
                g.fill(x + w - 4, y + h - 5, x + w - 2, y + h - 2, 0xFFF12B35);
            }
        }
    }

    /** Green (full) -> yellow -> orange -> red (nearly broken). */
    public static int hpColor(BodyPart part, boolean withBackdrop) {
        float f = ClientBodyState.fraction(part);
        int rgb;
        if (f <= 0.0F) {
            rgb = 0x323138; // broken
        } else if (f <= 0.15) {
            rgb = 0xB73D42; // critical
        } else if (f <= 0.4) {
            rgb = 0xD47A3C; // bad
        } else if (f <= 0.75) {
            rgb = 0xC7AE52; // worn
        } else {
            rgb = 0x70AA80; // healthy
        }
        return (withBackdrop ? 0xB0000000 : 0xFF000000) | rgb;
    }
}
