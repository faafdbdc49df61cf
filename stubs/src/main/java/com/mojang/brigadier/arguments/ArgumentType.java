// Stand-in for Brigadier's ArgumentType: parses one word of the command.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;

    /** Reads a plain decimal number, as Brigadier's reader does, and refuses it outside the bounds. */
    static double number(String word, String kind, Number minimum, Number maximum) throws CommandSyntaxException {
        if (!word.matches("-?[0-9]*\\.?[0-9]+")) {
            throw new CommandSyntaxException("Invalid " + kind.toLowerCase() + " '" + word + "'");
        }
        double value = Double.parseDouble(word);
        if (value < minimum.doubleValue()) {
            throw new CommandSyntaxException(kind + " must not be less than " + minimum + ", found " + word);
        }
        if (value > maximum.doubleValue()) {
            throw new CommandSyntaxException(kind + " must not be more than " + maximum + ", found " + word);
        }
        return value;
    }
}
