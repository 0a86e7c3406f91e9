/*
 * Tags arrows shot from the infernal bow and, when one lands, sets nearby living things on fire
 * and scatters fire blocks around the impact point. markInfernalBowArrow stores a flag in the
 * arrow's persistent data before launch. triggerImpact later checks that flag and a second
 * "already triggered" flag, so each arrow's burst runs at most once even if impact is reported
 * again. The burst first burns and damages targets, then tries random fire placements, then sends
 * flame and smoke particles.
 */
package net.cytetor.infernum.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.cytetor.infernum.entity.custom.lavager.LavagerArrowEntity;

public final class InfernalBowArrowEffects {
    /**
     * These are keys in the arrow's persistent data; renaming them makes flags already stored on
     * existing arrows read as false.
     */
    private static final String TAG_INFERNAL_BOW_ARROW = "InfernumInfernalBowArrow";
    private static final String TAG_IMPACT_TRIGGERED = "InfernumInfernalBowImpactTriggered";

    private static final float FIRE_DAMAGE = 3.0F;
    private static final float FIRE_SECONDS = 5.0F;
    /**
     * Each side of the arrow's bounding box is grown by this amount, so the search area is a box,
     * not a sphere.
     */
    private static final double EFFECT_RADIUS = 3.25D;
    private static final int FIRE_PLACEMENT_RADIUS = 3;
    private static final int FIRE_PLACEMENT_ATTEMPTS = 10;

    private InfernalBowArrowEffects() {
    }

    public static void markInfernalBowArrow(AbstractArrow arrow) {
        arrow.getPersistentData().putBoolean(TAG_INFERNAL_BOW_ARROW, true);
    }

    public static boolean isInfernalBowArrow(AbstractArrow arrow) {
        return arrow.getPersistentData().getBooleanOr(TAG_INFERNAL_BOW_ARROW, false);
    }

    public static void triggerImpact(ServerLevel level, AbstractArrow arrow, BlockPos impactPos) {
        // Lavager arrows are skipped even if they carry the mark, and so is any arrow that does
        // not.
        if (arrow instanceof LavagerArrowEntity || !isInfernalBowArrow(arrow)) {
            return;
        }

        if (arrow.getPersistentData().getBooleanOr(TAG_IMPACT_TRIGGERED, false)) {
            return;
        }

        // Setting the flag before the effects run makes any repeat call on the same arrow return
        // at the check above.
        arrow.getPersistentData().putBoolean(TAG_IMPACT_TRIGGERED, true);
        damageNearbyEntities(level, arrow);
        placeScatteredFire(level, impactPos);

        level.sendParticles(ParticleTypes.FLAME, arrow.getX(), arrow.getY(), arrow.getZ(), 24, 0.65D, 0.4D, 0.65D, 0.035D);
        level.sendParticles(ParticleTypes.LARGE_SMOKE, arrow.getX(), arrow.getY(), arrow.getZ(), 8, 0.4D, 0.25D, 0.4D, 0.015D);
    }

    private static void damageNearbyEntities(ServerLevel level, AbstractArrow arrow) {
        Entity owner = arrow.getOwner();
        AABB area = arrow.getBoundingBox().inflate(EFFECT_RADIUS);
        // Only living entities that pass isValidTarget are collected, so a dead target or the
        // shooter is never burned.
        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, area, living -> isValidTarget(owner, living));

        for (LivingEntity target : targets) {
            target.igniteForSeconds(FIRE_SECONDS);
            target.hurtServer(level, level.damageSources().onFire(), FIRE_DAMAGE);
        }
    }

    private static boolean isValidTarget(Entity owner, LivingEntity target) {
        // Dead entities, the owner and anything the owner counts as allied are excluded. An arrow
        // with no owner may hit every living entity in range.
        return target.isAlive() && target != owner && (owner == null || !owner.isAlliedTo(target));
    }

    private static void placeScatteredFire(ServerLevel level, BlockPos origin) {
        // Fire blocks obey the mob griefing game rule; the entity damage above runs regardless.
        if (!level.getGameRules().get(GameRules.MOB_GRIEFING)) {
            return;
        }

        RandomSource random = level.getRandom();
        BlockState fire = Blocks.FIRE.defaultBlockState();

        for (int attempt = 0; attempt < FIRE_PLACEMENT_ATTEMPTS; attempt++) {
            // Horizontal offsets range from -3 to 3 and the vertical offset from -1 to 1;
            // nextInt(7) returning 0 gives dx = -3.
            int dx = random.nextInt(FIRE_PLACEMENT_RADIUS * 2 + 1) - FIRE_PLACEMENT_RADIUS;
            int dz = random.nextInt(FIRE_PLACEMENT_RADIUS * 2 + 1) - FIRE_PLACEMENT_RADIUS;
            int dy = random.nextInt(3) - 1;

            // This drops corners outside a radius-3 circle: (3,3) gives 18 > 9 and is skipped,
            // while (3,0) gives 9 and is kept. Fewer than 10 fires may therefore land.
            if (dx * dx + dz * dz > FIRE_PLACEMENT_RADIUS * FIRE_PLACEMENT_RADIUS) {
                continue;
            }

            BlockPos pos = origin.offset(dx, dy, dz);
            // Fire is placed only into empty blocks where a fire block can survive, so it never
            // replaces existing blocks.
            if (level.isEmptyBlock(pos) && fire.canSurvive(level, pos)) {
                level.setBlock(pos, fire, 11);
            }
        }
    }
}
