/*
 * Exercises BodyState on its own: the leg penalty set by the weaker leg and by fractures, bleeding
 * that only rises and caps at 2, NBT loading that clamps values and resets parts missing from the
 * tag, and mostDamaged ranked by health fraction.
 */
package dev.evvivio.traumacraft.health;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class BodyStateTest {
  @Test
  void legPenaltyFollowsTheWeakerLegAndFractures() {
    BodyState state = new BodyState();
    assertEquals(0f, state.legPenalty());
    state.damage(BodyPart.RIGHT_LEG, 35); // 30 of 65
    // The penalty follows the lower leg: 30/65 gives 0.16 and 10/65 gives 0.32; a fracture on the
    // other leg then raises it to 0.42.
    assertEquals(0.16f, state.legPenalty());
    state.damage(BodyPart.RIGHT_LEG, 20); // 10 of 65
    assertEquals(0.32f, state.legPenalty());
    state.setFractured(BodyPart.LEFT_LEG, true);
    assertEquals(0.42f, state.legPenalty());
  }

  @Test
  void bleedingRisesOnlyAndIsCappedAtTwo() {
    BodyState state = new BodyState();
    // 5 is capped to 2, and the later 1 is ignored because setBleeding never lowers a level.
    state.setBleeding(BodyPart.HEAD, 5);
    state.setBleeding(BodyPart.HEAD, 1);
    assertEquals(2, state.bleeding(BodyPart.HEAD));
    assertEquals(BodyPart.HEAD, state.mostBleeding());
  }

  @Test
  void deserializeClampsAndRestoresMissingParts() {
    CompoundTag zone = new CompoundTag();
    zone.putFloat("hp", 500f);
    zone.putByte("bleed", (byte) 9);
    CompoundTag low = new CompoundTag();
    low.putFloat("hp", -5f);
    low.putBoolean("fracture", true);
    CompoundTag tag = new CompoundTag();
    tag.put("CHEST", zone);
    tag.put("HEAD", low);
    BodyState state = new BodyState();
    state.damage(BodyPart.STOMACH, 10);
    // Chest hp 500 clamps to its 85 and bleed 9 to 2; head -5 clamps to 0 and keeps its fracture;
    // the stomach, absent from the tag, goes back to a full 70 rather than the 60 it had.
    state.deserializeNBT(tag);
    assertEquals(85f, state.health(BodyPart.CHEST));
    assertEquals(2, state.bleeding(BodyPart.CHEST));
    assertEquals(0f, state.health(BodyPart.HEAD));
    assertTrue(state.fractured(BodyPart.HEAD));
    assertEquals(70f, state.health(BodyPart.STOMACH));
  }

  @Test
  void mostDamagedIsNullWhenFull() {
    BodyState state = new BodyState();
    // With every part at full health, no part counts as damaged.
    assertNull(state.mostDamaged());
    state.damage(BodyPart.HEAD, 7); // 0.8
    state.damage(BodyPart.CHEST, 85 * 0.3f); // 0.7
    // The chest is ranked by its lower health fraction.
    assertEquals(BodyPart.CHEST, state.mostDamaged());
  }
}
