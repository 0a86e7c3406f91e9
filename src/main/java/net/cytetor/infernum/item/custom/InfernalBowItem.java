/*
 * A bow whose arrows leave burning, faster and with less spread, and whose default range is 24.
 * customArrow prepares each arrow before launch: every arrow is ignited for 120 seconds, and
 * Lavager arrows get their boost flag. Other arrows instead get 2.4 base damage and the mark that
 * InfernalBowArrowEffects checks on impact. shootProjectile multiplies the launch velocity by 1.2
 * and the inaccuracy by 0.9, then hands off to the standard bow shot.
 */
package net.cytetor.infernum.item.custom;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.cytetor.infernum.entity.custom.lavager.LavagerArrowEntity;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class InfernalBowItem extends BowItem {
    private static final float PROJECTILE_SPEED_MULTIPLIER = 1.2f;
    private static final float UNCERTAINTY_MULTIPLIER = 0.9f;
    private static final float PROJECTILE_FIRE_SECONDS = 120.0f;
    private static final int PROJECTILE_RANGE = 24;

    public InfernalBowItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NonNull AbstractArrow customArrow(@NonNull AbstractArrow arrow,  @NonNull ItemStack projectileStack,  @NonNull ItemStack weaponStack) {
        arrow.igniteForSeconds(PROJECTILE_FIRE_SECONDS);
        if (arrow instanceof LavagerArrowEntity lavagerArrow) {
            lavagerArrow.setInfernalBowBoosted(true);
        } else {
            // Lavager arrows keep their own base damage and are never marked, so the impact burst
            // does not apply to them.
            arrow.setBaseDamage(2.4D);
            InfernalBowArrowEffects.markInfernalBowArrow(arrow);
        }
        return arrow;
    }

    @Override
    protected void shootProjectile(@NonNull LivingEntity shooter, @NonNull Projectile projectile,
                                   int repetitionIndex, float velocity, float inaccuracy, float angle,
                                   @Nullable LivingEntity target) {        // Boost velocity while reducing inaccuracy.
        // A velocity of 3.0 becomes 3.6, and an inaccuracy of 1.0 becomes 0.9.
        float boostedVelocity = velocity * PROJECTILE_SPEED_MULTIPLIER;
        float stabilizedInaccuracy = inaccuracy * UNCERTAINTY_MULTIPLIER;
        super.shootProjectile(shooter, projectile, repetitionIndex, boostedVelocity, stabilizedInaccuracy, angle, target);
    }


    @Override
    public int getDefaultProjectileRange() {
        // This replaces the base bow's default projectile range with 24.
        return PROJECTILE_RANGE;
    }
}
