/*
 * Defines a block that burns living entities inside its space, skipping blazes, striders and
 * anything with fire resistance.
 */
package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class RawFireriteBlock extends Block {
    public RawFireriteBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean isPrecise) {
        // Non-living entities and these fire-immune cases return early, which also skips the
        // parent's inside-block handling.
        if (!(entity instanceof LivingEntity living)
                || living instanceof Blaze
                || living instanceof Strider
                || living.hasEffect(MobEffects.FIRE_RESISTANCE)) {
            return;
        }

        // Sets a four-second burn. Only on the server, it also deals 1 point of hot-floor damage
        // on each call.
        living.igniteForSeconds(4.0F);
        if (level instanceof ServerLevel serverLevel) {
            living.hurtServer(serverLevel, level.damageSources().hotFloor(), 1.0F);
        }
        super.entityInside(state, level, pos, entity, effectApplier, isPrecise);
    }
}
