// Stand-in for Brigadier's CommandDispatcher: the command tree, and running one typed line on it.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null);

    public void register(ArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    /**
     * Walks the tree a word at a time; children the source may not use are passed over. The
     * error of an argument that refused the word is thrown when nothing else matched it.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        for (String word : input.trim().split(" +")) {
            CommandNode<S> next = null;
            CommandSyntaxException refused = null;
            for (CommandNode<S> child : node.children.values()) {
                if (!child.requirement.test(source)) {
                    continue;
                }
                if (child.type == null && child.name.equals(word)) {
                    next = child;
                } else if (child.type != null) {
                    try {
                        arguments.put(child.name, child.type.parse(word));
                        next = child;
                    } catch (CommandSyntaxException e) {
                        refused = e;
                    }
                }
                if (next != null) {
                    break;
                }
            }
            if (next == null && refused != null) {
                throw refused;
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            }
            node = next;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
