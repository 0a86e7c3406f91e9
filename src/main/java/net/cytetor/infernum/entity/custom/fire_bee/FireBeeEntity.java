/*
 * A fire-proof bee variant that sets the targets it stings burning, turns on any living attacker,
 * and is bred either as a plain worker or as a royal heir. The heir flag is synced data, saved
 * together with a succession counter. On each server AI step, an adult heir that has not stung
 * counts toward succession only while no live queen is within 32 blocks and it has the lowest
 * entity id among the eligible heirs there; whenever one of these conditions fails, the counter
 * resets to 0. After 200 consecutive ticks the heir spawns a queen in its place, carrying over its
 * position, motion, health fraction and name, and then removes itself. QueenFireBeeEntity calls
 * aggroOnto to rally workers.
 */
package net.cytetor.infernum.entity.custom.fire_bee;

import java.util.Comparator;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.cytetor.infernum.entity.ModEntities;

import org.jspecify.annotations.Nullable;

public class FireBeeEntity extends Bee {
    /**
     * Whether this bee is in line to become a queen; synced so clients can read it, and saved
     * under ROYAL_HEIR_SAVE_TAG.
     */
    private static final EntityDataAccessor<Boolean> DATA_ROYAL_HEIR = SynchedEntityData.defineId(FireBeeEntity.class, EntityDataSerializers.BOOLEAN);
    private static final String ROYAL_HEIR_SAVE_TAG = "RoyalFireBeeHeir";
    private static final String SUCCESSION_TICKS_SAVE_TAG = "RoyalSuccessionTicks";

    private static final float BURN_SECONDS = 4.0F;
    private static final int STAY_OUT_OF_HIVE_TICKS = 400;
    private static final double SUCCESSION_RADIUS = 32.0D;
    private static final int SUCCESSION_DELAY_TICKS = 200;

    /**
     * Consecutive server ticks this heir has met every succession condition; it resets to 0 as
     * soon as one fails, and is saved so progress survives a reload.
     */
    private int successionTicks;

    public FireBeeEntity(EntityType<? extends FireBeeEntity> entityType, Level level) {
        super(entityType, level);
        this.setPathfindingMalus(PathType.FIRE, 0.0F);
        this.setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
        this.setPathfindingMalus(PathType.LAVA, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Bee.createAttributes()
                .add(Attributes.MAX_HEALTH, 16.0D)
                .add(Attributes.FLYING_SPEED, 0.75D)
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.ATTACK_DAMAGE, 3.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_ROYAL_HEIR, false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean(ROYAL_HEIR_SAVE_TAG, this.isRoyalHeir());
        output.putInt(SUCCESSION_TICKS_SAVE_TAG, this.successionTicks);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Missing tags fall back to no heir flag and zero progress, so bees saved without them
        // load as plain workers.
        this.setRoyalHeir(input.getBooleanOr(ROYAL_HEIR_SAVE_TAG, false));
        this.successionTicks = input.getIntOr(SUCCESSION_TICKS_SAVE_TAG, 0);
    }

    public boolean isRoyalHeir() {
        return this.entityData.get(DATA_ROYAL_HEIR);
    }

    public void setRoyalHeir(boolean royalHeir) {
        this.entityData.set(DATA_ROYAL_HEIR, royalHeir);
    }

    /**
     * Dead targets and targets that canAttack rejects are ignored. Otherwise the bee targets the
     * entity, holds it as its persistent anger target, starts the anger timer and stays out of its
     * hive for 400 ticks.
     */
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

        if (!this.isRoyalHeir()) {
            this.successionTicks = 0;
            return;
        }

        // A baby heir cannot succeed; it only shows a single flame particle every 40th tick as a
        // marker.
        if (this.isBaby()) {
            this.successionTicks = 0;

            if (this.tickCount % 40 == 0) {
                level.sendParticles(
                        ParticleTypes.FLAME,
                        this.getX(),
                        this.getY() + 0.25D,
                        this.getZ(),
                        1,
                        0.12D,
                        0.08D,
                        0.12D,
                        0.0D
                );
            }

            return;
        }

        this.tickRoyalSuccession(level);
    }

