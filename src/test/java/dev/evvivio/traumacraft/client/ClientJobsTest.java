/*
 * Drives the client side through console lines and checks what reaches it: ClientBodyState after
 * syncs, HUD pixels in rendered frames, and the inventory screen's body panel with its tooltips
 * and click-to-treat. Server-side changes show on the client only after a sync, which these tests
 * expect on the 40th tick, so most runs tick 40 before reading client state. Clicks on the panel
 * change the server body, which is then compared with the synced client copy.
 */
package dev.evvivio.traumacraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.evvivio.traumacraft.Session;
import dev.evvivio.traumacraft.client.gui.TraumaInventoryScreen;
import dev.evvivio.traumacraft.health.BodyPart;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The GUI is 427x240: the HUD box starts at (56, 172), the body panel at (230, 37). */
class ClientJobsTest {
    /**
     * Takes the image of a freshly rendered client frame; the pixel coordinates below are read
     * against the 427x240 GUI.
     */
    private static BufferedImage frame() {
        return Minecraft.getInstance().frame(0, 0).image();
    }

    @Test
    void syncReachesTheClientEveryFortyTicks() throws Exception {
        Session session = new Session();
        // After 39 ticks no sync has run, so the client still shows the head at its full 35.
        session.run("/trauma hit head 10", "/trauma fracture left_arm", "tick 39");
        assertEquals(35f, ClientBodyState.hp(BodyPart.HEAD));
        // The 40th tick syncs: 35 - 10 = 25, and the fracture arrives with it.
        session.run("tick");
        assertEquals(25f, ClientBodyState.hp(BodyPart.HEAD));
        assertTrue(ClientBodyState.fractured(BodyPart.LEFT_ARM));
    }

    @Test
    void hudFollowsHealthAndHidesBeforeSyncAndUnderScreens() throws Exception {
        Session session = new Session();
        // A pixel inside the HUD box whose colour changes once the head is hurt and synced.
        int healthyHead = frame().getRGB(84, 189);
        session.run("/trauma hit head 30", "tick 40");
        assertNotEquals(healthyHead, frame().getRGB(84, 189));

        // Logging out clears the received flag; the HUD pixel then matches (10, 189), which is
        // outside the box, so the HUD is not drawn at all.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertFalse(ClientBodyState.hasReceived());
        assertEquals(frame().getRGB(10, 189), frame().getRGB(84, 189));

        // Relogging brings a new sync, yet with the inventory open the HUD pixel at (60, 230)
        // matches the outside pixel at (10, 230), so a screen hides the HUD.
        session.run("relog", "inventory");
        assertTrue(ClientBodyState.hasReceived());
        BufferedImage underScreen = frame();
        assertEquals(underScreen.getRGB(10, 230), underScreen.getRGB(60, 230));
    }

    @Test
    void inventoryShowsTheBodyPanelAndTooltips(@TempDir Path dir) throws Exception {
        Session session = new Session();
        // The tooltips expected below place the left-arm row at (300, 115) and the head at (256,
        // 85); the arm still shows 60 / 60, so the light bleed has cost it no part HP.
        String out = session.run("/trauma bleed left_arm 1", "tick 40", "inventory", "carry bandage",
                "hover 300 115", "screenshot " + dir.resolve("row.png"), "hover 256 85", "screenshot " + dir.resolve("head.png"));
        assertTrue(out.contains("Opened TraumaInventoryScreen"));
        assertTrue(Minecraft.getInstance().gui.screen() instanceof TraumaInventoryScreen);
        assertTrue(out.contains("tooltip [Left arm, HP: 60 / 60, Light bleeding, Click to treat this part]"));
        assertTrue(out.contains("tooltip [Head, HP: 35 / 35, Click to treat this part]"));
    }

    @Test
    void clickTreatsThePartOnTheServerAndSyncsBack() throws Exception {
        Session session = new Session();
        // Two bandages are carried: the arm click uses one, leaving 1 on the cursor, and the head
        // click uses the last.
        session.run("/trauma bleed left_arm 1", "/trauma bleed head 2", "tick 40", "inventory", "carry bandage 2");
        assertTrue(session.run("click 300 115").contains("Click taken, cursor 1 traumacraft:bandage"));
        assertEquals(0, session.body().bleeding(BodyPart.LEFT_ARM));
        assertEquals(0, ClientBodyState.bleeding(BodyPart.LEFT_ARM));
        assertTrue(session.run("click 256 85").contains("cursor empty"));
        // The two bleeds were the only injuries, so the client copy is clean once the sync comes
        // back.
        assertFalse(ClientBodyState.hasAnyInjuries());
    }

    @Test
    void clicksInARowGapOrWithoutMedicineChangeNothing() throws Exception {
        Session session = new Session();
        session.run("/trauma bleed left_arm 1", "inventory", "carry bandage");
        // y = 112 falls in a gap between panel rows, so the click is refused and the bandage stays
        // on the cursor.
        assertTrue(session.run("click 300 112").contains("Click not taken, cursor 1 traumacraft:bandage"));
        // Sterile fabric is not medicine: the click is taken over the arm row, yet the bleed stays
        // at 1.
        assertTrue(session.run("carry sterile_fabric", "click 300 115").contains("Click taken, cursor 1 traumacraft:sterile_fabric"));
        assertEquals(1, session.body().bleeding(BodyPart.LEFT_ARM));
    }
}
