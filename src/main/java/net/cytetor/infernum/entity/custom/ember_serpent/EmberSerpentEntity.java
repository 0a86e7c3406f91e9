/*
 * A hostile mob that moves freely through lava and fire, sets the targets it hits alight and
 * weakens them, and plays a short bite animation synced to clients. A successful hit in
 * doHurtTarget sets a synced countdown to its full length, and server-side tick lowers it by one
 * each tick. Before that update, tick records the previous value so getAttackAnimationProgress can
 * blend the two ticks on the client. Client-side tick also spawns lava embers, more often while in
 * lava, and smoke when wet. While in lava, travel replaces normal movement with a slow, damped
 * drift that rises.
 */
package net.cytetor.infernum.entity.custom.ember_serpent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.NonNull;

public class EmberSerpentEntity extends Monster {

    /**
     * Remaining ticks of the bite animation, written by the server and synced so the client can
     * animate; counts down from ATTACK_ANIMATION_LENGTH to 0.
     */
    private static final EntityDataAccessor<Integer> DATA_ATTACK_ANIMATION_TICKS =
            SynchedEntityData.defineId(EmberSerpentEntity.class, EntityDataSerializers.INT);

    /**
     * Also the divisor in getAttackAnimationProgress, so progress runs from 0 to 1 over these ten
     * ticks.
     */
    private static final int ATTACK_ANIMATION_LENGTH = 10;

    /**
     * Counter value at the start of the current tick, kept separately on each side and used only
     * for interpolation.
     */
    private int oldAttackAnimationTicks;

    public EmberSerpentEntity(EntityType<? extends EmberSerpentEntity> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 10;

        // A zero malus adds no extra cost for lava and fire cells, so paths may cross them;
        // fireImmune keeps that harmless.
        this.setPathfindingMalus(PathType.LAVA, 0.0F);
        this.setPathfindingMalus(PathType.FIRE, 0.0F);
        this.setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
    }

    public static AttributeSupplier.@NonNull Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.ATTACK_DAMAGE, 8.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.FOLLOW_RANGE, 34.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        entityData.define(DATA_ATTACK_ANIMATION_TICKS, 0);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));

        // The true flag keeps the goal chasing the target even after sight is lost; 1.10 is the
        // speed multiplier while attacking.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.10D, true));
        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 0.80D));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));

        // Retaliation comes first, so whatever hurt the mob is picked before the player, golem and
        // tamable scans, which require line of sight.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, TamableAnimal.class, true));
    }

    @Override
    public void tick() {
        // The snapshot is taken before super.tick and the decrement so that old and current values
        // are exactly one tick apart; taken later, both would match and the animation would not
        // move between ticks.
        this.oldAttackAnimationTicks = getAttackAnimationTicks();

        super.tick();

        // Only the server writes the synced value. After a hit the clients see 10, 9, 8 and so on
        // down to 0, where it stops.
        if (!this.level().isClientSide() && getAttackAnimationTicks() > 0) {
            this.entityData.set(DATA_ATTACK_ANIMATION_TICKS, getAttackAnimationTicks() - 1);
        }

        // Everything below only spawns particles, which matter only on the client level.
        if (!this.level().isClientSide()) {
            return;
        }

        // Embers appear on about 20% of ticks in lava and 10% elsewhere, scattered over 1.5 times
        // the hitbox width and its full height, drifting slowly upward.
        float particleChance = this.isInLava() ? 0.20F : 0.10F;

        if (this.random.nextFloat() < particleChance) {
            this.level().addParticle(
                    ParticleTypes.LAVA,
                    this.getX() + (this.random.nextDouble() - 0.5D) * this.getBbWidth() * 1.5D,
                    this.getY() + this.random.nextDouble() * this.getBbHeight(),
                    this.getZ() + (this.random.nextDouble() - 0.5D) * this.getBbWidth() * 1.5D,
                    0.0D,
                    0.01D,
                    0.0D
            );
        }

        // Smoke shows when the mob is wet, on about 35% of ticks, within the plain hitbox width.
        if (this.isInWaterOrRain() && this.random.nextFloat() < 0.35F) {
            this.level().addParticle(
                    ParticleTypes.SMOKE,
                    this.getX() + (this.random.nextDouble() - 0.5D) * this.getBbWidth(),
                    this.getY() + this.random.nextDouble() * this.getBbHeight(),
                    this.getZ() + (this.random.nextDouble() - 0.5D) * this.getBbWidth(),
                    0.0D,
                    0.03D,
                    0.0D
            );
        }
    }

    @Override
    public void travel(Vec3 movementInput) {
        // The vanilla movement path is skipped in lava. Input is applied with a small 0.03
        // acceleration, the entity moves by its velocity, and then the velocity is scaled by 0.8
        // and lifted by 0.015 each tick. With no input the vertical speed settles where v = 0.8v +
        // 0.015, that is 0.075 upward, so the serpent drifts toward the surface.
        if (this.isInLava()) {
            this.moveRelative(0.03F, movementInput);
            this.move(MoverType.SELF, this.getDeltaMovement());

            this.setDeltaMovement(
                    this.getDeltaMovement()
                            .scale(0.80D)
                            .add(0.0D, 0.015D, 0.0D)
            );

            return;
        }

        super.travel(movementInput);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Only a landed hit starts the animation and applies fire, weakness and the bite sound.
        boolean successful = super.doHurtTarget(level, target);

        if (!successful) {
            return false;
        }

        this.entityData.set(DATA_ATTACK_ANIMATION_TICKS, ATTACK_ANIMATION_LENGTH);

        if (target instanceof LivingEntity living) {
            // Five seconds of burning, plus Weakness at amplifier 0 for 100 ticks, which is also
            // five seconds.
            living.igniteForSeconds(5.0F);
            living.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0));
        }

        this.playSound(SoundEvents.PHANTOM_BITE, 1.0F, 1.2F);

        return true;
    }

    public int getAttackAnimationTicks() {
        return this.entityData.get(DATA_ATTACK_ANIMATION_TICKS);
    }

    /**
     * Linear interpolation between the counter values of the last and current tick, turned into
     * progress: 0 just after a hit and 1 once the counter reaches 0. For example, old 10, current
     * 9 and partialTick 0.5 give 9.5 ticks and progress 0.05. When idle the result is 1.
     */
    public float getAttackAnimationProgress(float partialTick) {
        float ticks = this.oldAttackAnimationTicks
                + (getAttackAnimationTicks() - this.oldAttackAnimationTicks) * partialTick;

        return 1.0F - (ticks / (float) ATTACK_ANIMATION_LENGTH);
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Creative and spectator players are rejected even if a target goal has selected them.
        if (target instanceof Player player && (player.isCreative() || player.isSpectator())) {
            return false;
        }

        return super.canAttack(target);
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    /**
     * Returning true makes the base game treat the mob as hurt by water, which matches the smoke
     * that tick shows when it is wet.
     */
    public boolean isSensitiveToWater() {
        return true;
    }

    protected SoundEvent getAmbientSound() {
        return SoundEvents.BLAZE_AMBIENT;
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.MAGMA_CUBE_HURT_SMALL;
    }

    protected SoundEvent getDeathSound() {
        return SoundEvents.BLAZE_DEATH;
    }

    /**
     * The step sound is always basalt, at half volume and a lowered pitch, whatever block is
     * stepped on.
     */
    protected void playStepSound(BlockPos position, BlockState state) {
        this.playSound(SoundEvents.BASALT_STEP, 0.5F, 0.9F);
    }
}
