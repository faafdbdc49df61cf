/*
 * Implements treatment by medical item type. canApply decides whether an item can act on a zone,
 * autoTarget picks a zone when none is chosen, and apply rechecks canApply before changing the
 * BodyState. For some items apply also adds potion effects or vanilla health to the player. The
 * state is changed only in memory, so the caller must persist it, for example through
 * BodyStates.save.
 */
package dev.evvivio.traumacraft.health;

import dev.evvivio.traumacraft.item.MedicalItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

public final class MedicalAction {
  private MedicalAction() {}

  /**
   * Fractures are ignored here, so a serum cannot be used when only fractures remain.
   */
  private static boolean anyRecoverable(BodyState state) {
    for (BodyPart zone : BodyPart.values()) {
      if (state.health(zone) < zone.maximum || state.bleeding(zone) > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Heavy-bleed items need severity 2. The patch and compact kit need health strictly between 0
   * and maximum. The surgical kit only works on a zone at 0.
   */
  public static boolean canApply(BodyState state, MedicalItem.Type type, BodyPart part) {
    return switch (type) {
      case BANDAGE, COMPRESSION_WRAP -> state.bleeding(part) > 0;
      case HEMOSTATIC_GEL, TOURNIQUET -> state.bleeding(part) == 2;
      case SPLINT, FRACTURE_BRACE, BONE_MENDER -> state.fractured(part);
      case MEDKIT, FIELD_MEDKIT -> state.health(part) < part.maximum;
      case STERILE_PATCH, COMPACT_MEDKIT -> state.health(part) > 0f && state.health(part) < part.maximum;
      case TRAUMA_KIT -> state.health(part) < part.maximum || state.bleeding(part) > 0
          || state.fractured(part);
      case SURGICAL_KIT -> state.health(part) == 0f;
      case RECOVERY_SERUM -> anyRecoverable(state);
      case ADRENALINE_INJECTOR, GUARDIAN_INJECTOR, FOCUS_INJECTOR, ENDURANCE_INJECTOR -> true;
    };
  }

  /**
   * Follows canApply's condition for each type and returns null when no zone qualifies, so a null
   * result should be checked before calling apply.
   */
  public static BodyPart autoTarget(BodyState state, MedicalItem.Type type) {
    return switch (type) {
      case BANDAGE, COMPRESSION_WRAP -> state.mostBleeding();
      case HEMOSTATIC_GEL, TOURNIQUET -> {
        BodyPart target = null;
        for (BodyPart zone : BodyPart.values()) {
          if (state.bleeding(zone) == 2) {
            target = zone;
            break;
          }
        }
        yield target;
      }
      case SPLINT, FRACTURE_BRACE, BONE_MENDER -> state.firstFracture();
      case MEDKIT, FIELD_MEDKIT -> state.mostDamaged();
      // Like mostDamaged, but it skips zones at 0 health, which only the surgical kit treats; a
      // full zone is never picked because the search starts at 1.
      case STERILE_PATCH, COMPACT_MEDKIT -> {
        BodyPart result = null;
        float lowest = 1f;
        for (BodyPart zone : BodyPart.values()) {
          if (state.health(zone) > 0f && state.percent(zone) < lowest) {
            lowest = state.percent(zone);
            result = zone;
          }
        }
        yield result;
      }
      // Falls back from damage to bleeding to fracture, so a full-health zone that bleeds or is
      // broken is still found.
      case TRAUMA_KIT -> {
        BodyPart result = state.mostDamaged();
        if (result == null) {
          result = state.mostBleeding();
        }
        if (result == null) {
          result = state.firstFracture();
        }
        yield result;
      }
      case SURGICAL_KIT -> {
        BodyPart target = null;
        for (BodyPart zone : BodyPart.values()) {
          if (state.health(zone) == 0f) {
            target = zone;
            break;
          }
        }
        yield target;
      }
      // These types ignore the zone: the serum checks every zone and the injectors always apply,
      // so CHEST only serves as a non-null value.
      case RECOVERY_SERUM, ADRENALINE_INJECTOR, GUARDIAN_INJECTOR, FOCUS_INJECTOR,
          ENDURANCE_INJECTOR ->
          BodyPart.CHEST;
    };
  }

  public static boolean apply(Player player, BodyState state, MedicalItem.Type type,
      BodyPart part) {
    // A false result means neither the state nor the player was changed.
    if (!canApply(state, type, part)) {
      return false;
    }
    switch (type) {
      case BANDAGE:
        state.stopBleeding(part);
        break;
      case COMPRESSION_WRAP:
        state.stopBleeding(part);
        state.heal(part, 5f);
        break;
      case HEMOSTATIC_GEL:
        state.stopBleeding(part);
        state.heal(part, 15f);
        break;
      case TOURNIQUET:
        state.stopBleeding(part);
        break;
      case SPLINT:
        state.setFractured(part, false);
        break;
      case FRACTURE_BRACE:
        state.setFractured(part, false);
        state.heal(part, 10f);
        break;
      case BONE_MENDER:
        state.setFractured(part, false);
        state.heal(part, 25f);
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 200, 0));
        break;
      case MEDKIT:
        state.heal(part, 25f);
        break;
      // A stomach at 40 of 70 gets 42 but stops at 70; player.heal adds vanilla health separately
      // from zone health.
      case FIELD_MEDKIT:
        state.heal(part, 42f);
        state.stopBleeding(part);
        player.heal(2f);
        break;
      case STERILE_PATCH:
        state.heal(part, 10f);
        break;
      case COMPACT_MEDKIT:
        state.heal(part, 18f);
        break;
      case TRAUMA_KIT:
        state.heal(part, 60f);
        state.stopBleeding(part);
        state.setFractured(part, false);
        player.heal(6f);
        break;
      case SURGICAL_KIT:
        state.heal(part, 35f);
        state.stopBleeding(part);
        state.setFractured(part, false);
        break;
      case RECOVERY_SERUM:
        for (BodyPart zone : BodyPart.values()) {
          state.heal(zone, 8f);
        }
        // Durations are in ticks, so 300 is 15 seconds at the normal 20 ticks per second;
        // amplifier 0 is level I.
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 300, 0));
        break;
      case ADRENALINE_INJECTOR:
        player.addEffect(new MobEffectInstance(MobEffects.SPEED, 600, 1));
        player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 600, 0));
        break;
      case GUARDIAN_INJECTOR:
        player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 800, 0));
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 800, 1));
        break;
      case FOCUS_INJECTOR:
        player.addEffect(new MobEffectInstance(MobEffects.HASTE, 1800, 1));
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 1800, 0));
        break;
      case ENDURANCE_INJECTOR:
        player.addEffect(new MobEffectInstance(MobEffects.SPEED, 1200, 0));
        player.addEffect(new MobEffectInstance(MobEffects.JUMP_BOOST, 1200, 1));
        break;
    }
    return true;
  }
}
