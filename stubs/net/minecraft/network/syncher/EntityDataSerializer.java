// Stand-in for Minecraft's EntityDataSerializer: names the value type of a synched entity data slot; no wire format.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
