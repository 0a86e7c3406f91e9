package net.cytetor.infernum.entity.custom.infernal_beast;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.entity.ai.goals.infernal_beast.InfernalBeastAttackGoal;
import net.cytetor.infernum.entity.custom.infernum.InfernumEntity;

/**
 * Rare ground monster that hits after a wind-up (InfernalBeastAttackGoal); Infernum summons three
 * of them when it enrages.
 */
public class InfernalBeastEntity extends Monster {

    /**
     * Synced so clients can read it. It is set only on the server and never cleared in this class.
     */
    private static final EntityDataAccessor<Boolean> ENRAGED =
            SynchedEntityData.defineId(InfernalBeastEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Any event with this id is consumed in handleEntityEvent and never reaches
     * super.handleEntityEvent.
     */
    private static final byte ATTACK_ANIMATION_EVENT = 4;
    /**
     * 30 ticks, the 1.5 s of the beast's attack clip that the model stretches attackTime over.
     */
    private static final int ATTACK_ANIMATION_LENGTH = 30;
    /**
     * Client-side only. It is 0 while idle and reset to 30 by each attack event.
     */
    private int attackAnimationTicksRemaining;

    public InfernalBeastEntity(EntityType<? extends InfernalBeastEntity> type, Level level) {
        super(type, level);
    }

    /**
     * A knockback resistance of 0.5 halves the knockback it takes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 80.0D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Replaces the vanilla melee goal so the hit can come after the wind-up. The true flag
        // keeps it chasing unseen targets.
        this.goalSelector.addGoal(2, new InfernalBeastAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Infernum counts its summoned beasts as allies, so a beast does not turn on it when hit by it.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this, InfernumEntity.class));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        entityData.define(ENRAGED, false);
    }

    @Override
    public void tick() {
        super.tick();
        // Enrages once, on the first server tick at or below half health, as the tyrant does.
        if (!this.level().isClientSide() && !this.isEnraged() && this.getHealth() <= this.getMaxHealth() * 0.5F) {
            this.entityData.set(ENRAGED, true);
        }
        // The counter is set by handleEntityEvent, so it only runs down on clients.
        if (this.level().isClientSide() && this.attackAnimationTicksRemaining > 0) {
            this.attackAnimationTicksRemaining--;
        }
    }

    public boolean isEnraged() {
        return this.entityData.get(ENRAGED);
    }

    /**
     * Server-only broadcast; clients start the animation in handleEntityEvent.
     */
    public void triggerAttackAnimation() {
        if (!this.level().isClientSide()) {
            this.level().broadcastEntityEvent(this, ATTACK_ANIMATION_EVENT);
        }
    }

    @Override
    public void handleEntityEvent(byte eventId) {
        if (eventId == ATTACK_ANIMATION_EVENT) {
            // A new event restarts the animation from the start, even mid-swing.
            this.attackAnimationTicksRemaining = ATTACK_ANIMATION_LENGTH;
            return;
        }
        super.handleEntityEvent(eventId);
    }

    /**
     * Progress from 0 to 1 across the attack animation, interpolated between ticks; 0 when idle.
     */
    public float getAttackAnimationProgress(float partialTick) {
        if (this.attackAnimationTicksRemaining <= 0) {
            return 0.0F;
        }
        // With 30 ticks left the result is 0; with 15 left at partialTick 0.5 it is 1 - 14.5/30 ≈
        // 0.52; with 1 left at partialTick 1 it is 1. The clamp keeps any leftover rounding within
        // 0 to 1.
        return Mth.clamp(1.0F - (this.attackAnimationTicksRemaining - partialTick) / ATTACK_ANIMATION_LENGTH, 0.0F, 1.0F);
    }
}
