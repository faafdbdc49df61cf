/*
 * Extends the vanilla inventory screen with a body panel on its right: a clickable silhouette
 * drawn by BodyVisual, plus one row per body part with a label, HP text, a bar and bleed and
 * fracture markers. Each background pass recomputes hovered, first from the silhouette and then
 * from the rows. extractRenderState reads hovered after its super call to build the tooltip. A
 * left or right click on a part sends an ApplyMedicalPacket with the part's ordinal when a
 * MedicalItem is carried on the cursor, and clicks on parts never reach the vanilla handler.
 */
package dev.evvivio.traumacraft.client.gui;

import dev.evvivio.traumacraft.client.ClientBodyState;
import dev.evvivio.traumacraft.health.BodyPart;
import dev.evvivio.traumacraft.item.MedicalItem;
import dev.evvivio.traumacraft.network.ApplyMedicalPacket;

import java.util.ArrayList;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * Replacement for vanilla's inventory screen: the crafting grid and armour column stay
 * vanilla, and a body panel is grafted on the right. Click a body part (or a row) to apply
 * the medical item you are carrying.
 */
public final class TraumaInventoryScreen extends InventoryScreen {

    /**
     * Places the panel just past vanilla's 176px-wide inventory background.
     */
    private static final int PANEL_X = 177; // relative to leftPos
    private static final int PANEL_W = 141;

    private BodyPart hovered;

    public TraumaInventoryScreen(Player player) {
        super(player);
    }

    @Override
    protected void init() {
        // super.init works out leftPos from the vanilla width, and overwriting it afterwards
        // centres the 320px span instead. Example: a width of 480 gives leftPos 80 and puts the
        // panel at x 257.
        super.init();
        // re-center so the inventory and the body panel are centred together
        this.leftPos = (this.width - 320) / 2;
    }

    private int panelX() {
        return this.leftPos + PANEL_X;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(g, mouseX, mouseY, partialTick);

        int px = panelX();
        int py = this.topPos;
        // These layered fills imitate the vanilla frame: a dark outer edge, a white highlight, a
        // grey face, then a dark shadow on the right.
        g.fill(px - 2, py, px + PANEL_W + 1, py + 166, 0xFF373737); // vanilla border
        g.fill(px - 1, py, px + PANEL_W, py + 165, 0xFFF7F7F7);
        g.fill(px, py + 1, px + PANEL_W, py + 165, 0xFFC6C6C6);
        g.fill(px + PANEL_W - 1, py + 1, px + PANEL_W, py + 165, 0xFF555555); // right shadow
        g.fill(px + 1, py + 16, px + PANEL_W - 3, py + 17, 0xFF777777); // divider

        g.text(this.font, Component.translatable("screen.traumacraft.body"), px + 7, py + 5, 0xFF373737, false);

        // body visual
        int visualLeft = px + 12;
        int visualTop = py + 43;
        g.fill(px + 5, py + 21, px + 55, py + 156, 0xFF5B6062);
        g.fill(px + 7, py + 23, px + 53, py + 154, 0xFF262B2C);
        BodyVisual.draw(g, visualLeft, visualTop, false);
        // The silhouette result is set first, and a row under the mouse in the loop below
        // overrides it.
        this.hovered = BodyVisual.hit(mouseX, mouseY, visualLeft, visualTop);

        // part list
        int listLeft = px + 59;
        BodyPart[] parts = BodyPart.values();
        for (int i = 0; i < parts.length; i++) {
            BodyPart part = parts[i];
            // Rows are 19px apart and 18px tall, so with the seven parts the last row starts at py
            // + 133.
            int rowY = py + 19 + i * 19;
            if (mouseX >= listLeft && mouseX < px + PANEL_W - 4 && mouseY >= rowY && mouseY < rowY + 18) {
                hovered = part;
            }
            // hovered == part highlights the row when either the row or the matching silhouette
            // zone is under the mouse.
            drawZone(g, part, listLeft, rowY, px + PANEL_W - 5, hovered == part);
        }

        g.text(this.font, Component.translatable("screen.traumacraft.drag_to_treat"), px + 6, py + 158, 0xFF5F5F5F, false);
    }

