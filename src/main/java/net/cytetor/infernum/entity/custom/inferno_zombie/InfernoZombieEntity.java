/*
 * A fire-immune zombie with fixed stats that also hunts tamable animals, ignores players in
 * creative or spectator mode, and drops extra coal. createAttributes supplies its base values. The
 * reinforcement chance set there is written back as the base value by
 * randomizeReinforcementsChance, so both use the same constant. isSunSensitive returns false.
 */
package net.cytetor.infernum.entity.custom.inferno_zombie;

import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class InfernoZombieEntity extends Zombie {
    /**
     * Shared by createAttributes and randomizeReinforcementsChance so both give the same 0.4
     * chance.
     */
    private static final double REINFORCEMENT_CHANCE = 0.4;

    public InfernoZombieEntity(EntityType<? extends InfernoZombieEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the generic monster attributes; each add replaces that attribute's default
        // with the value given.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 85.0)
                .add(Attributes.ATTACK_DAMAGE, 7.0)
                .add(Attributes.MOVEMENT_SPEED, 0.23F)
                .add(Attributes.FOLLOW_RANGE, 65.0)
                .add(Attributes.ATTACK_KNOCKBACK, 0.3)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.2)
                .add(Attributes.SPAWN_REINFORCEMENTS_CHANCE, REINFORCEMENT_CHANCE);
    }

    /** Adds an extra target goal for tamable animals. */
    @Override
    protected void addBehaviourGoals() {
        super.addBehaviourGoals();
        // Runs at priority 4 in the target selector, where lower numbers run first; the true flag
        // requires the target to be seen.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, TamableAnimal.class, true));
    }

    protected void randomizeReinforcementsChance() {
        // requireNonNull throws at once if the attribute is absent; createAttributes is where it
        // is supplied.
        Objects.requireNonNull(this.getAttribute(Attributes.SPAWN_REINFORCEMENTS_CHANCE))
                .setBaseValue(REINFORCEMENT_CHANCE);
    }

    /** Never targets players in creative or spectator mode. */
    @Override
    public boolean canAttack(LivingEntity target) {
        // Non-player targets and players in survival or adventure mode fall through to the usual
        // Zombie checks.
        if (target instanceof Player player && (player.isCreative() || player.isSpectator())) {
            return false;
        }
        return super.canAttack(target);
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    /** This mob does not burn in sunlight. */
    protected boolean isSunSensitive() {
        return false;
    }

    @Override
    public boolean requiresCustomPersistence() {
        // Outside Peaceful the mob is always persistent, so it is not despawned by distance; on
        // Peaceful the parent decides.
        return this.level().getDifficulty() != Difficulty.PEACEFUL || super.requiresCustomPersistence();
    }

    /** Drops one to three coal in addition to the usual loot. */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean causedByPlayer) {
        super.dropCustomDeathLoot(level, damageSource, causedByPlayer);
        // nextInt(3) yields 0 to 2, so the stack holds 1 to 3 coal; it is dropped after the
        // parent's loot.
        this.spawnAtLocation(level, new ItemStack(Items.COAL, 1 + this.random.nextInt(3)));
    }

}
