/*
 * Uses medical items from the main hand through console lines: a bandage treats the bleeding arm
 * and the stack loses one outside creative but not in creative, an injector grants absorption, and
 * an item with nothing to treat fails and stays in hand.
 */
package dev.evvivio.traumacraft.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.evvivio.traumacraft.Session;
import dev.evvivio.traumacraft.client.ClientBodyState;
import dev.evvivio.traumacraft.health.BodyPart;

import org.junit.jupiter.api.Test;

class MedicalItemTest {
    @Test
    void useTreatsTheTargetAndUsesOneUpOutsideCreative() throws Exception {
        Session session = new Session();
        // Two bandages and one use leave 1 in hand, and the sync passes the stopped bleed to the
        // client.
        String out = session.run("/trauma bleed right_arm 1", "tick 40", "give bandage 2", "use");
        assertTrue(out.contains("Treated: Right arm"));
        assertTrue(out.contains("main hand 1 traumacraft:bandage"));
        assertEquals(0, session.body().bleeding(BodyPart.RIGHT_ARM));
        assertEquals(0, ClientBodyState.bleeding(BodyPart.RIGHT_ARM));
        // In creative the count stays at 1 after use.
        assertTrue(session.run("creative on", "/trauma bleed head 1", "use").contains("main hand 1 traumacraft:bandage"));
        // The guardian injector grants 8 absorption.
        assertTrue(session.run("give guardian_injector", "use", "status").contains("absorption 8.0"));
    }

    @Test
    void nothingToTreatKeepsTheItem() throws Exception {
        // On a fresh body the medkit finds no target, so use returns FAIL and the item stays.
        String out = new Session().run("give medkit", "use");
        assertTrue(out.contains("Nothing to treat"));
        assertTrue(out.contains("Used: FAIL, main hand 1 traumacraft:medkit"));
    }
}
