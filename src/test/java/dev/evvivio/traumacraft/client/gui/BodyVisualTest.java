/*
 * Checks BodyVisual.hit, which maps a point to the body part drawn with its corner at the last two
 * arguments, (100, 200), and gives null for points in the gaps between zones.
 */
package dev.evvivio.traumacraft.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.evvivio.traumacraft.health.BodyPart;

import org.junit.jupiter.api.Test;

class BodyVisualTest {
    @Test
    void hitFindsZonesAndMissesTheGaps() {
        // As offsets from (100, 200): head at (11, 0), left arm (7, 55), stomach (26, 55), right
        // leg (19, 90).
        assertEquals(BodyPart.HEAD, BodyVisual.hit(111, 200, 100, 200));
        assertEquals(BodyPart.LEFT_ARM, BodyVisual.hit(107, 255, 100, 200));
        assertEquals(BodyPart.RIGHT_ARM, BodyVisual.hit(128, 218, 100, 200));
        assertEquals(BodyPart.STOMACH, BodyVisual.hit(126, 255, 100, 200));
        assertEquals(BodyPart.RIGHT_LEG, BodyVisual.hit(119, 290, 100, 200));
        assertNull(BodyVisual.hit(108, 230, 100, 200)); // between left arm and chest
        assertNull(BodyVisual.hit(110, 257, 100, 200)); // between stomach and legs
        assertNull(BodyVisual.hit(117, 270, 100, 200)); // between the legs
        assertNull(BodyVisual.hit(111, 215, 100, 200)); // under the head
    }
}
