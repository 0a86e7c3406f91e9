// Stand-in for Brigadier's CommandNode: a literal word or a typed argument, with its children,
// requirement and command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private final Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.command = command;
    }

    public String getName() {
        return this.name;
    }

    public ArgumentType<?> getType() {
        return this.type;
    }

    public Command<S> getCommand() {
        return this.command;
    }

    public boolean canUse(S source) {
        return this.requirement.test(source);
    }

    public java.util.Collection<CommandNode<S>> getChildren() {
        return this.children.values();
    }

    public CommandNode<S> getChild(String name) {
        return this.children.get(name);
    }

    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = this.children.get(node.name);
        if (existing == null) {
            this.children.put(node.name, node);
        } else {
            // Merging keeps the existing node's command; Brigadier's addChild replaces it when the
            // incoming node has one, then merges the children.
            node.getChildren().forEach(existing::addChild);
        }
    }
}
