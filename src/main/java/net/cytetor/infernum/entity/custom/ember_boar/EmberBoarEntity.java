package net.cytetor.infernum.entity.custom.ember_boar;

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
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.ai.goals.ember_boar.FleeWaterGoal;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.Nullable;

/**
 * EmberBoarEntity
 *
 * A fire-adapted boar of the Infernum Dimension.
 * Ember Boars are tougher than vanilla pigs, with a heated body.
 *
 * Behavior:
 * - Flees from water
 * - Leaves a small flame trail while moving
 * - Steams while in water or rain
 *
 * Sounds:
 * - Ambient: Lava pop
 * - Step Sound: Lava pop
 *
 * Particle Trails:
 * - Emits smoke or small flame particles occasionally to suggest low heat and residual embers.
 *
 * Breeding:
 * - Accepts Infernal Apples as well as regular pig food
 */
public class EmberBoarEntity extends Pig {

    /**
     * Constructor for EmberBoarEntity.
     * Modifies the base Pig entity to suit Infernum biomes.
     *
     * @param type The entity type.
     * @param level The level the entity is spawned in.
     */
    public EmberBoarEntity(EntityType<? extends Pig> type, Level level) {
        super(type, level);
        this.xpReward = 6; // Slightly tougher than vanilla pigs, gives a bit more XP
    }

    /**
     * Defines the base attributes of the Ember Boar.
     * @return Attribute builder with customized stats
     */
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the pig's attributes, so these values replace the inherited ones.
        return Pig.createAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)             // Tougher than a vanilla pig
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 18.0)          // Slightly more aware than vanilla
                .add(Attributes.ARMOR, 2.0);                 // Minor thickened fat plating
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Priority 1 lets fleeing water win over tempting and most of the inherited pig goals.
        this.goalSelector.addGoal(1, new FleeWaterGoal(this, 1.4D)); // Sensitive to water flee
        this.goalSelector.addGoal(4, new TemptGoal(
                this,
                1.2D,
                stack -> stack.is(ModItems.INFERNAL_APPLE.get()),
                false
        ));
    }

    @Override
    public void tick() {
        super.tick();

        // All effects are sent from the server; on the client the method stops after the base
        // tick.
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        // Emit smoke and embers occasionally
        if (this.tickCount % 15 == 0) {
            serverLevel.sendParticles(
                    ParticleTypes.SMOKE,
                    this.getX(), this.getY() + 0.7, this.getZ(),
                    2, 0.25, 0.1, 0.25, 0.01
            );

            if (this.random.nextFloat() < 0.4F) {
                serverLevel.sendParticles(
                        ParticleTypes.SMALL_FLAME,
                        this.getX(), this.getY() + 0.7, this.getZ(),
                        3, 0.2, 0.1, 0.2, 0.02
                );

                serverLevel.sendParticles(
                        ParticleTypes.LAVA,
                        this.getX(), this.getY() + 0.65, this.getZ(),
                        1, 0.1, 0.1, 0.1, 0.03
                );
            }
        }

        // Steam puffs while in water or rain.
        if (this.isWetFromWaterOrRain() && this.tickCount % 8 == 0) {
            serverLevel.sendParticles(
                    ParticleTypes.CLOUD,
                    this.getX(), this.getY() + 0.6, this.getZ(),
                    4, 0.3, 0.2, 0.3, 0.02
            );
            serverLevel.playSound(null, this.blockPosition(),
                    SoundEvents.FIRE_EXTINGUISH, SoundSource.NEUTRAL,
                    0.7f, 1.2f + this.random.nextFloat() * 0.2f);
        }

        // Small trail behind while moving
        if (this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 0.0025 && this.tickCount % 6 == 0) {
            serverLevel.sendParticles(ParticleTypes.FLAME,
                    this.getX() + (this.random.nextDouble() - 0.5) * 0.6,
                    this.getY() + 0.05,
                    this.getZ() + (this.random.nextDouble() - 0.5) * 0.6,
                    1, 0.02, 0.01, 0.02, 0.001);
        }
    }

    public boolean isWetFromWaterOrRain() {
        // Rain only counts when it is falling on this block position.
        return this.isInWater() || this.level().isRainingAt(this.blockPosition());
    }

    public boolean isSensitiveToWater() {
        return true;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Regular pig food still works, so vanilla breeding items keep their use.
        return stack.is(ModItems.INFERNAL_APPLE.get()) || super.isFood(stack);
    }

    @Override
    public @Nullable EmberBoarEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // A failed creation gives null, which the nullable return allows.
        return ModEntities.EMBER_BOAR.get().create(level, EntitySpawnReason.BREEDING);
    }

    // Custom ambient and step sounds
    protected SoundEvent getAmbientSound() {
        return SoundEvents.LAVA_POP;
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
        // Replaces the pig step sound completely, at a fixed volume and pitch.
        this.playSound(SoundEvents.LAVA_POP, 0.15F, 1.2F);
    }
}
