// Stand-in for Brigadier's LongArgumentType: a whole number within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class LongArgumentType implements ArgumentType<Long> {
    private final long minimum;
    private final long maximum;

    private LongArgumentType(long minimum, long maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static LongArgumentType longArg(long min) {
        return new LongArgumentType(min, Long.MAX_VALUE);
    }

    public static long getLong(CommandContext<?> context, String name) {
        return context.getArgument(name, Long.class);
    }

    /**
     * Parses a whole word, where Brigadier's parse reads from a StringReader and leaves any rest
     * of the input unread.
     */
    @Override
    public Long parse(String word) throws CommandSyntaxException {
        long value;
        try {
            value = Long.parseLong(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid long '" + word + "'");
        }
        if (value < this.minimum) {
            throw new CommandSyntaxException("Long must not be less than " + this.minimum + ", found " + value);
        }
        if (value > this.maximum) {
            throw new CommandSyntaxException("Long must not be more than " + this.maximum + ", found " + value);
        }
        return value;
    }
}
