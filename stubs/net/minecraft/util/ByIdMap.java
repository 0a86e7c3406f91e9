// Stand-in for Minecraft's ByIdMap: id -> value lookup over a contiguous id range; out-of-range ids give the first value.
package net.minecraft.util;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class ByIdMap {
    public enum OutOfBoundsStrategy {
        ZERO
    }

    @SuppressWarnings("unchecked")
    public static <T> IntFunction<T> continuous(ToIntFunction<T> idGetter, T[] values, OutOfBoundsStrategy strategy) {
        T[] byId = (T[]) new Object[values.length];
        for (T value : values) {
            // Duplicate or missing ids are not rejected here, unlike Minecraft, which throws.
            byId[idGetter.applyAsInt(value)] = value;
        }
        return id -> id >= 0 && id < byId.length ? byId[id] : byId[0];
    }
}
