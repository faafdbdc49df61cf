/*
 * Checks MedicalAction's three calls on a bare BodyState: autoTarget picks the part an item type
 * would treat, canApply says whether it may treat a given part, and apply changes the body and the
 * player's effects and reports success. The state is built fresh, not taken from the player, so
 * the player serves only to receive effects. The tests take the item groups in turn: bleeding
 * items, fracture items, healing kits, the trauma kit's fallback, the serum and an injector.
 */
package dev.evvivio.traumacraft.health;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.evvivio.traumacraft.Session;
import dev.evvivio.traumacraft.item.MedicalItem.Type;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

class MedicalActionTest {
  @Test
  void bleedingItemsStopBleedingAndHeavyOnesRefuseLightBleeding() throws Exception {
    Player player = new Session().game.player();
    BodyState state = new BodyState();
    state.setBleeding(BodyPart.LEFT_ARM, 1);
    state.damage(BodyPart.LEFT_ARM, 20);
    // The tourniquet and the hemostatic gel refuse a level-1 bleed; the compression wrap takes it.
    assertNull(MedicalAction.autoTarget(state, Type.TOURNIQUET));
    assertFalse(MedicalAction.apply(player, state, Type.HEMOSTATIC_GEL, BodyPart.LEFT_ARM));
    assertEquals(1, state.bleeding(BodyPart.LEFT_ARM));
    assertEquals(BodyPart.LEFT_ARM, MedicalAction.autoTarget(state, Type.COMPRESSION_WRAP));
    assertTrue(MedicalAction.apply(player, state, Type.COMPRESSION_WRAP, BodyPart.LEFT_ARM));
    assertEquals(0, state.bleeding(BodyPart.LEFT_ARM));
    // The wrap also heals the arm: 60 - 20 = 40, then +5 to 45.
    assertEquals(45f, state.health(BodyPart.LEFT_ARM));
    // With the bleed gone, the bandage has nothing to treat there.
    assertFalse(MedicalAction.canApply(state, Type.BANDAGE, BodyPart.LEFT_ARM));
  }

  @Test
  void fractureItemsSetTheFirstBrokenBone() throws Exception {
    Player player = new Session().game.player();
    BodyState state = new BodyState();
    state.setFractured(BodyPart.RIGHT_LEG, true);
    assertEquals(BodyPart.RIGHT_LEG, MedicalAction.autoTarget(state, Type.BONE_MENDER));
    assertTrue(MedicalAction.apply(player, state, Type.BONE_MENDER, BodyPart.RIGHT_LEG));
    assertFalse(state.fractured(BodyPart.RIGHT_LEG));
    assertTrue(player.getActiveEffects().containsKey(MobEffects.ABSORPTION));
    // The bone mender clears the fracture and grants 4 absorption.
    assertEquals(4f, player.getAbsorptionAmount());
  }

  @Test
  void healingKitsPickPartsByHealthAndOnlyTheSurgicalKitTakesZero() throws Exception {
    Player player = new Session().game.player();
    BodyState state = new BodyState();
    // The head drops to 0 of 35 and the stomach to 35 of 70.
    state.damage(BodyPart.HEAD, 35);
    state.damage(BodyPart.STOMACH, 35);
    assertEquals(BodyPart.HEAD, MedicalAction.autoTarget(state, Type.MEDKIT));
    assertEquals(BodyPart.STOMACH, MedicalAction.autoTarget(state, Type.STERILE_PATCH));
    // A part at zero refuses the compact medkit; the surgical kit treats it and brings the head
    // back to its full 35.
    assertFalse(MedicalAction.canApply(state, Type.COMPACT_MEDKIT, BodyPart.HEAD));
    assertEquals(BodyPart.HEAD, MedicalAction.autoTarget(state, Type.SURGICAL_KIT));
    assertTrue(MedicalAction.apply(player, state, Type.SURGICAL_KIT, BodyPart.HEAD));
    assertEquals(35f, state.health(BodyPart.HEAD));
    // The surgical kit is refused on the stomach, which is hurt but above zero.
    assertFalse(MedicalAction.canApply(state, Type.SURGICAL_KIT, BodyPart.STOMACH));
  }

  @Test
  void traumaKitFallsBackFromDamageToBleedingToFracture() {
    BodyState state = new BodyState();
    // Each injury is added in reverse order of priority: a fracture is chosen only alone, bleeding
    // beats it, and damage beats both.
    state.setFractured(BodyPart.LEFT_ARM, true);
    assertEquals(BodyPart.LEFT_ARM, MedicalAction.autoTarget(state, Type.TRAUMA_KIT));
    state.setBleeding(BodyPart.CHEST, 1);
    assertEquals(BodyPart.CHEST, MedicalAction.autoTarget(state, Type.TRAUMA_KIT));
    state.damage(BodyPart.HEAD, 1);
    assertEquals(BodyPart.HEAD, MedicalAction.autoTarget(state, Type.TRAUMA_KIT));
  }

  @Test
  void serumHealsEveryPartAndInjectorsAlwaysApply() throws Exception {
    Player player = new Session().game.player();
    BodyState state = new BodyState();
    // On a full body the serum has nothing to heal and is refused.
    assertFalse(MedicalAction.canApply(state, Type.RECOVERY_SERUM, BodyPart.CHEST));
    state.damage(BodyPart.HEAD, 20);
    state.damage(BodyPart.LEFT_LEG, 5);
    // Applied to the chest, it still heals other parts: head 15 to 23 (+8), left leg 60 up to its
    // 65 maximum.
    assertTrue(MedicalAction.apply(player, state, Type.RECOVERY_SERUM, BodyPart.CHEST));
    assertEquals(23f, state.health(BodyPart.HEAD));
    assertEquals(65f, state.health(BodyPart.LEFT_LEG));
    // The focus injector applies and grants regeneration and night vision.
    assertTrue(MedicalAction.apply(player, state, Type.FOCUS_INJECTOR, BodyPart.CHEST));
    assertTrue(player.getActiveEffects().containsKey(MobEffects.REGENERATION));
    assertTrue(player.getActiveEffects().containsKey(MobEffects.NIGHT_VISION));
  }
}
