// Stand-in for Minecraft's DataComponentType: the key of one kind of item data component; no codecs.
package net.minecraft.core.component;

public interface DataComponentType<T> {
}
