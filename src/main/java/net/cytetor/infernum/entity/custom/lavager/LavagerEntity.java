/*
 * Builds a bow-wielding illager that fights through the vanilla ranged bow goal. finalizeSpawn
 * hands it a bow first, the goal then calls performRangedAttack, and each shot is a
 * LavagerArrowEntity that this method builds, aims and adds to the level.
 */
package net.cytetor.infernum.entity.custom.lavager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.illager.AbstractIllager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.Nullable;

/**
 * An illager archer: it spawns with a bow and shoots exploding LavagerArrowEntity arrows.
 */
public class LavagerEntity extends AbstractIllager implements RangedAttackMob {

    public LavagerEntity(EntityType<? extends LavagerEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the generic monster stats and sets 24 health, 0.35 speed and a 32-block
        // follow range.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 24.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    @Override
    protected void registerGoals() {
        // The illager goals go in first; the goals below are added to them.
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Moves at speed 1.0, shoots at most once per 20 ticks and only within 15 blocks.
        this.goalSelector.addGoal(2, new RangedBowAttackGoal<>(this, 1.0D, 20, 15.0F));
        this.goalSelector.addGoal(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 15.0F));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The true flag means a player must be in sight before it is targeted.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData spawnData
    ) {
        // The bow goal only runs while a bow is held.
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
        // The bow is set before the super call, so the spawn logic in super already sees it in the
        // main hand.
        return super.finalizeSpawn(level, difficulty, spawnReason, spawnData);
    }

    /**
     * Left empty, so a raid adds no extra gear or buffs.
     */
    @Override
    public void applyRaidBuffs(ServerLevel level, int wave, boolean unused) {
    }

    @Override
    public SoundEvent getCelebrateSound() {
        return SoundEvents.PILLAGER_CELEBRATE;
    }

    /**
     * Fires one lavager arrow from the held bow at the target, aimed a little above it for the
     * drop over distance.
     */
    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        ItemStack weapon = this.getMainHandItem();
        LavagerArrowEntity arrow = new LavagerArrowEntity(
                this.level(), this, new ItemStack(ModItems.LAVAGER_ARROW.get()), weapon);
        double dx = target.getX() - this.getX();
        // Aims at one third of the target's height, measured from the arrow's own spawn height.
        double dy = target.getY(0.3333333333333333D) - arrow.getY();
        double dz = target.getZ() - this.getZ();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // Lift grows with range: at 10 blocks the aim rises by 2 blocks. The speed is fixed at
        // 1.6. The spread is 14 minus four times the difficulty id: 14 on peaceful, 10 on easy, 6
        // on normal and 2 on hard.
        arrow.shoot(dx, dy + horizontalDistance * 0.2D, dz, 1.6F, 14 - this.level().getDifficulty().getId() * 4);
        this.level().addFreshEntity(arrow);
    }
}
