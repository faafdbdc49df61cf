// Stand-in for Brigadier's command tree node: a literal (no type) or an argument.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

final class CommandNode<S> {
    final String name;
    final ArgumentType<?> type;
    Predicate<S> requirement;
    Command<S> command;
    final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.command = command;
    }

    /** A child of a name already present merges into it: its command and children join the old node. */
    void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.putIfAbsent(node.name, node);
        if (existing != null) {
            if (node.command != null) {
                existing.command = node.command;
            }
            node.children.values().forEach(existing::addChild);
        }
    }
}
