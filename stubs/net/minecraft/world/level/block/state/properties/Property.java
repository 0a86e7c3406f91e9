// Stand-in for Minecraft's Property: a named block state property with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Properties compare by identity here; Minecraft treats properties with an equal name and values
 * as equal.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public abstract List<T> getPossibleValues();

    public String getName(T value) {
        return String.valueOf(value);
    }

    @Override
    public String toString() {
        return this.name + this.getPossibleValues();
    }
}
