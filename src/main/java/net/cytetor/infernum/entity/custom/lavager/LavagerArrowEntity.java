/*
 * An arrow that burns in flight and explodes on its first hit against an entity or a block. On the
 * server, that explosion damages and ignites nearby living entities, may scatter fire blocks,
 * sends particles and removes the arrow. The constructors that take a firing weapon set a boost
 * flag when that weapon is the infernal bow, and the flag chooses the boosted value in every
 * getter and particle count that detonation reads. Both hit callbacks lead to detonate, which the
 * exploded flag limits to one run per arrow; the client tick only draws a trail.
 */
package net.cytetor.infernum.entity.custom.lavager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class LavagerArrowEntity extends AbstractArrow {

    /**
     * Applied through setBaseDamage only when the boost first turns on. There is no normal
     * counterpart, so an unboosted arrow keeps the base damage the superclass gave it.
     */
    private static final double BOOSTED_BASE_DAMAGE = 3.0D;
    private static final float NORMAL_EXPLOSION_POWER = 2.5F;
    private static final float BOOSTED_EXPLOSION_POWER = 3.6F;
    private static final double NORMAL_EFFECT_RADIUS = 4.0D;
    private static final double BOOSTED_EFFECT_RADIUS = 5.5D;
    private static final float NORMAL_AREA_DAMAGE = 4.0F;
    private static final float BOOSTED_AREA_DAMAGE = 7.0F;
    private static final float NORMAL_FIRE_SECONDS = 6.0F;
    private static final float BOOSTED_FIRE_SECONDS = 9.0F;

    // Radius and number of attempts for random fire placement around the impact point.
    private static final int NORMAL_FIRE_RADIUS = 4;
    private static final int BOOSTED_FIRE_RADIUS = 5;
    private static final int NORMAL_FIRE_ATTEMPTS = 12;
    private static final int BOOSTED_FIRE_ATTEMPTS = 22;

    /**
     * Every constructor ignites the arrow for this long, so it is already burning while it flies.
     */
    private static final float FLIGHT_FIRE_SECONDS = 120.0F;

    /**
     * Set as the first step of detonate, so a later hit callback on the same arrow returns before
     * doing any damage, explosion or fire.
     */
    private boolean exploded;
    private boolean infernalBowBoosted;

    /**
     * No weapon is passed here, so this arrow stays unboosted unless setInfernalBowBoosted is
     * called later.
     */
    public LavagerArrowEntity(EntityType<? extends LavagerArrowEntity> entityType, Level level) {
        super(entityType, level);
        this.igniteForSeconds(FLIGHT_FIRE_SECONDS);
    }

    public LavagerArrowEntity(Level level, LivingEntity owner, ItemStack pickupItem, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.LAVAGER_ARROW.get(), owner, level, pickupItem, firedFromWeapon);
        this.igniteForSeconds(FLIGHT_FIRE_SECONDS);
        this.applyWeaponBoost(firedFromWeapon);
    }

    public LavagerArrowEntity(Level level, double x, double y, double z, ItemStack pickupItem, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.LAVAGER_ARROW.get(), x, y, z, level, pickupItem, firedFromWeapon);
        this.igniteForSeconds(FLIGHT_FIRE_SECONDS);
        this.applyWeaponBoost(firedFromWeapon);
    }

    /**
     * Base damage is raised only on a false-to-true change, so repeated true calls do not reapply
     * it. Setting false clears the flag but leaves the base damage as it was.
     */
    public void setInfernalBowBoosted(boolean boosted) {
        if (boosted && !this.infernalBowBoosted) {
            this.setBaseDamage(BOOSTED_BASE_DAMAGE);
        }

        this.infernalBowBoosted = boosted;
    }

    public boolean isInfernalBowBoosted() {
        return this.infernalBowBoosted;
    }

    /**
     * A null weapon or any other item leaves the arrow unboosted.
     */
    private void applyWeaponBoost(@Nullable ItemStack firedFromWeapon) {
        if (firedFromWeapon != null && firedFromWeapon.is(ModItems.INFERNAL_BOW.get())) {
            this.setInfernalBowBoosted(true);
        }
    }

    @Override
    public void tick() {
        super.tick();

        // The trail is drawn only on the client, and only while the arrow is alive and still
        // flying. Each particle is placed a fifth of a tick's movement behind the arrow; at 2
        // blocks per tick along x, that is 0.4 blocks back.
        if (this.level().isClientSide() && this.isAlive() && !this.isInGround()) {
            Vec3 movement = this.getDeltaMovement();
            double x = this.getX() - movement.x * 0.2D;
            double y = this.getY() - movement.y * 0.2D;
            double z = this.getZ() - movement.z * 0.2D;

            this.level().addParticle(ParticleTypes.SMALL_FLAME, x, y, z, 0.0D, 0.0D, 0.0D);

            // Adds a lava particle on about one tick in four.
            if (this.random.nextInt(4) == 0) {
                this.level().addParticle(ParticleTypes.LAVA, x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        Entity target = hitResult.getEntity();

        // The struck target is set alight for the impact fire duration before the superclass
        // handles the arrow hit.
        if (target instanceof LivingEntity livingTarget) {
            livingTarget.igniteForSeconds(this.getImpactFireSeconds());
        }

        super.onHitEntity(hitResult);

        // Detonates at the block containing the arrow's own position, not the target's.
        if (this.level() instanceof ServerLevel serverLevel) {
            this.detonate(serverLevel, BlockPos.containing(this.getX(), this.getY(), this.getZ()));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        /*
            Fire is placed at the adjacent block on the hit face instead of in the hit block.
        */
        BlockPos impactPosition = hitResult.getBlockPos().relative(hitResult.getDirection());

        super.onHitBlock(hitResult);

        if (this.level() instanceof ServerLevel serverLevel) {
            this.detonate(serverLevel, impactPosition);
        }
    }

    /**
     * Order of steps: mark as exploded, deal area damage, explode, maybe place fire, send
     * particles, then discard. The explosion's own fire flag is false, so new fire blocks come
     * only from placeScatteredFire, and only when mob griefing is on.
     */
    private void detonate(ServerLevel level, BlockPos impactPosition) {
        if (this.exploded) {
            return;
        }

        this.exploded = true;

        this.damageNearbyEntities(level);

        boolean mobGriefing = level.getGameRules().get(GameRules.MOB_GRIEFING);

        level.explode(
                this,
                this.getX(),
                this.getY(),
                this.getZ(),
                this.getExplosionPower(),
                false,
                Level.ExplosionInteraction.MOB
        );

        if (mobGriefing) {
            this.placeScatteredFire(level, impactPosition);
        }

        // Particle counts rise when boosted: explosion 3 to 5, smoke 12 to 20, flame 22 to 35.
        level.sendParticles(
                ParticleTypes.EXPLOSION,
                this.getX(),
                this.getY(),
                this.getZ(),
                this.infernalBowBoosted ? 5 : 3,
                0.5D,
                0.4D,
                0.5D,
                0.02D
        );

        level.sendParticles(
                ParticleTypes.LARGE_SMOKE,
                this.getX(),
                this.getY(),
                this.getZ(),
                this.infernalBowBoosted ? 20 : 12,
                0.75D,
                0.5D,
                0.75D,
                0.025D
        );

        level.sendParticles(
                ParticleTypes.FLAME,
                this.getX(),
                this.getY(),
                this.getZ(),
                this.infernalBowBoosted ? 35 : 22,
                0.85D,
                0.55D,
                0.85D,
                0.045D
        );

        // Removes the arrow, so it neither stays stuck in a block nor can be picked up after
        // exploding.
        this.discard();
    }

    private void damageNearbyEntities(ServerLevel level) {
        double radius = this.getEffectRadius();
        // Inflating the arrow's box by the radius on every side gives a cube, not a sphere. With
        // the normal radius of 4, entities near the cube's corners are still caught.
        AABB area = this.getBoundingBox().inflate(radius);
        Entity owner = this.getOwner();

        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, area, living -> isValidTarget(owner, living))) {
            target.igniteForSeconds(this.getImpactFireSeconds());
            // Each target is ignited, then takes on-fire damage of 4, or 7 when boosted.
            target.hurtServer(level, level.damageSources().onFire(), this.getAreaDamage());
        }
    }

    /**
     * Excludes dead entities, the owner and anything allied to the owner; with no owner, every
     * living entity counts.
     */
    private static boolean isValidTarget(Entity owner, LivingEntity target) {
        if (!target.isAlive() || target == owner) {
            return false;
        }

        return owner == null || !owner.isAlliedTo(target);
    }

    /*
        Places random fire blocks around the impact point.
    */
    private void placeScatteredFire(ServerLevel level, BlockPos origin) {
        // One try at the origin, then a fixed number of random tries with no retries, so at most
        // attempts plus one fires are placed.
        int radius = this.getFirePlacementRadius();
        int attempts = this.getFirePlacementAttempts();
        RandomSource random = level.getRandom();
        BlockState fireState = Blocks.FIRE.defaultBlockState();

        if (level.isEmptyBlock(origin) && fireState.canSurvive(level, origin)) {
            level.setBlock(origin, fireState, 11);
        }

        for (int attempt = 0; attempt < attempts; attempt++) {
            // X and Z offsets are drawn from -radius to radius, and Y from -1 to 1.
            int offsetX = random.nextInt(radius * 2 + 1) - radius;
            int offsetZ = random.nextInt(radius * 2 + 1) - radius;
            int offsetY = random.nextInt(3) - 1;

            // Keeps only offsets inside a circle. With radius 4, (4, 0) gives 16 and is kept,
            // while (3, 3) gives 18 and is skipped.
            if (offsetX * offsetX + offsetZ * offsetZ > radius * radius) {
                continue;
            }

            BlockPos candidate = origin.offset(offsetX, offsetY, offsetZ);

            // Fire goes only where the block is empty and fire can survive at that position.
            if (level.isEmptyBlock(candidate) && fireState.canSurvive(level, candidate)) {
                level.setBlock(candidate, fireState, 11);
            }
        }
    }

    /**
     * Each getter returns the boosted constant when the flag is set, otherwise the normal
     * constant.
     */
    private float getExplosionPower() {
        return this.infernalBowBoosted ? BOOSTED_EXPLOSION_POWER : NORMAL_EXPLOSION_POWER;
    }

    private double getEffectRadius() {
        return this.infernalBowBoosted ? BOOSTED_EFFECT_RADIUS : NORMAL_EFFECT_RADIUS;
    }

    private float getAreaDamage() {
        return this.infernalBowBoosted ? BOOSTED_AREA_DAMAGE : NORMAL_AREA_DAMAGE;
    }

    private float getImpactFireSeconds() {
        return this.infernalBowBoosted ? BOOSTED_FIRE_SECONDS : NORMAL_FIRE_SECONDS;
    }

    private int getFirePlacementRadius() {
        return this.infernalBowBoosted ? BOOSTED_FIRE_RADIUS : NORMAL_FIRE_RADIUS;
    }

    private int getFirePlacementAttempts() {
        return this.infernalBowBoosted ? BOOSTED_FIRE_ATTEMPTS : NORMAL_FIRE_ATTEMPTS;
    }

    @Override
    protected @NonNull ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.LAVAGER_ARROW.get());
    }
}
