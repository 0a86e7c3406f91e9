// Stand-in for Minecraft's StateHolder: one combination of property values of its owner; setValue
// answers the sibling state from the owner's state definition.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final Map<Property<?>, Map<Comparable<?>, S>> neighbours = new HashMap<>();

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(values);
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return this.values;
    }

    public boolean hasProperty(Property<?> property) {
        return this.values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
        }
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        Map<Comparable<?>, S> byValue = this.neighbours.get(property);
        if (byValue == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
        }
        S state = byValue.get(value);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner);
        }
        return state;
    }

    void putNeighbour(Property<?> property, Comparable<?> value, S state) {
        this.neighbours.computeIfAbsent(property, key -> new HashMap<>()).put(value, state);
    }

    @Override
    public String toString() {
        // Values print through their toString here, while Minecraft prints each one through its
        // property's getName(value).
        return this.owner + (this.values.isEmpty() ? "" : this.values.entrySet().stream()
                .map(entry -> entry.getKey().getName() + "=" + entry.getValue())
                .collect(Collectors.joining(",", "[", "]")));
    }
}
