// Stand-in for Minecraft's CompoundTag, written from the mod's calls: typed values by key.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public void putByte(String key, byte value) {
        values.put(key, value);
    }

    /**
     * A boolean is kept as a Boolean, so getByteOr on it gives the fallback and getBooleanOr
     * ignores a byte, unlike the game, which stores booleans as bytes.
     */
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void put(String key, CompoundTag value) {
        values.put(key, value);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public CompoundTag getCompoundOrEmpty(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public float getFloatOr(String key, float fallback) {
        return values.get(key) instanceof Number n ? n.floatValue() : fallback;
    }

    public byte getByteOr(String key, byte fallback) {
        return values.get(key) instanceof Number n ? n.byteValue() : fallback;
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return values.get(key) instanceof Boolean b ? b : fallback;
    }

    /** Deep: nested tags are copied too, so the copy shares nothing with this tag. */
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }
}
