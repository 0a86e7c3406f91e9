// Stand-in for Brigadier's CommandDispatcher: holds the command tree and runs a command line through
// it, word by word; nodes whose requirement the source fails are not seen.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        this.root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() {
        return this.root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = this.root;
        Map<String, Object> arguments = new HashMap<>();
        // Splitting the input on whitespace gives each argument node exactly one word, unlike
        // Brigadier, whose argument types read from a StringReader and can take quoted or greedy
        // strings that span spaces.
        for (String word : input.trim().split("\\s+")) {
            node = this.next(node, word, source, arguments);
        }
        if (node == this.root || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private CommandNode<S> next(CommandNode<S> node, String word, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        CommandSyntaxException failure = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (child.getType() == null) {
                if (child.getName().equals(word)) {
                    return child;
                }
                continue;
            }
            try {
                arguments.put(child.getName(), child.getType().parse(word));
                return child;
            } catch (CommandSyntaxException e) {
                failure = e;
            }
        }
        throw failure != null ? failure : new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
    }
}
