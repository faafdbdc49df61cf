/*
 * Enumerates the seven tracked body zones, each with a fixed maximum health and a display label.
 */
package dev.evvivio.traumacraft.health;

import java.util.Locale;

public enum BodyPart {
  HEAD(35, "Head"), CHEST(85, "Chest"), STOMACH(70, "Stomach"), LEFT_ARM(60, "Left arm"),
  RIGHT_ARM(60, "Right arm"), LEFT_LEG(65, "Left leg"), RIGHT_LEG(65, "Right leg");

  public final int maximum;
  public final String label;

  BodyPart(int maximum, String label) {
    this.maximum = maximum;
    this.label = label;
  }

  /**
   * Case-insensitive lookup by constant name: "left_leg" gives LEFT_LEG, and an unknown name gives
   * null instead of throwing.
   */
  public static BodyPart parse(String name) {
    try {
      return valueOf(name.toUpperCase(Locale.ROOT));
    } catch (IllegalArgumentException ignored) {
      return null;
    }
  }

  public boolean isLeg() {
    return this == LEFT_LEG || this == RIGHT_LEG;
  }
}
