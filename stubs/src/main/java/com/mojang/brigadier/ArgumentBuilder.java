// Stand-in for Brigadier's literal and argument builders, written from the mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.function.Predicate;

/**
 * One concrete builder here; Brigadier has separate literal and required-argument builder classes.
 */
public class ArgumentBuilder<S> {
    private final CommandNode<S> node;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.node = new CommandNode<>(name, type, source -> true, null);
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        node.addChild(child.build());
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        node.command = command;
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        node.requirement = requirement;
        return this;
    }

    CommandNode<S> build() {
        return node;
    }
}
