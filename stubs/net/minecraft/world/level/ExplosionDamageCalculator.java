// Stand-in for Minecraft's ExplosionDamageCalculator: decides what an explosion breaks and whom it
// hurts; defaults break and hurt everything, with damage growing with exposure and radius.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class ExplosionDamageCalculator {
    public boolean shouldBlockExplode(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state, float power) {
        return true;
    }

    public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
        return true;
    }

    /**
     * Minecraft scales its seen fraction by the distance falloff itself, but this takes exposure
     * already scaled.
     */
    public float getEntityDamageAmount(Explosion explosion, Entity entity, float exposure) {
        float diameter = explosion.radius() * 2.0F;
        return (exposure * exposure + exposure) / 2.0F * 7.0F * diameter + 1.0F;
    }
}
