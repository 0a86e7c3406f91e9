// Stand-in for Minecraft's ProjectileUtil: finds what a projectile meets on this tick's move, by box overlap
// (the nearest matching entity, else a block with a collision shape at the end point); getEntityHitResult gives the
// first entity whose box (grown by the margin) a segment crosses. Blocks never stop a segment.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 motion = projectile.getDeltaMovement();
        Vec3 end = projectile.position().add(motion);
        Entity hit = projectile.level().getEntities(projectile, projectile.getBoundingBox().expandTowards(motion), filter)
                .stream().min(Comparator.comparingDouble(projectile::distanceToSqr)).orElse(null);
        if (hit != null) {
            return new EntityHitResult(hit);
        }
        BlockPos pos = BlockPos.containing(end.x, end.y, end.z);
        Direction face = Direction.getApproximateNearest(-motion.x, -motion.y, -motion.z);
        // Only the block at the end point is tested, and an entity found above wins even if a
        // block lies between. Minecraft traces blocks along the whole move, so a fast projectile
        // here can pass through a thin wall.
        if (projectile.level().getBlockState(pos).getCollisionShape(projectile.level(), pos).isEmpty()) {
            return BlockHitResult.miss(end, face, pos);
        }
        return new BlockHitResult(end, face, pos, false);
    }

    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter, float margin) {
        EntityHitResult nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : shooter.level().getEntities(shooter, area, filter)) {
            double t = segmentEntry(entity.getBoundingBox().inflate(margin), from, to);
            if (t >= 0.0 && t < nearestDistance) {
                nearestDistance = t;
                nearest = new EntityHitResult(entity, from.add(to.subtract(from).scale(t)));
            }
        }
        return nearest;
    }

    private static double segmentEntry(AABB box, Vec3 from, Vec3 to) {
        double[] start = {from.x, from.y, from.z};
        double[] delta = {to.x - from.x, to.y - from.y, to.z - from.z};
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) {
                    return -1.0;
                }
            } else {
                double a = (min[axis] - start[axis]) / delta[axis];
                double b = (max[axis] - start[axis]) / delta[axis];
                enter = Math.max(enter, Math.min(a, b));
                exit = Math.min(exit, Math.max(a, b));
            }
        }
        return enter <= exit ? enter : -1.0;
    }
}
