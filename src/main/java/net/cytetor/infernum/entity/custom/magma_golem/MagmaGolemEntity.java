/*
 * A golem mob built on IronGolem that fights only hostile mobs whose entity type is registered
 * under the "infernum" namespace, and never tamed ash ravagers. One shared check,
 * isInfernumMonster, drives the added targeting goal, the per-tick target reset in aiStep and
 * canAttack, so all three agree on what may be fought. On the server it regains health while in
 * lava, and its landed melee hits set the victim on fire with particles and sound. Client ticks
 * only draw ambient particles. Players repair it with magma blocks, and a block is used up only
 * when health actually rises.
 */
package net.cytetor.infernum.entity.custom.magma_golem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.cytetor.infernum.entity.custom.ash_ravager.AshRavagerEntity;

public final class MagmaGolemEntity extends IronGolem {
    /**
     * Health restored per magma block in mobInteract; heal stops at max health, so a golem at 140
     * of 150 gains only 10.
     */
    private static final int MAGMA_BLOCK_HEAL_AMOUNT = 25;
    /**
     * Ticks between lava heals: 2 health every 40 ticks, which is 1 health per second at 20 ticks
     * per second.
     */
    private static final int LAVA_HEAL_INTERVAL = 40;

    public MagmaGolemEntity(final EntityType<? extends MagmaGolemEntity> entityType, final Level level) {
        super(entityType, level);
        this.xpReward = 15;
    }

