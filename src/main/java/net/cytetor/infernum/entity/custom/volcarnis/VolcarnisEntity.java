/*
 * A fire cat that fights. On top of the cat goals it targets whoever attacks its owner or is
 * attacked by its owner, anything that hurts it, and nearby monsters and slimes, while canAttack
 * spares tamed Ash Ravagers. Breeding works only between two tamed partners, and the baby takes
 * this parent's owner and starts tamed. Food is decided by an item tag instead of the cat's own
 * check, client ticks add flame particles, and hurt and death use blaze sounds.
 */
package net.cytetor.infernum.entity.custom.volcarnis;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.ash_ravager.AshRavagerEntity;
import net.cytetor.infernum.tag.ModItemTags;

import org.jspecify.annotations.Nullable;

public class VolcarnisEntity extends Cat {
    public VolcarnisEntity(EntityType<? extends Cat> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 8;
    }

    /**
     * Builds on the cat attributes, with later adds replacing any matching values: 60 health, 0.35
     * speed, 4 attack damage, 44 follow range and 0.1 armor.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Cat.createAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 44.0D)
                .add(Attributes.ARMOR, 0.1D);
    }

    @Override
    protected void registerGoals() {
        // Keeps the cat's own goals and then adds target goals; a lower priority number wins over
        // a higher one.
        super.registerGoals();

        /*
         * Defend the owner and retaliate when hurt.
         */
        this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
        // Retaliation sits at 3, so both owner-defence goals take over first. The two general
        // goals that follow share priority 4, so neither can interrupt the other.
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));

        /*
         * General hostile targeting.
         */
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Monster.class, true));

        /*
         * Slimes are targeted separately from monsters.
         */
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Slime.class, true));
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        /*
         * Never attack a tamed Ash Ravager.
         */
        if (target instanceof AshRavagerEntity ashRavager && ashRavager.isTamed()) {
            // Checked before the parent rules, so a tamed Ash Ravager is refused even where the
            // cat rules would allow it; untamed ones fall through to super.
            return false;
        }

        return super.canAttack(target);
    }

    @Override
    public void tick() {
        super.tick();

        /*
         * Keep ambient fire particles client-side only.
         */
        if (!this.level().isClientSide()) {
            return;
        }

        // Each client tick has a 20% chance of a flame between 0.25 blocks above the feet and 0.25
        // plus the bounding-box height, within half the box width of the centre on X and Z.
        if (this.random.nextFloat() < 0.2F) {
            this.level().addParticle(
                    ParticleTypes.FLAME,
                    this.getRandomX(0.5D),
                    this.getY() + 0.25D + this.random.nextDouble() * this.getBbHeight(),
                    this.getRandomZ(0.5D),
                    0.0D,
                    0.02D,
                    0.0D
            );
        }

        // A separate 10% roll adds a small flame closer to the centre (0.3 of the width) starting
        // 0.35 up; together the two rolls give about 6 particles a second at 20 ticks.
        if (this.random.nextFloat() < 0.1F) {
            this.level().addParticle(
                    ParticleTypes.SMALL_FLAME,
                    this.getRandomX(0.3D),
                    this.getY() + 0.35D + this.random.nextDouble() * this.getBbHeight(),
                    this.getRandomZ(0.3D),
                    0.0D,
                    0.01D,
                    0.0D
            );
        }
    }

    public boolean isFood(ItemStack stack) {
        // Only items in the VOLCARNIS_FOOD tag count as food; this replaces the cat's check
        // everywhere isFood is called.
        return stack.is(ModItemTags.VOLCARNIS_FOOD);
    }

    @Override
    public @Nullable VolcarnisEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // A baby is always attempted. It gets this parent's owner and tamed state only when the
        // partner is a Volcarnis and this parent is tame; otherwise it is returned untamed.
        VolcarnisEntity baby = ModEntities.VOLCARNIS.get().create(level, EntitySpawnReason.BREEDING);

        if (baby != null && partner instanceof VolcarnisEntity && this.isTame()) {
            // The owner comes from this parent, not the partner, so when the two parents have
            // different owners the baby goes to the owner of the parent that runs this method.
            baby.setOwnerReference(this.getOwnerReference());
            baby.setTame(true, true);
        }

        return baby;
    }

    @Override
    public boolean canMate(Animal partner) {
        /*
         * Only tamed Volcarnis should breed successfully.
         */
        if (!this.isTame()) {
            // Rejected before super, so an untamed Volcarnis never reaches the parent checks.
            return false;
        }

        // The partner must also be a tame Volcarnis and then pass the parent rules; a plain cat
        // fails the instanceof test.
        return partner instanceof VolcarnisEntity other
                && other.isTame()
                && super.canMate(partner);
    }

    public boolean isSensitiveToWater() {
        return true;
    }

    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.BLAZE_HURT;
    }

    protected SoundEvent getDeathSound() {
        return SoundEvents.BLAZE_DEATH;
    }
}
