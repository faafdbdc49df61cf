/*
 * Holds one player's per-zone health, bleeding severity (0 to 2) and fracture flags in parallel
 * arrays indexed by BodyPart ordinal. Mutators clamp values and raise a dirty flag, which
 * takeDirty reads and clears so a caller can act only after changes. Query helpers pick zones for
 * treatment, and serializeNBT/deserializeNBT convert to and from a compound tag keyed by constant
 * name.
 */
package dev.evvivio.traumacraft.health;

import net.minecraft.nbt.CompoundTag;

public final class BodyState {
  /**
   * All three arrays are sized by the enum and indexed by ordinal, so each zone's entries line up.
   */
  private final float[] health = new float[BodyPart.values().length];
  private final byte[] bleeding = new byte[BodyPart.values().length];
  private final boolean[] fractured = new boolean[BodyPart.values().length];
  private boolean dirty;

  public BodyState() {
    reset();
  }

  public float health(BodyPart part) {
    return health[part.ordinal()];
  }

  public int bleeding(BodyPart part) {
    return bleeding[part.ordinal()];
  }

  public boolean fractured(BodyPart part) {
    return fractured[part.ordinal()];
  }

  /**
   * Fraction of maximum, from 0 to 1: a stomach at 35 of 70 gives 0.5.
   */
  public float percent(BodyPart part) {
    return health(part) / part.maximum;
  }

  public boolean hasBleeding() {
    for (byte value : bleeding) {
      if (value > 0) {
        return true;
      }
    }
    return false;
  }

  public boolean hasInjury() {
    for (BodyPart part : BodyPart.values()) {
      if (health(part) < part.maximum || bleeding(part) > 0 || fractured(part)) {
        return true;
      }
    }
    return false;
  }

  public boolean hasFracturedLeg() {
    return fractured(BodyPart.LEFT_LEG) || fractured(BodyPart.RIGHT_LEG);
  }

  /**
   * A fractured leg gives 0.42; otherwise the weaker leg decides: 10 of 65 (about 0.15) gives
   * 0.32, 30 of 65 (about 0.46) gives 0.16, and 0.5 or more gives 0.
   */
  public float legPenalty() {
    if (hasFracturedLeg()) {
      return 0.42f;
    }
    float leg = Math.min(percent(BodyPart.LEFT_LEG), percent(BodyPart.RIGHT_LEG));
    return leg < 0.2f ? 0.32f : leg < 0.5f ? 0.16f : 0f;
  }

  public void damage(BodyPart part, float value) {
    if (value <= 0f) {
      return;
    }
    int i = part.ordinal();
    health[i] = Math.max(0f, health[i] - value);
    dirty = true;
  }

  public void setBleeding(BodyPart part, int severity) {
    int i = part.ordinal();
    // Severity only rises and is capped at 2: at 1, a request for 0 keeps 1 and a request for 5
    // stores 2; lowering goes through stopBleeding.
    byte updated = (byte) Math.min(2, Math.max(bleeding[i], severity));
    if (bleeding[i] != updated) {
      bleeding[i] = updated;
      dirty = true;
    }
  }

  public void stopBleeding(BodyPart part) {
    bleeding[part.ordinal()] = 0;
    dirty = true;
  }

  public void setFractured(BodyPart part, boolean value) {
    fractured[part.ordinal()] = value;
    dirty = true;
  }

  /**
   * Returns false without marking dirty when amount is not positive or the zone is already full.
   */
  public boolean heal(BodyPart part, float amount) {
    if (amount <= 0f || health(part) >= part.maximum) {
      return false;
    }
    int i = part.ordinal();
    health[i] = Math.min(part.maximum, health[i] + amount);
    dirty = true;
    return true;
  }

  /**
   * Lowest fraction wins, with ties going to the earlier constant; returns null when every zone is
   * full, because the search starts at 1.
   */
  public BodyPart mostDamaged() {
    BodyPart target = null;
    float lowest = 1f;
    for (BodyPart part : BodyPart.values()) {
      if (percent(part) < lowest) {
        lowest = percent(part);
        target = part;
      }
    }
    return target;
  }

  /**
   * Picks the zone the same way as mostDamaged, then adds amount clamped to the maximum.
   */
  public boolean healMostDamaged(float amount) {
    BodyPart target = null;
    float worst = 1f;
    for (BodyPart part : BodyPart.values()) {
      float fraction = percent(part);
      if (fraction < worst) {
        worst = fraction;
        target = part;
      }
    }
    if (target == null) {
      return false;
    }
    int i = target.ordinal();
    health[i] = Math.min(target.maximum, health[i] + amount);
    dirty = true;
    return true;
  }

  public BodyPart mostBleeding() {
    BodyPart found = null;
    int max = 0;
    for (BodyPart part : BodyPart.values()) {
      if (bleeding(part) > max) {
        max = bleeding(part);
        found = part;
      }
    }
    return found;
  }

  public BodyPart firstFracture() {
    for (BodyPart part : BodyPart.values()) {
      if (fractured(part)) {
        return part;
      }
    }
    return null;
  }

  public void reset() {
    for (BodyPart part : BodyPart.values()) {
      int i = part.ordinal();
      health[i] = part.maximum;
      bleeding[i] = 0;
      fractured[i] = false;
    }
    dirty = true;
  }

  /**
   * Reports whether anything changed since the last call and clears the flag, so each change is
   * seen once.
   */
  public boolean takeDirty() {
    boolean result = dirty;
    dirty = false;
    return result;
  }

  public CompoundTag serializeNBT() {
    CompoundTag result = new CompoundTag();
    for (BodyPart part : BodyPart.values()) {
      CompoundTag zone = new CompoundTag();
      zone.putFloat("hp", health(part));
      zone.putByte("bleed", bleeding[part.ordinal()]);
      zone.putBoolean("fracture", fractured(part));
      result.put(part.name(), zone);
    }
    return result;
  }

  public void deserializeNBT(CompoundTag nbt) {
    // Resetting first means zones absent from the tag come back full with no bleeding or fracture;
    // stored values are clamped to valid ranges.
    reset();
    for (BodyPart part : BodyPart.values()) {
      if (nbt.contains(part.name())) {
        CompoundTag zone = nbt.getCompoundOrEmpty(part.name());
        int i = part.ordinal();
        health[i] = Math.max(0f, Math.min(part.maximum, zone.getFloatOr("hp", part.maximum)));
        bleeding[i] = (byte) Math.max(0, Math.min(2, zone.getByteOr("bleed", (byte) 0)));
        fractured[i] = zone.getBooleanOr("fracture", false);
      }
    }
    dirty = true;
  }
}
