/*
 * A larger, armored fire bee that is kept out of hives, breeds with workers to produce heirs, and
 * leads nearby workers in fights. Each server AI step renews its hive exclusion and targets its
 * last living attacker. It then sends every living, unstung worker within 24 blocks after its
 * current target when that target changes, and again every 20 ticks. Taking damage triggers an
 * immediate rally and restarts that cooldown. Its own sting applies damage, enchantment
 * post-attack effects, a stinger on living targets and six seconds of fire.
 */
package net.cytetor.infernum.entity.custom.fire_bee;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.AABB;
import net.cytetor.infernum.entity.ModEntities;

import org.jspecify.annotations.Nullable;

public class QueenFireBeeEntity extends Bee {
    private static final double SWARM_RADIUS = 24.0D;
    private static final int SWARM_REFRESH_TICKS = 20;
    private static final float BURN_SECONDS = 6.0F;
    private static final int STAY_OUT_OF_HIVE_TICKS = 400;
    /**
     * The maximum int countdown keeps the queen out of hives. It is reapplied on construction,
     * after loading and on every AI step, so it never runs down and is not left at a saved value
     * or at the 400 that aggroOnto sets.
     */
    private static final int QUEEN_HIVE_EXCLUSION_TICKS = Integer.MAX_VALUE;

    /**
     * Steps left until the same target is rallied again; set to 20 after each rally.
     */
    private int swarmRefreshCooldown;
    /**
     * UUID of the last target rallied; it is null when there is no live target, so the first
     * target always counts as a change.
     */
    private @Nullable UUID lastSwarmTarget;

    public QueenFireBeeEntity(EntityType<? extends QueenFireBeeEntity> entityType, Level level) {
        super(entityType, level);
        this.setPathfindingMalus(PathType.FIRE, 0.0F);
        this.setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
        this.setPathfindingMalus(PathType.LAVA, 0.0F);
        this.keepQueenOutsideHive();
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Priority 2 breeding that looks specifically for FireBeeEntity partners.
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0D, FireBeeEntity.class));
    }

    private void keepQueenOutsideHive() {
        this.setStayOutOfHiveCountdown(QUEEN_HIVE_EXCLUSION_TICKS);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Loading restores the saved countdown, so the exclusion is set again afterward.
        this.keepQueenOutsideHive();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Bee.createAttributes()
                .add(Attributes.MAX_HEALTH, 45.0D)
                .add(Attributes.FLYING_SPEED, 0.65D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 5.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.4D)
                .add(Attributes.ARMOR, 3.0D);
    }

    public void aggroOnto(LivingEntity target) {
        if (!target.isAlive() || !this.canAttack(target)) {
            return;
        }

        this.setTarget(target);
        this.setPersistentAngerTarget(EntityReference.of(target));
        this.startPersistentAngerTimer();
        this.setStayOutOfHiveCountdown(STAY_OUT_OF_HIVE_TICKS);
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // aggroOnto sets a 400-tick countdown; resetting here restores the exclusion on the next
        // step.
        this.keepQueenOutsideHive();

        if (this.swarmRefreshCooldown > 0) {
            this.swarmRefreshCooldown--;
        }

        // This is checked every step, so the queen keeps returning to her last attacker for as
        // long as it is alive.
        LivingEntity attacker = this.getLastHurtByMob();
        if (attacker != null && attacker.isAlive()) {
            this.aggroOnto(attacker);
        }

        LivingEntity target = this.getTarget();
        if (target == null || !target.isAlive()) {
            this.lastSwarmTarget = null;
            return;
        }

        UUID targetId = target.getUUID();
        // A new target is rallied at once and the cooldown set to 20. For the same target the
        // cooldown drops by one each step and reaches 0 twenty steps later, which triggers the
        // next rally.
        boolean targetChanged = !targetId.equals(this.lastSwarmTarget);

        if (targetChanged || this.swarmRefreshCooldown <= 0) {
            this.alertSwarm(target);
            this.lastSwarmTarget = targetId;
            this.swarmRefreshCooldown = SWARM_REFRESH_TICKS;
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        boolean wasHurt = super.hurtServer(level, source, damage);

        // A damaging living attacker is rallied against immediately, and the fields are updated so
        // that the next AI step does not treat it as a new target.
        if (wasHurt && source.getEntity() instanceof LivingEntity attacker && attacker.isAlive()) {
            this.aggroOnto(attacker);
            this.alertSwarm(attacker);
            this.lastSwarmTarget = attacker.getUUID();
            this.swarmRefreshCooldown = SWARM_REFRESH_TICKS;
        }

        return wasHurt;
    }

    private void alertSwarm(LivingEntity target) {
        AABB searchArea = this.getBoundingBox().inflate(SWARM_RADIUS);

        // Workers that have stung are skipped, and each one found is aggroed through its own
        // aggroOnto checks.
        for (FireBeeEntity worker : this.level().getEntitiesOfClass(
                FireBeeEntity.class,
                searchArea,
                bee -> bee.isAlive() && !bee.hasStung()
        )) {
            worker.aggroOnto(target);
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        DamageSource stingSource = this.damageSources().sting(this);
        // The attack damage attribute is cast to int, so the base 5.0 deals 5 and any fractional
        // part is dropped.
        boolean hit = target.hurtServer(level, stingSource, (int) this.getAttributeValue(Attributes.ATTACK_DAMAGE));

        if (!hit) {
            return false;
        }

        // Enchantment effects, the stinger count, fire and sound are applied only after a landed
        // hit.
        EnchantmentHelper.doPostAttackEffects(level, target, stingSource);

        if (target instanceof LivingEntity livingTarget) {
            livingTarget.setStingerCount(livingTarget.getStingerCount() + 1);
        }

        target.igniteForSeconds(BURN_SECONDS);
        this.playSound(SoundEvents.BEE_STING, 1.15F, 0.75F);

        return true;
    }

    /**
     * The queen mates only with adult, in-love workers, so a second queen is never accepted.
     */
    public boolean canMate(Animal partner) {
        return partner != this
                && !this.isBaby()
                && this.isInLove()
                && partner instanceof FireBeeEntity worker
                && !worker.isBaby()
                && worker.isInLove();
    }

    @Override
    public @Nullable FireBeeEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // Every baby bred by the queen is a heir, whichever partner is passed in.
        FireBeeEntity royalBaby = ModEntities.FIRE_BEE.get().create(level, EntitySpawnReason.BREEDING);

        if (royalBaby != null) {
            royalBaby.setRoyalHeir(true);
        }

        return royalBaby;
    }

    @Override
    public boolean isOnFire() {
        return false;
    }
}
