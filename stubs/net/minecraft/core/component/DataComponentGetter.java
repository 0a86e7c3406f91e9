// Stand-in for Minecraft's DataComponentGetter: anything that answers a data component by its type.
package net.minecraft.core.component;

public interface DataComponentGetter {
    <T> T get(DataComponentType<? extends T> type);
}
