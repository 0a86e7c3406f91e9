// Stand-in for Minecraft's SpawnPlacementTypes: the placement kinds the mod uses, as plain markers.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    SpawnPlacementType ON_GROUND = new SpawnPlacementType() {
    };
    SpawnPlacementType IN_LAVA = new SpawnPlacementType() {
    };
    SpawnPlacementType NO_RESTRICTIONS = new SpawnPlacementType() {
    };
}
