/*
 * Declares a weak group monster with two client-side animation states that the server drives
 * through entity events. Each client tick starts the looping idle state if it has stopped.
 * triggerAttackAnimation, called on the server, broadcasts an event, and handleEntityEvent on each
 * client restarts the attack state from that tick. Its goals put fighting first, then keeping with
 * the group, then wandering.
 */
package net.cytetor.infernum.entity.custom.infernal_horade;

import net.minecraft.world.entity.AnimationState;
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
import net.cytetor.infernum.entity.ai.goals.infernal_hoarde.FollowGroupGoal;
import net.cytetor.infernum.entity.ai.goals.infernal_hoarde.InfernalHoardeAttackGoal;

/**
 * Group monster: hoardes trail the lowest-id hoarde near them (FollowGroupGoal) and hit after a
 * wind-up (InfernalHoardeAttackGoal).
 */
public class InfernalHoardeEntity extends Monster {

    /**
     * Consumed in handleEntityEvent before super, so the parent never receives this id.
     */
    private static final byte ATTACK_ANIMATION_EVENT = 4;

    /**
     * Client-side animation states; the renderer copies them into its render state each frame.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();

    public InfernalHoardeEntity(EntityType<? extends InfernalHoardeEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Health 24 and damage 4 sit near vanilla zombie numbers, small next to the single-target
     * monsters.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 24.0D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    protected void registerGoals() {
        // The attack goal runs while there is a target; following the group fills the time without
        // one.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new InfernalHoardeAttackGoal(this, 1.0D, false));
        // Priority 3 puts group following ahead of the stroll at 5.
        this.goalSelector.addGoal(3, new FollowGroupGoal(this, 1.0D, 3.0F, 16.0F));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Retaliation at priority 1 outranks hunting the nearest visible player at 2.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void tick() {
        super.tick();
        // The server skips this, since animation states matter only for rendering. startIfStopped
        // leaves a running idle state alone, so it is not restarted every tick.
        if (this.level().isClientSide()) {
            this.idleAnimationState.startIfStopped(this.tickCount);
        }
    }

    /**
     * Server-only broadcast; clients start the attack animation in handleEntityEvent.
     */
    public void triggerAttackAnimation() {
        // A call made on a client does nothing. The server's broadcast is what reaches the clients
        // tracking this hoarde.
        if (!this.level().isClientSide()) {
            this.level().broadcastEntityEvent(this, ATTACK_ANIMATION_EVENT);
        }
    }

    @Override
    public void handleEntityEvent(byte eventId) {
        if (eventId == ATTACK_ANIMATION_EVENT) {
            // start always resets the state to the current tick, so a second hit restarts the
            // swing from the beginning.
            this.attackAnimationState.start(this.tickCount);
            return;
        }
        // Every other event id goes on to the Monster handling.
        super.handleEntityEvent(eventId);
    }
}
