// Stand-in for Minecraft's AttributeInstance: a base value and its modifiers, kept by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public AttributeModifier getModifier(Identifier id) {
        return modifiers.get(id);
    }

    public void removeModifier(Identifier id) {
        modifiers.remove(id);
    }

    public void addOrUpdateTransientModifier(AttributeModifier modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    /** Each ADD_MULTIPLIED_TOTAL modifier multiplies the value by (1 + amount). */
    public double getValue() {
        double value = attribute.defaultValue();
        for (AttributeModifier modifier : modifiers.values()) {
            value *= 1 + modifier.amount();
        }
        return value;
    }
}
