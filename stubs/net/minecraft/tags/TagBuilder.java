// Stand-in for Minecraft's TagBuilder: the element ids of one tag file, in the order added.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class TagBuilder {
    /**
     * Keeps bare ids, where Minecraft's builder keeps TagEntry values.
     */
    private final List<Identifier> entries = new ArrayList<>();

    public TagBuilder addElement(Identifier id) {
        this.entries.add(id);
        return this;
    }

    public List<Identifier> build() {
        return List.copyOf(this.entries);
    }
}