    private void tickRoyalSuccession(ServerLevel level) {
        // A heir that has stung is excluded here and in the heir filter below, so it can never
        // convert.
        if (this.hasStung()) {
            this.successionTicks = 0;
            return;
        }

        // The hitbox grows by 32 blocks on each side, so the search covers a box rather than a
        // sphere.
        AABB searchArea = this.getBoundingBox().inflate(SUCCESSION_RADIUS);
        // Any living queen in range halts succession; queens farther away do not count.
        boolean queenStillLives = !level.getEntitiesOfClass(
                QueenFireBeeEntity.class,
                searchArea,
                queen -> queen.isAlive()
        ).isEmpty();

        if (queenStillLives) {
            this.successionTicks = 0;
            return;
        }

        // Among eligible nearby heirs, the one with the lowest entity id succeeds
        FireBeeEntity chosenHeir = level.getEntitiesOfClass(
                        FireBeeEntity.class,
                        searchArea,
                        bee -> bee.isAlive()
                                && bee.isRoyalHeir()
                                && !bee.isBaby()
                                && !bee.hasStung()
                ).stream()
                .min(Comparator.comparingInt(Entity::getId))
                .orElse(this);

        // With two waiting heirs in range of each other, for example ids 7 and 12, bee 12 resets
        // every tick while bee 7 counts up, so they do not both convert.
        if (chosenHeir != this) {
            this.successionTicks = 0;
            return;
        }

        // Reaching 200 means ten seconds of uninterrupted eligibility at 20 ticks per second.
        this.successionTicks++;

        if (this.successionTicks >= SUCCESSION_DELAY_TICKS) {
            this.becomeQueen(level);
        }
    }

    private void becomeQueen(ServerLevel level) {
        // If creation returns null, the conversion is abandoned and the count starts over.
        QueenFireBeeEntity queen = ModEntities.QUEEN_FIRE_BEE.get().create(level, EntitySpawnReason.CONVERSION);

        if (queen == null) {
            this.successionTicks = 0;
            return;
        }

        queen.snapTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot());
        queen.setDeltaMovement(this.getDeltaMovement());
        // The new queen is marked persistent so that it is not despawned.
        queen.setPersistenceRequired();

        // The health fraction carries over: an heir at 8 of 16 health gives a queen at 22.5 of its
        // 45, and Math.max keeps at least 1 so a nearly dead heir still yields a living queen.
        float healthPercentage = this.getHealth() / this.getMaxHealth();
        queen.setHealth(Math.max(1.0F, queen.getMaxHealth() * healthPercentage));

        if (this.hasCustomName()) {
            queen.setCustomName(this.getCustomName());
            queen.setCustomNameVisible(this.isCustomNameVisible());
        }

        // The particles and sound read this bee's position, so discard comes last.
        level.addFreshEntity(queen);

        level.sendParticles(
                ParticleTypes.FLAME,
                this.getX(),
                this.getY() + 0.4D,
                this.getZ(),
                32,
                0.45D,
                0.35D,
                0.45D,
                0.035D
        );

        level.sendParticles(
                ParticleTypes.LAVA,
                this.getX(),
                this.getY() + 0.4D,
                this.getZ(),
                8,
                0.30D,
                0.25D,
                0.30D,
                0.0D
        );

        level.playSound(
                null,
                this.blockPosition(),
                SoundEvents.BEEHIVE_EXIT,
                SoundSource.NEUTRAL,
                1.1F,
                0.7F
        );

        this.discard();
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        boolean wasHurt = super.hurtServer(level, source, damage);

        // Any living entity whose attack actually did damage becomes the target through aggroOnto,
        // mobs as well as players.
        if (wasHurt && source.getEntity() instanceof LivingEntity attacker && attacker.isAlive()) {
            this.aggroOnto(attacker);
        }

        return wasHurt;
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = super.doHurtTarget(level, target);

        if (hit) {
            // Only landed hits set the target burning, for four seconds.
            target.igniteForSeconds(BURN_SECONDS);
        }

        return hit;
    }

    /**
     * Both partners must be adult and in love; a worker pairs with another worker or a queen, but
     * never with itself or any other kind of animal.
     */
    public boolean canMate(Animal partner) {
        if (partner == this || this.isBaby() || !this.isInLove()) {
            return false;
        }

        if (partner instanceof FireBeeEntity worker) {
            return !worker.isBaby() && worker.isInLove();
        }

        if (partner instanceof QueenFireBeeEntity queen) {
            return !queen.isBaby() && queen.isInLove();
        }

        return false;
    }

    @Override
    public @Nullable FireBeeEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // The offspring is always a worker bee, and it gets the heir flag only when the partner is
        // a queen.
        FireBeeEntity baby = ModEntities.FIRE_BEE.get().create(level, EntitySpawnReason.BREEDING);

        if (baby != null) {
            baby.setRoyalHeir(partner instanceof QueenFireBeeEntity);
        }

        return baby;
    }

    @Override
    public boolean isOnFire() {
        return false;
    }
}