    private void drawZone(GuiGraphicsExtractor g, BodyPart part, int left, int top, int right, boolean hover) {
        if (hover) {
            g.fill(left - 2, top - 1, right + 2, top + 17, 0x559CBAA2);
        }
        String label = switch (part) {
            case HEAD -> "HEAD";
            case CHEST -> "CHEST";
            case STOMACH -> "ABDOMEN";
            case LEFT_ARM -> "L. ARM";
            case RIGHT_ARM -> "R. ARM";
            case LEFT_LEG -> "L. LEG";
            case RIGHT_LEG -> "R. LEG";
        };
        g.text(this.font, label, left, top, 0xFF414141, false);

        // HP is rounded for display, e.g. 7.6 of 10 shows as 8/10.
        String hp = Math.round(ClientBodyState.hp(part)) + "/" + part.maximum;
        g.text(this.font, hp, right - this.font.width(hp), top, 0xFF414141, false);

        int barW = right - left;
        g.fill(left, top + 11, left + barW, top + 16, 0xFF333333);       // frame
        g.fill(left + 1, top + 12, left + barW - 1, top + 15, 0xFF4A4F50); // track
        // The bar interior is barW - 2 wide and is scaled by the HP fraction, so 0 HP draws no
        // fill. Example: barW 77 at fraction 0.5 gives round(37.5) = 38.
        int fill = Math.round((barW - 2) * ClientBodyState.fraction(part));
        if (fill > 0) {
            g.fill(left + 1, top + 12, left + 1 + fill, top + 15, BodyVisual.hpColor(part, false));
        }

        if (ClientBodyState.bleeding(part) > 0) {
            g.fill(right - 8, top + 1, right - 5, top + 5, 0xFFE04343);
        }
        if (ClientBodyState.fractured(part)) {
            g.fill(right - 13, top + 1, right - 10, top + 5, 0xFFEEEEEE);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(g, mouseX, mouseY, partialTick);

        // No tooltip is shown when neither the silhouette nor a row is under the mouse.
        if (hovered == null) {
            return;
        }
        ArrayList<Component> tip = new ArrayList<>();
        tip.add(Component.literal(hovered.label));
        tip.add(Component.literal(String.format(Locale.ROOT, "HP: %.0f / %d",
                ClientBodyState.hp(hovered), hovered.maximum)));
        if (ClientBodyState.bleeding(hovered) > 0) {
            // ClientBodyState clamps bleeding to 0..2, so any positive value other than 2 reads as
            // light.
            tip.add(Component.literal(ClientBodyState.bleeding(hovered) == 2 ? "Heavy bleeding" : "Light bleeding"));
        }
        if (ClientBodyState.fractured(hovered)) {
            tip.add(Component.literal("Fracture"));
        }
        // The treat hint appears only when the cursor stack holds a MedicalItem, the same test
        // mouseClicked applies before sending.
        if (this.menu.getCarried().getItem() instanceof MedicalItem) {
            tip.add(Component.translatable("screen.traumacraft.click_to_treat"));
        }
        g.setComponentTooltipForNextFrame(this.font, tip, mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        // Only the primary and secondary buttons are checked, and other buttons go straight to
        // vanilla.
        if (click.button() == 0 || click.button() == 1) {
            BodyPart part = findPart((int) click.x(), (int) click.y());
            if (part != null) {
                if (this.menu.getCarried().getItem() instanceof MedicalItem) {
                    ClientPacketDistributor.sendToServer(new ApplyMedicalPacket(part.ordinal()));
                }
                // Returning true even without a medical item keeps the click from reaching
                // vanilla's slot handling.
                return true; // swallow clicks on body parts
            }
        }
        return super.mouseClicked(click, doubled);
    }

    private BodyPart findPart(int mx, int my) {
        int px = panelX();
        int py = this.topPos;
        // Uses the same origin offsets (12, 43) as extractBackground, so the hit areas match the
        // drawn silhouette and both must change together.
        BodyPart fromVisual = BodyVisual.hit(mx, my, px + 12, py + 43);
        if (fromVisual != null) {
            return fromVisual;
        }
        int listLeft = px + 59;
        // listLeft and the right bound match the row hover test in extractBackground.
        if (mx >= listLeft && mx < px + PANEL_W - 4 && my >= py + 19) {
            // Example: my = py+40 gives index 1, which is CHEST. The 18px check rejects the 1px
            // gap under each row, so my = py+37 returns null.
            int index = (my - py - 19) / 19;
            if (index >= 0 && index < BodyPart.values().length && my < py + 19 + index * 19 + 18) {
                return BodyPart.values()[index];
            }
        }
        return null;
    }
}
