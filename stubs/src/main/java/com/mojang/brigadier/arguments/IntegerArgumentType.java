// Stand-in for Brigadier's IntegerArgumentType, written from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;
    private final int maximum;

    private IntegerArgumentType(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /**
     * Only this two-bound factory exists here; Brigadier also has integer() and integer(min).
     */
    public static IntegerArgumentType integer(int minimum, int maximum) {
        return new IntegerArgumentType(minimum, maximum);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        if (word.contains(".")) {
            throw new CommandSyntaxException("Invalid integer '" + word + "'");
        }
        return (int) ArgumentType.number(word, "Integer", minimum, maximum);
    }
}
