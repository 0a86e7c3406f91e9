/*
 * A fire-themed sheep that keeps normal sheep behaviour but gets more experience, health, speed
 * and follow range, gives off smoke and flame particles on the client, and uses blaze sounds when
 * hurt or killed. Its wool is forced to orange in two places: finalizeSpawn for new spawns and
 * getBreedOffspring for babies. If the color ever changes, both places must change together.
 */
package net.cytetor.infernum.entity.custom.scorched_woolie;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.cytetor.infernum.entity.ModEntities;

import org.jspecify.annotations.Nullable;

public class ScorchedWoolieEntity extends Sheep {
    public ScorchedWoolieEntity(EntityType<? extends Sheep> entityType, Level level) {
        super(entityType, level);
        // Experience dropped on death is set on each instance here, not through the attribute
        // builder.
        this.xpReward = 4;
    }

    /**
     * Starts from the sheep attributes, and each later add for an attribute already present
     * replaces the sheep value, so health becomes 14 and speed 0.22.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Sheep.createAttributes()
                .add(Attributes.MAX_HEALTH, 14.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.22D)
                .add(Attributes.FOLLOW_RANGE, 25.0D);
    }

    @Override
    public void tick() {
        super.tick();

        // Runs only on the client and only on every eighth tick, which gives one smoke-and-flame
        // pair per 8 ticks (2.5 pairs a second at 20 ticks per second).
        if (this.level().isClientSide() && this.tickCount % 8 == 0) {
            double x = this.getRandomX(0.8D);
            // The height falls between 0.45 and 1.10 blocks above the feet, because nextDouble is
            // in [0, 1).
            double y = this.getY() + 0.45D + this.random.nextDouble() * 0.65D;
            double z = this.getRandomZ(0.8D);

            this.level().addParticle(ParticleTypes.SMOKE, x, y, z, 0.0D, 0.02D, 0.0D);
            // The flame uses the same X and Z as the smoke but sits 0.12 lower and rises more
            // slowly.
            this.level().addParticle(ParticleTypes.FLAME, x, y - 0.12D, z, 0.0D, 0.01D, 0.0D);
        }
    }

    @Override
    public @Nullable ScorchedWoolieEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // create may return null, so the color is set only when a baby exists; the partner is
        // ignored.
        ScorchedWoolieEntity baby = ModEntities.SCORCHED_WOOLIE.get().create(level, EntitySpawnReason.BREEDING);

        if (baby != null) {
            baby.setColor(DyeColor.ORANGE);
        }

        return baby;
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData groupData) {
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, spawnReason, groupData);
        // Applied after super so that it overrides any fleece color the sheep spawn logic chose.
        this.setColor(DyeColor.ORANGE);
        return result;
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

    protected void playStepSound(BlockPos position, BlockState state) {
        // Plays the ordinary sheep step at volume 0.15 and pitch 0.9, whatever block is stepped
        // on.
        this.playSound(SoundEvents.SHEEP_STEP, 0.15F, 0.9F);
    }
}
