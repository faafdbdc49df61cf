// Stand-in for Brigadier's FloatArgumentType, written from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /**
     * Only this two-bound factory exists; Brigadier also has floatArg() and floatArg(min).
     */
    public static FloatArgumentType floatArg(float minimum, float maximum) {
        return new FloatArgumentType(minimum, maximum);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(String word) throws CommandSyntaxException {
        return (float) ArgumentType.number(word, "Float", minimum, maximum);
    }
}
