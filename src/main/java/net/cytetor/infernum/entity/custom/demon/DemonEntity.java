/*
 * Declares a plain humanoid melee monster with the vanilla monster attribute defaults. It strikes
 * back at whatever hurts it, otherwise hunts the nearest visible player, and strolls and looks
 * around while idle.
 */
package net.cytetor.infernum.entity.custom.demon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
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

/**
 * Humanoid monster; its renderer fills the humanoid state (held items, arm poses) from it.
 */
public class DemonEntity extends Monster {

    public DemonEntity(EntityType<? extends DemonEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // No attributes are added, so health, damage and speed are the Monster defaults.
        return Monster.createMonsterAttributes();
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete, so floating at 0 comes before fighting at 2, and
        // idle goals from 5 to 7 yield to both.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The true argument keeps it pursuing a target that has moved out of sight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The true argument makes line of sight a condition for picking a player.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
