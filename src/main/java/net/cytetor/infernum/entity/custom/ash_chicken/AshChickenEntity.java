/*
 * Makes a chicken that drops ash eggs on its own timer instead of ordinary eggs, pathfinds through
 * water, lava and fire at no extra cost, spawns as the warm variant, and shows flame or lava
 * particles on the client. Each tick, aiStep runs the inherited tick with the jockey flag forced
 * on, then restores the flag. On the server it counts ashEggTime down and drops an ash egg at
 * zero, then picks a new delay. The countdown is written to and read back from saved data under
 * one key, so reloading the entity keeps its progress.
 */
package net.cytetor.infernum.entity.custom.ash_chicken;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.chicken.ChickenVariant;
import net.minecraft.world.entity.animal.chicken.ChickenVariants;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.Nullable;

public class AshChickenEntity extends Chicken {

    /**
     * Egg delays fall between 1000 and 4000 ticks inclusive, about 50 to 200 seconds at 20 ticks
     * per second.
     */
    private static final int MIN_ASH_EGG_TIME = 1000;
    private static final int EXTRA_ASH_EGG_TIME = 3000;

    /**
     * Ticks left before the next ash egg. It only drops while the chicken is an alive, non-jockey
     * adult on the server.
     */
    private int ashEggTime;

    public AshChickenEntity(EntityType<? extends Chicken> entityType, Level level) {
        super(entityType, level);

        xpReward = 3;
        // Seeded once here. When the entity is loaded from disk, readAdditionalSaveData overwrites
        // it.
        ashEggTime = nextAshEggTime();

        // A malus of zero makes these path types cost the same as open ground, so routes may lead
        // straight through water, lava and fire.
        setPathfindingMalus(PathType.WATER, 0.0F);
        setPathfindingMalus(PathType.LAVA, 0.0F);
        setPathfindingMalus(PathType.FIRE, 0.0F);
        setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
    }

    /**
     * Starts from the chicken's attribute set and adds or replaces the five values listed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Chicken.createAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.28)
                .add(Attributes.FLYING_SPEED, 0.40)
                .add(Attributes.ARMOR, 2.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.10);
    }

    @Override
    public void aiStep() {
        // Pretend to be a jockey during the base tick so the vanilla egg is not laid
        boolean wasJockey = isChickenJockey();
        setChickenJockey(true);

        super.aiStep();

        // Restoring the real flag matters: left on, every ash chicken would count as a jockey, and
        // the egg check below would never pass.
        setChickenJockey(wasJockey);

        // The client only draws particles. Egg timing runs solely on the server.
        if (level().isClientSide()) {
            spawnAshParticles();
            return;
        }

        // The countdown sits last in the && chain, so it only advances when every earlier check
        // passes. Babies and jockeys keep their timer frozen. For example, a timer at 1 becomes 0
        // here and an egg drops.
        if (level() instanceof ServerLevel level
                && isAlive()
                && !isBaby()
                && !isChickenJockey()
                && --ashEggTime <= 0) {

            // The difference of two floats in [0,1) lies in (-1,1), so the pitch ranges from 0.8
            // to 1.2.
            this.playSound(
                    SoundEvents.CHICKEN_EGG,
                    1.0F,
                    (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F
            );

            this.spawnAtLocation(level, ModItems.ASH_EGG.get());

            ashEggTime = nextAshEggTime();
        }
    }

    private int nextAshEggTime() {
        // nextInt(3001) yields 0..3000, giving 1000 + 0..3000 = 1000..4000.
        return MIN_ASH_EGG_TIME + this.random.nextInt(EXTRA_ASH_EGG_TIME + 1);
    }

    private void spawnAshParticles() {
        // On a given tick the chicken is either airborne or grounded, so at most one of the two
        // particle kinds appears. Airborne there is a 1 in 12 chance of a small flame; grounded, a
        // 1 in 25 chance of a lava particle.
        if (!onGround() && random.nextInt(12) == 0) {
            level().addParticle(
                    ParticleTypes.SMALL_FLAME,
                    getRandomX(0.3),
                    getY() + 0.4,
                    getRandomZ(0.3),
                    0.0,
                    0.02,
                    0.0
            );
        }

        if (onGround() && random.nextInt(25) == 0) {
            level().addParticle(
                    ParticleTypes.LAVA,
                    getRandomX(0.4),
                    getY() + 0.1,
                    getRandomZ(0.4),
                    0.0,
                    0.02,
                    0.0
            );
        }
    }

    @Override
    public @Nullable AshChickenEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // The offspring is always an ash chicken, whatever the partner. create may return null,
        // which the @Nullable return allows.
        return ModEntities.ASH_CHICKEN.get().create(level, EntitySpawnReason.BREEDING);
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, spawnReason, groupData);

        Registry<ChickenVariant> registry =
                level.registryAccess().lookupOrThrow(Registries.CHICKEN_VARIANT);

        // Overrides the variant the base spawn logic chose. If WARM is missing from the registry,
        // the earlier choice stays.
        registry.get(ChickenVariants.WARM).ifPresent(this::setVariant);

        return data;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);

        output.putInt("AshEggLayTime", ashEggTime);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);

        // Saves that lack the key get a fresh random delay instead of zero, which would make the
        // chicken lay an egg at once.
        ashEggTime = input.getIntOr("AshEggLayTime", nextAshEggTime());
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState blockState) {
        // Replaces the chicken's step sound with a quiet lava pop at normal pitch.
        playSound(SoundEvents.LAVA_POP, 0.15F, 1.0F);
    }
}