    /**
     * The attribute set registered for this entity type; knockback resistance 1.0 blocks knockback
     * entirely, and step height 1.0 lets it walk up full blocks without jumping.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 150.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.ATTACK_DAMAGE, 20.0D)
                .add(Attributes.ARMOR, 8.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.STEP_HEIGHT, 1.0D);
    }

    @Override
    protected void registerGoals() {
        // The inherited goals stay, but any target they choose that fails isInfernumMonster is
        // cleared again in aiStep on the next server tick.
        super.registerGoals();
        // Priority-1 target goal with a random check interval of 10, must-see true and must-reach
        // false; its filter is the same namespace rule used everywhere else.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(
                this,
                Mob.class,
                10,
                true,
                false,
                (candidate, ignoredLevel) -> isInfernumMonster(candidate)
        ));
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Particles are visual only, so the client returns after drawing them and the targeting
        // and healing below run only on the server.
        if (this.level().isClientSide()) {
            spawnMagmaParticles();
            return;
        }

        LivingEntity target = this.getTarget();

        // Drops targets set by inherited goals or revenge; a player who hits the golem is
        // forgotten on the next tick.
        if (target != null && !isInfernumMonster(target)) {
            this.setTarget(null);
        }

        // Heals only on ticks where tickCount is a multiple of 40 and only while it is injured.
        if (this.isInLava() && this.tickCount % LAVA_HEAL_INTERVAL == 0 && this.getHealth() < this.getMaxHealth()) {
            this.heal(2.0F);
        }
    }

    private void spawnMagmaParticles() {
        if (!this.isAlive()) {
            return;
        }

        // A squared horizontal speed above 0.0025 means more than 0.05 blocks per tick counts as
        // moving.
        boolean moving = this.getDeltaMovement().horizontalDistanceSqr() > 0.0025D;

        // A moving golem emits every 3rd tick and an idle one every 7th.
        int interval = moving ? 3 : 7;

        if (this.tickCount % interval != 0) {
            return;
        }

        this.level().addParticle(
                ParticleTypes.SMOKE,
                this.getRandomX(0.72D),
                this.getRandomY(),
                this.getRandomZ(0.72D),
                0.0D,
                0.018D,
                0.0D
        );

        // Flames appear on about 55% of emitting ticks, at a random height within the bounding
        // box.
        if (this.random.nextFloat() < 0.55F) {
            this.level().addParticle(
                    ParticleTypes.SMALL_FLAME,
                    this.getRandomX(0.62D),
                    this.getY() + this.random.nextDouble() * this.getBbHeight(),
                    this.getRandomZ(0.62D),
                    0.0D,
                    0.015D,
                    0.0D
            );
        }

        // Lava droplets come only while moving, on about 35% of emitting ticks, near the feet.
        if (moving && this.random.nextFloat() < 0.35F) {
            this.level().addParticle(
                    ParticleTypes.LAVA,
                    this.getRandomX(0.62D),
                    this.getY() + 0.1D,
                    this.getRandomZ(0.62D),
                    0.0D,
                    0.01D,
                    0.0D
            );
        }
    }

    @Override
    public boolean canAttack(final LivingEntity target) {
        if (target instanceof AshRavagerEntity ashRavager && ashRavager.isTamed()) {
            return false;
        }

        // A target must pass both the namespace rule and the inherited IronGolem checks.
        return isInfernumMonster(target) && super.canAttack(target);
    }

    private static boolean isInfernumMonster(final LivingEntity entity) {
        if (entity instanceof AshRavagerEntity ashRavager && ashRavager.isTamed()) {
            return false;
        }

        // Non-hostile mobs are skipped even when they come from the infernum namespace.
        if (!(entity instanceof Enemy)) {
            return false;
        }

        // Uses the registry key of the entity type: a key in the "infernum" namespace passes,
        // while "minecraft:zombie" fails.
        Identifier entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        return "infernum".equals(entityId.getNamespace());
    }

    @Override
    public boolean doHurtTarget(final ServerLevel level, final Entity target) {
        boolean success = super.doHurtTarget(level, target);

        // Fire, particles and sound follow only a hit that landed; a missed hit returns false
        // unchanged.
        if (!success) {
            return false;
        }

        // The target burns for 4 seconds.
        target.igniteForSeconds(4.0F);

        // Both bursts are centred at 45% of the target's height, and their spread scales with its
        // width and height, so larger targets get a wider cloud.
        level.sendParticles(
                ParticleTypes.LAVA,
                target.getX(),
                target.getY() + target.getBbHeight() * 0.45D,
                target.getZ(),
                6,
                target.getBbWidth() * 0.35D,
                target.getBbHeight() * 0.20D,
                target.getBbWidth() * 0.35D,
                0.04D
        );

        level.sendParticles(
                ParticleTypes.FLAME,
                target.getX(),
                target.getY() + target.getBbHeight() * 0.45D,
                target.getZ(),
                10,
                target.getBbWidth() * 0.42D,
                target.getBbHeight() * 0.25D,
                target.getBbWidth() * 0.42D,
                0.06D
        );

        // A quiet explosion sound at volume 0.35 with pitch between 0.72 and 0.82.
        this.playSound(
                SoundEvents.GENERIC_EXPLODE.value(),
                0.35F,
                0.72F + this.random.nextFloat() * 0.10F
        );

        return true;
    }

    @Override
    protected InteractionResult mobInteract(final Player player, final InteractionHand hand) {
        ItemStack heldItem = player.getItemInHand(hand);

        // super is not called, so every item other than a magma block returns PASS.
        if (!heldItem.is(Blocks.MAGMA_BLOCK.asItem())) {
            return InteractionResult.PASS;
        }

        float healthBefore = this.getHealth();
        this.heal(MAGMA_BLOCK_HEAL_AMOUNT);

        // At full health heal changes nothing, so PASS is returned and no block is used up.
        if (this.getHealth() == healthBefore) {
            return InteractionResult.PASS;
        }

        // Pitch centres on 0.82 and varies by up to ±0.10, from the difference of two random
        // floats.
        this.playSound(SoundEvents.IRON_GOLEM_REPAIR, 1.0F, 0.82F + (this.random.nextFloat() - this.random.nextFloat()) * 0.10F);

        // ItemStack.consume leaves the stack untouched for creative-mode players.
        heldItem.consume(1, player);

        return InteractionResult.SUCCESS;
    }

    @Override
    protected SoundEvent getHurtSound(final DamageSource source) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.IRON_GOLEM_DEATH;
    }

    @Override
    protected void playStepSound(final BlockPos position, final BlockState state) {
        // The basalt step sound plays whatever block is underfoot, at a pitch between 0.72 and
        // 0.80.
        this.playSound(
                SoundEvents.BASALT_STEP,
                1.0F,
                0.72F + this.random.nextFloat() * 0.08F
        );
    }
}
