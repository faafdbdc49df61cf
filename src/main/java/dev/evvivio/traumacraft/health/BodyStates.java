/*
 * Stores a BodyState in the player's persistent data under one key. get builds a fresh state from
 * the tag on each call, so changes persist only after save writes them back. copy carries the tag
 * to a new player unless the transfer follows death, in which case the key is removed.
 */
package dev.evvivio.traumacraft.health;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public final class BodyStates {
  private static final String KEY = "traumacraft.body";

  private BodyStates() {}

  public static BodyState get(Player player) {
    BodyState state = new BodyState();
    CompoundTag tag = player.getPersistentData();
    if (tag.contains(KEY)) {
      state.deserializeNBT(tag.getCompoundOrEmpty(KEY));
    }
    return state;
  }

  public static void save(Player player, BodyState state) {
    player.getPersistentData().put(KEY, state.serializeNBT());
  }

  public static void copy(Player from, Player to, boolean death) {
    if (!death && from.getPersistentData().contains(KEY)) {
      to.getPersistentData().put(KEY, from.getPersistentData().getCompoundOrEmpty(KEY).copy());
    } else {
      to.getPersistentData().remove(KEY);
    }
  }
}
