// Stand-in for Minecraft's DeltaTracker: the frame's partial-tick source; no members are used.
package net.minecraft.client;

public interface DeltaTracker {
}
