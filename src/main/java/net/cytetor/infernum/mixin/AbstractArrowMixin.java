/*
 * Adds code at the end of AbstractArrow's entity-hit and block-hit handlers, so each arrow impact
 * on the server is passed to InfernalBowArrowEffects.triggerImpact with a block position.
 * Client-side hits return early. Whether an arrow actually gets an effect is decided inside
 * triggerImpact.
 */
package net.cytetor.infernum.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.item.custom.InfernalBowArrowEffects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks arrow impact events so Infernal Bow arrows can trigger custom effects.
 */
@Mixin(AbstractArrow.class)
public abstract class AbstractArrowMixin {

    @Inject(method = "onHitEntity", at = @At("TAIL"))
    private void infernum$applyInfernalBowEntityImpact(EntityHitResult hitResult, CallbackInfo callback) {
        // The cast through Object is needed because the mixin class is not statically typed as an
        // AbstractArrow.
        AbstractArrow arrow = (AbstractArrow) (Object) this;
        if (!(arrow.level() instanceof ServerLevel serverLevel)) return;

        Vec3 location = hitResult.getLocation();
        // The exact hit point is reduced to the block that contains it, for example (1.7, 64.2,
        // -0.3) becomes (1, 64, -1).
        BlockPos impactPosition = BlockPos.containing(location.x, location.y, location.z);
        InfernalBowArrowEffects.triggerImpact(serverLevel, arrow, impactPosition);
    }

    @Inject(method = "onHitBlock", at = @At("TAIL"))
    private void infernum$applyInfernalBowBlockImpact(BlockHitResult hitResult, CallbackInfo callback) {
        AbstractArrow arrow = (AbstractArrow) (Object) this;
        if (!(arrow.level() instanceof ServerLevel serverLevel)) return;

        // Stepping out through the struck face gives the cell in front of the block. For example,
        // hitting the top of (0, 64, 0) gives (0, 65, 0).
        BlockPos impactPosition = hitResult.getBlockPos().relative(hitResult.getDirection());
        InfernalBowArrowEffects.triggerImpact(serverLevel, arrow, impactPosition);
    }
}
