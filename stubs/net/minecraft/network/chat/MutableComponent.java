// Stand-in for Minecraft's MutableComponent: text (or a translation key; arguments are dropped),
// the formats applied to it and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<ChatFormatting> formats = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public List<ChatFormatting> getFormats() {
        return this.formats;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        // Formats pile up in order here, while Minecraft merges them into one style where a later
        // color replaces an earlier one.
        this.formats.addAll(List.of(formats));
        return this;
    }

    public MutableComponent append(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(this.text);
        copy.formats.addAll(this.formats);
        copy.siblings.addAll(this.siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(this.text);
        this.siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    @Override
    public String toString() {
        return this.getString();
    }
}
