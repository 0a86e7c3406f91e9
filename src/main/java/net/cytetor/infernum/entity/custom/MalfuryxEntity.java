/*
 * Declares a heavily built melee monster whose own player hunting is limited to players recorded
 * through recordSacredViolation, while any attacker still draws it through retaliation. A caller
 * can test a block with isSacredBlock and then record the breaker's UUID, and from then on every
 * Malfuryx's target goal accepts that player. A synced boolean flag is also declared and starts
 * false. Clients read it through isDictatorMode.
 */
package net.cytetor.infernum.entity.custom;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.cytetor.infernum.block.LegacyBlocks;

/**
 * Legendary monster that guards the mod's sacred blocks: every Malfuryx remembers the players who
 * struck one (recorded by ModEvents) and hunts them.
 */
public class MalfuryxEntity extends Monster {

    /**
     * Registered as synced entity data, so a value set on the server reaches clients, where
     * isDictatorMode reads it.
     */
    private static final EntityDataAccessor<Boolean> DICTATOR_MODE =
            SynchedEntityData.defineId(MalfuryxEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Shared by every Malfuryx and kept for the life of the server; it is not saved.
     */
    private static final Set<UUID> SACRED_VIOLATORS = ConcurrentHashMap.newKeySet();

    public MalfuryxEntity(EntityType<? extends MalfuryxEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Follow range 48 lets the targeting goals search for players up to 48 blocks away, well
     * beyond the monster default.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 200.0D)
                .add(Attributes.ATTACK_DAMAGE, 12.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.FOLLOW_RANGE, 48.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The true argument keeps it chasing a target it can no longer see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Priority 1 ranks retaliation ahead of the violator search, so anyone who hurts it
        // becomes its target whether or not their UUID is in the set.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The predicate admits only players whose UUID is in the shared set, and the true argument
        // also requires line of sight before a player is chosen.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true,
                (target, level) -> SACRED_VIOLATORS.contains(target.getUUID())));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        // The parent's data must be defined first, and DICTATOR_MODE needs its default here before
        // entityData.get can read it.
        super.defineSynchedData(entityData);
        entityData.define(DICTATOR_MODE, false);
    }

    /**
     * Compares by reference against the three registered block instances, so any other block
     * returns false.
     */
    public static boolean isSacredBlock(Block block) {
        return block == LegacyBlocks.INFERNAL_RUNE_BLOCK.get()
                || block == LegacyBlocks.ROYAL_FIRE_BLOCK.get()
                || block == LegacyBlocks.INFERNAL_EYE_STATUE_BLOCK.get();
    }

    public static void recordSacredViolation(Player player) {
        // Adding a UUID that is already present changes nothing. Keying by UUID rather than the
        // Player object keeps a violator marked after they log out and back in.
        SACRED_VIOLATORS.add(player.getUUID());
    }

    public boolean isDictatorMode() {
        return this.entityData.get(DICTATOR_MODE);
    }

    /**
     * The vanilla swing progress, which the model reads as its attack time.
     */
    public float getAttackAnimationProgress(float partialTick) {
        return this.getAttackAnim(partialTick);
    }
}
