// Stand-in for Minecraft's CollisionContext: an entity's view of shapes; isAbove compares its feet with a shape's top.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    boolean isAbove(VoxelShape shape, BlockPos pos, boolean canAscend);

    static CollisionContext of(Entity entity) {
        double bottom = entity.getY();
        return (shape, pos, canAscend) -> bottom > pos.getY() + shape.max(Direction.Axis.Y) - 1.0E-5;
    }
}
