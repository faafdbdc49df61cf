// Stand-in for Minecraft's Component: literal text, or a key resolved from the lang file.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class Component {
    private final String text;
    private final Object[] args;
    private final boolean translate;

    private Component(String text, Object[] args, boolean translate) {
        this.text = text;
        this.args = args;
        this.translate = translate;
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0], false);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, true);
    }

    public String getString() {
        // String.format throws on a malformed pattern or a missing argument, where the game falls
        // back to the raw translated text.
        return translate ? String.format(Language.getOrDefault(text), args) : text;
    }

    @Override
    public String toString() {
        return getString();
    }
}
