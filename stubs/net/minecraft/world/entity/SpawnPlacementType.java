// Stand-in for Minecraft's SpawnPlacementType: where a natural spawn may be placed (ground, lava, anywhere); a marker only.
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
