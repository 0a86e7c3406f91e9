// Stand-in for Minecraft's HeightProvider: picks a y level in world generation (not evaluated here).
package net.minecraft.world.level.levelgen.heightproviders;

public abstract class HeightProvider {
}
