// Stand-in for Minecraft's Registry: objects by id, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

public final class Registry<T> {
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public T register(Identifier id, T value) {
        // Nothing freezes this registry, unlike the game's, which rejects registration once
        // frozen.
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        return value;
    }

    public T get(Identifier id) {
        return entries.get(id);
    }

    public Identifier getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Map<Identifier, T> entries() {
        return entries;
    }
}
