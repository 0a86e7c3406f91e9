// Stand-in for Minecraft's PropertyDispatch: per value of one block state property, either the variants
// (initial) or a change to the variants picked so far (modify).
package net.minecraft.client.data.models.blockstates;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.world.level.block.state.properties.Property;

public final class PropertyDispatch<V, T extends Comparable<T>> {
    private final Property<T> property;
    final Map<String, V> values = new LinkedHashMap<>();

    private PropertyDispatch(Property<T> property) {
        this.property = property;
    }

    public static <T extends Comparable<T>> PropertyDispatch<MultiVariant, T> initial(Property<T> property) {
        return new PropertyDispatch<>(property);
    }

    public static <T extends Comparable<T>> PropertyDispatch<UnaryOperator<Variant>, T> modify(Property<T> property) {
        return new PropertyDispatch<>(property);
    }

    public PropertyDispatch<V, T> select(T value, V result) {
        // Selecting a value twice replaces the earlier entry here. Minecraft's dispatch throws
        // instead.
        this.values.put(this.property.getName() + "=" + this.property.getName(value), result);
        return this;
    }
}
