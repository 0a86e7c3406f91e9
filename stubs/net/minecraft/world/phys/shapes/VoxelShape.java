// Stand-in for Minecraft's VoxelShape: a block's shape, as a full cube, nothing, or one box (in block units).
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    private final boolean empty;
    private AABB bounds = new AABB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);

    VoxelShape(boolean empty) {
        this.empty = empty;
    }

    VoxelShape(AABB bounds) {
        this(false);
        this.bounds = bounds;
    }

    /**
     * An empty shape gives 1 here, while Minecraft gives negative infinity.
     */
    public double max(Direction.Axis axis) {
        return axis == Direction.Axis.X ? this.bounds.maxX : axis == Direction.Axis.Y ? this.bounds.maxY : this.bounds.maxZ;
    }

    public boolean isEmpty() {
        return this.empty;
    }
}
