// Stand-in for Minecraft's PathType: kinds of path nodes with vanilla's default malus (-1 = blocked).
package net.minecraft.world.level.pathfinder;

public enum PathType {
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WATER(8.0F), LAVA(-1.0F), FIRE(16.0F), FIRE_IN_NEIGHBOR(8.0F);

    private final float malus;

    PathType(float malus) {
        this.malus = malus;
    }

    public float getMalus() {
        return this.malus;
    }
}
