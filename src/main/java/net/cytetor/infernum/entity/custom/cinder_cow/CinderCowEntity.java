package net.cytetor.infernum.entity.custom.cinder_cow;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * CinderCowEntity
 * <p>
 * A fire-adapted cow of the Infernum dimension.
 * <p>
 * Behavior:
 * - Passive and sturdy.
 * - Avoids water but walks freely through lava and fire.
 * - Will follow players holding an Infernal Apple.
 * <p>
 * Sounds:
 * - Cow sounds with an occasional blaze sound.
 * - Occasional lava pops while walking.
 * <p>
 * Particle Effects:
 * - Subtle flame/smoke particles around the body.
 * - Small lava pops on movement.
 * - Steam puffs while in water or rain.
 * <p>
 * Breeding:
 * - Bred with Infernal Apples.
 */
public class CinderCowEntity extends Cow {

    public CinderCowEntity(EntityType<? extends CinderCowEntity> type, Level level) {
        super(type, level);
        this.xpReward = 6;

        // Water gets a high path cost so routes avoid it, while the three zero costs below let
        // lava and fire count as ordinary ground.
        this.setPathfindingMalus(PathType.WATER, 16.0F);
        this.setPathfindingMalus(PathType.LAVA, 0.0F);
        this.setPathfindingMalus(PathType.FIRE, 0.0F);
        this.setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
    }

    /**
     * Defines the base attributes of the Cinder Cow.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // Built on the base animal attributes rather than the cow's, so every stat that differs
        // has to be added here.
        return Animal.createAnimalAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.20)
                .add(Attributes.FOLLOW_RANGE, 80.0)
                .add(Attributes.ARMOR, 2.0);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        // Follow players holding an Infernal Apple.
        this.goalSelector.addGoal(3, new TemptGoal(
                this,
                1.25,
                stack -> stack.is(ModItems.INFERNAL_APPLE.get()),
                false
        ));
    }

    // =========================================================================
    // FOOD / BREEDING
    // =========================================================================

    @Override
    public boolean isFood(ItemStack stack) {
        // Also accepting the parent food keeps vanilla cow breeding working alongside the Infernal
        // Apple.
        return stack.is(ModItems.INFERNAL_APPLE.get()) || super.isFood(stack);
    }

    // =========================================================================
    // TICK LOOP - PARTICLES + ENVIRONMENTAL RESPONSE
    // =========================================================================

    @Override
    public void tick() {
        super.tick();

        // The client only draws visuals and returns early, so the steam and extinguish sound below
        // run on the server alone.
        if (this.level().isClientSide()) {
            this.spawnCinderParticles();
            return;
        }

        // While wet, puff steam once a second instead of every tick.
        if (this.isWet() && this.tickCount % 20 == 0 && this.level() instanceof ServerLevel serverLevel) {
            serverLevel.playSound(
                    null,
                    this.blockPosition(),
                    SoundEvents.FIRE_EXTINGUISH,
                    SoundSource.NEUTRAL,
                    0.65F,
                    1.1F + this.random.nextFloat() * 0.2F
            );

            serverLevel.sendParticles(
                    ParticleTypes.CLOUD,
                    this.getX(), this.getY() + 0.85, this.getZ(),
                    5,
                    0.35, 0.25, 0.35,
                    0.02
            );
        }
    }

    /**
     * Client-side cinder presentation. Rare ember/ash wisps only, no constant fire rain.
     */
    private void spawnCinderParticles() {
        // About 12% of ticks, roughly 2.4 smoke wisps a second at 20 ticks per second.
        if (this.random.nextFloat() < 0.12F) {
            this.level().addParticle(
                    ParticleTypes.SMOKE,
                    this.getRandomX(0.75), this.getY() + 0.3 + this.random.nextDouble() * 0.95, this.getRandomZ(0.75),
                    0.0, 0.025, 0.0
            );
        }

        // About 5.5% of ticks, close to one flame a second.
        if (this.random.nextFloat() < 0.055F) {
            this.level().addParticle(
                    ParticleTypes.SMALL_FLAME,
                    this.getRandomX(0.55), this.getY() + 0.25 + this.random.nextDouble() * 0.8, this.getRandomZ(0.55),
                    0.0, 0.012, 0.0
            );
        }

        // 0.0025 is a squared horizontal speed, so lava pops need more than 0.05 blocks per tick
        // of ground movement.
        if (this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 0.0025 && this.random.nextFloat() < 0.10F) {
            this.level().addParticle(
                    ParticleTypes.LAVA,
                    this.getRandomX(0.55), this.getY() + 0.08, this.getRandomZ(0.55),
                    0.0, 0.015, 0.0
            );
        }
    }

    private boolean isWet() {
        // Rain only counts where the sky is open and it is raining at this block position.
        return this.isInWater() || this.level().isRainingAt(this.blockPosition());
    }

    public boolean isSensitiveToWater() {
        return true;
    }

    // =========================================================================
    // SOUND DESIGN
    // =========================================================================

    @Override
    protected @NonNull SoundEvent getAmbientSound() {
        // Mostly cow, with an occasional blaze sound.
        return this.random.nextInt(4) == 0 ? SoundEvents.BLAZE_AMBIENT : super.getAmbientSound();
    }

    @Override
    protected void playStepSound(@NonNull BlockPos pos, @NonNull BlockState state) {
        // The normal step sound always plays; the lava pop only sometimes plays on top of it.
        super.playStepSound(pos, state);

        // Occasional lava pop on steps.
        if (this.random.nextFloat() < 0.18F) {
            this.playSound(
                    SoundEvents.LAVA_POP,
                    0.12F,
                    1.15F + this.random.nextFloat() * 0.2F
            );
        }
    }

    // =========================================================================
    // BREEDING
    // =========================================================================

    @Override
    public @Nullable CinderCowEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // May return null if creation fails, which the nullable return type allows.
        return ModEntities.CINDER_COW.get().create(level, EntitySpawnReason.BREEDING);
    }
}
