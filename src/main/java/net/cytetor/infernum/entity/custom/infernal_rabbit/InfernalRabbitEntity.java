/*
 * Defines a rabbit mob with a synced colour variant, whose behaviour depends on whether its custom
 * name is "dreadhare", ignoring case. Each goal wrapper re-checks isDreadhare both when asked to
 * start and when asked to continue, so renaming moves the mob between the timid set (panic, breed,
 * tempt, flee, raid carrots) and the hostile set (melee, retaliate, hunt players and wolves). On
 * the server, each tick applies or removes the dreadhare attribute bonuses and counts down
 * moreCarrotTicks, which the carrot-raid goal sets after eating and reads through wantsMoreFood.
 * The variant is picked at spawn, shared across a spawn group, inherited on breeding, and written
 * to save data.
 */
package net.cytetor.infernum.entity.custom.infernal_rabbit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.ClimbOnTopOfPowderSnowGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.rabbit.Rabbit;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarrotBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.event.EventHooks;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.Nullable;

public class InfernalRabbitEntity extends Rabbit {
    /**
     * Holds the variant's numeric id, not the enum, so clients can read it; getInfernalVariant
     * decodes it through InfernalRabbitVariant.byId.
     */
    private static final EntityDataAccessor<Integer> DATA_INFERNAL_VARIANT =
            SynchedEntityData.defineId(InfernalRabbitEntity.class, EntityDataSerializers.INT);

    public InfernalRabbitEntity(EntityType<? extends InfernalRabbitEntity> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 5;
    }

    // ================= ATTRIBUTES =================
    public static AttributeSupplier.Builder createAttributes() {
        // These are base values; a dreadhare adds flat modifiers on top, so attack becomes 3 + 5 =
        // 8, armor 0 + 8 = 8 and speed 0.30 + 0.10 = 0.40.
        return Animal.createAnimalAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.30)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.ARMOR, 0.0)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Gives the variant a starting value before finalizeSpawn, breeding or loading replaces
        // it, so getInfernalVariant never reads an undefined entry.
        builder.define(DATA_INFERNAL_VARIANT, InfernalRabbitVariant.DEFAULT.id());
    }

    // ================= AI =================
    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete for the same controls. The timid and hostile goals
        // have opposite isDreadhare checks, so at most one side can run at a time.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new ClimbOnTopOfPowderSnowGoal(this, this.level()));

        // Panic and the three avoid goals use 2.2, well above the 0.6 wander speed, so a
        // frightened rabbit clearly bolts.
        this.goalSelector.addGoal(1, new InfernalPanicGoal(this, 2.2));

        this.goalSelector.addGoal(2, new DreadhareMeleeGoal(this, 1.4, true));

        this.goalSelector.addGoal(3, new InfernalBreedGoal(this, 0.8));
        this.goalSelector.addGoal(4, new InfernalTemptGoal(this, 1.0));

        // Flee radii are 8 blocks for players, 10 for wolves and 4 for monsters. All three share
        // priority 5.
        this.goalSelector.addGoal(5, new InfernalAvoidGoal<>(this, Player.class, 8.0F, 2.2, 2.2));
        this.goalSelector.addGoal(5, new InfernalAvoidGoal<>(this, Wolf.class, 10.0F, 2.2, 2.2));
        this.goalSelector.addGoal(5, new InfernalAvoidGoal<>(this, Monster.class, 4.0F, 2.2, 2.2));

        // Sits below breeding, tempting and fleeing, so the rabbit only raids carrots when nothing
        // more urgent is active.
        this.goalSelector.addGoal(6, new InfernalRaidGardenGoal(this));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.goalSelector.addGoal(11, new LookAtPlayerGoal(this, Player.class, 10.0F));

        // Target goals only pick targets. DreadhareMeleeGoal does the chasing and hitting.
        // Retaliation comes first, then players, then wolves.
        this.targetSelector.addGoal(1, new DreadhareHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new DreadhareTargetGoal<>(this, Player.class));
        this.targetSelector.addGoal(3, new DreadhareTargetGoal<>(this, Wolf.class));
    }

    // ================= INFERNAL EFFECT / DREADHARE HOOK =================
    @Override
    public void tick() {
        // The client only draws particles and then returns, so attribute changes and the carrot
        // timer run only on the server.
        super.tick();
        if (this.level().isClientSide()) {
            spawnInfernalParticles();
            return;
        }

        // Runs every tick instead of reacting to a rename, so naming or unnaming takes effect on
        // the next server tick. Because the modifiers are transient, this also restores them after
        // a reload.
        updateDreadhareAttributes();

        if (this.moreCarrotTicks > 0) {
            // Subtracts 0, 1 or 2 each tick, about one per tick on average. A timer of 40
            // therefore lasts about 40 ticks. The clamp keeps the value from going below zero,
            // which would leave wantsMoreFood true anyway.
            this.moreCarrotTicks -= this.random.nextInt(3);
            if (this.moreCarrotTicks < 0) {
                this.moreCarrotTicks = 0;
            }
        }
    }

    private void spawnInfernalParticles() {
        // Chances per client tick: smoke 7%, small flame 16% for a dreadhare and 4.5% otherwise,
        // and lava 4.5% for a dreadhare only.
        if (this.random.nextFloat() < 0.07F) {
            this.level().addParticle(
                    ParticleTypes.SMOKE,
                    this.getRandomX(0.35),
                    this.getY() + 0.15 + this.random.nextDouble() * 0.45,
                    this.getRandomZ(0.35),
                    0.0,
                    0.015,
                    0.0
            );
        }

        if (this.random.nextFloat() < (isDreadhare() ? 0.16F : 0.045F)) {
            this.level().addParticle(
                    ParticleTypes.SMALL_FLAME,
                    this.getRandomX(0.30),
                    this.getY() + 0.12 + this.random.nextDouble() * 0.40,
                    this.getRandomZ(0.30),
                    0.0,
                    0.012,
                    0.0
            );
        }

        if (isDreadhare() && this.random.nextFloat() < 0.045F) {
            this.level().addParticle(
                    ParticleTypes.LAVA,
                    this.getRandomX(0.22),
                    this.getY() + 0.16,
                    this.getRandomZ(0.22),
                    0.0,
                    0.018,
                    0.0
            );
        }
    }

    /**
     * Fixed ids let updateModifier replace or remove exactly these bonuses without affecting other
     * modifiers on the same attribute.
     */
    private static final Identifier DREADHARE_ATTACK_MODIFIER_ID =
            Identifier.fromNamespaceAndPath("infernum", "dreadhare_attack_bonus");

    private static final Identifier DREADHARE_ARMOR_MODIFIER_ID =
            Identifier.fromNamespaceAndPath("infernum", "dreadhare_armor_bonus");

    private static final Identifier DREADHARE_SPEED_MODIFIER_ID =
            Identifier.fromNamespaceAndPath("infernum", "dreadhare_speed_bonus");

    /**
     * ADD_VALUE adds a flat amount to the attribute's base value.
     */
    private static final AttributeModifier DREADHARE_ATTACK_MODIFIER =
            new AttributeModifier(DREADHARE_ATTACK_MODIFIER_ID, 5.0, AttributeModifier.Operation.ADD_VALUE);

    private static final AttributeModifier DREADHARE_ARMOR_MODIFIER =
            new AttributeModifier(DREADHARE_ARMOR_MODIFIER_ID, 8.0, AttributeModifier.Operation.ADD_VALUE);

    private static final AttributeModifier DREADHARE_SPEED_MODIFIER =
            new AttributeModifier(DREADHARE_SPEED_MODIFIER_ID, 0.10, AttributeModifier.Operation.ADD_VALUE);

    private void updateDreadhareAttributes() {
        boolean dreadhare = isDreadhare();

        updateModifier(Attributes.ATTACK_DAMAGE, DREADHARE_ATTACK_MODIFIER, DREADHARE_ATTACK_MODIFIER_ID, dreadhare);
        updateModifier(Attributes.ARMOR, DREADHARE_ARMOR_MODIFIER, DREADHARE_ARMOR_MODIFIER_ID, dreadhare);
        updateModifier(Attributes.MOVEMENT_SPEED, DREADHARE_SPEED_MODIFIER, DREADHARE_SPEED_MODIFIER_ID, dreadhare);
    }

    /**
     * Because the modifier is matched by id, adding it every tick replaces the same entry instead
     * of stacking. With enabled false it is removed, so the attribute returns to its base value.
     * If the mob lacks the attribute, the method does nothing.
     */
    private void updateModifier(Holder<Attribute> attribute,
                                AttributeModifier modifier,
                                Identifier modifierId,
                                boolean enabled) {
        AttributeInstance instance = this.getAttribute(attribute);
        if (instance == null) {
            return;
        }

        if (enabled) {
            instance.addOrUpdateTransientModifier(modifier);
        } else {
            instance.removeModifier(modifierId);
        }
    }

    /**
     * Compares the entire name with "dreadhare" ignoring case. For example "DreadHare" matches,
     * but "Dreadhare 2" and an unnamed rabbit do not.
     */
    public boolean isDreadhare() {
        return this.getCustomName() != null
                && "dreadhare".equalsIgnoreCase(this.getCustomName().getString());
    }

    // ================= INFERNAL COMBAT =================
    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Sets the target on fire for 3 seconds only if the base attack actually hit and the
        // rabbit is a dreadhare.
        boolean success = super.doHurtTarget(level, target);

        if (success && isDreadhare()) {
            target.igniteForSeconds(3.0F);
        }

        return success;
    }

    @Override
    public void playAttackSound() {
        // Plays nothing for a normal rabbit. A dreadhare's pitch is 0.82 plus the difference of
        // two random floats times 0.2, which falls between 0.62 and 1.02.
        if (isDreadhare()) {
            this.playSound(
                    SoundEvents.RABBIT_ATTACK,
                    1.0F,
                    (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 0.82F
            );
        }
    }

    @Override
    public SoundSource getSoundSource() {
        // Files a dreadhare's sounds under the hostile channel and a normal rabbit's under the
        // neutral one, so each follows its own volume setting.
        return isDreadhare() ? SoundSource.HOSTILE : SoundSource.NEUTRAL;
    }

    // ================= FOOD =================
    @Override
    public boolean isFood(ItemStack stack) {
        // Accepts anything in the rabbit food tag plus the infernal apple. InfernalTemptGoal uses
        // this same check through rabbit::isFood.
        return stack.is(ItemTags.RABBIT_FOOD)
                || stack.is(ModItems.INFERNAL_APPLE.get());
    }

    @Override
    public boolean isSensitiveToWater() {
        return true;
    }

    // ================= RABBIT AI GOALS =================
    private static final class InfernalPanicGoal extends PanicGoal {
        private final InfernalRabbitEntity rabbit;

        private InfernalPanicGoal(InfernalRabbitEntity rabbit, double speedModifier) {
            super(rabbit, speedModifier);
            this.rabbit = rabbit;
        }

        @Override
        public boolean canUse() {
            // Checking isDreadhare in both canUse and canContinueToUse means a rabbit renamed
            // mid-panic stops panicking on its next goal update. The breed, tempt and avoid
            // wrappers below follow the same pattern.
            return !rabbit.isDreadhare() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return !rabbit.isDreadhare() && super.canContinueToUse();
        }
    }

    /**
     * Stops a dreadhare from starting or continuing to breed.
     */
    private static final class InfernalBreedGoal extends BreedGoal {
        private final InfernalRabbitEntity rabbit;

        private InfernalBreedGoal(InfernalRabbitEntity rabbit, double speedModifier) {
            super(rabbit, speedModifier);
            this.rabbit = rabbit;
        }

        @Override
        public boolean canUse() {
            return !rabbit.isDreadhare() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return !rabbit.isDreadhare() && super.canContinueToUse();
        }
    }

    /**
     * The false argument is passed straight to TemptGoal. The food test reuses isFood, so the
     * infernal apple tempts as well.
     */
    private static final class InfernalTemptGoal extends TemptGoal {
        private final InfernalRabbitEntity rabbit;

        private InfernalTemptGoal(InfernalRabbitEntity rabbit, double speedModifier) {
            super(rabbit, speedModifier, rabbit::isFood, false);
            this.rabbit = rabbit;
        }

        @Override
        public boolean canUse() {
            return !rabbit.isDreadhare() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return !rabbit.isDreadhare() && super.canContinueToUse();
        }
    }

    /**
     * One instance is registered per threat class, each with its own radius; a dreadhare flees
     * from none of them.
     */
    private static final class InfernalAvoidGoal<T extends LivingEntity> extends AvoidEntityGoal<T> {
        private final InfernalRabbitEntity rabbit;

        private InfernalAvoidGoal(InfernalRabbitEntity rabbit, Class<T> avoidClass, float maxDistance,
                                  double walkSpeed, double sprintSpeed) {
            super(rabbit, avoidClass, maxDistance, walkSpeed, sprintSpeed);
            this.rabbit = rabbit;
        }

        @Override
        public boolean canUse() {
            return !rabbit.isDreadhare() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return !rabbit.isDreadhare() && super.canContinueToUse();
        }
    }

    /**
     * The inverse of the timid wrappers: it runs only while the rabbit is a dreadhare. The true
     * argument lets it keep chasing a target it cannot see.
     */
    private static final class DreadhareMeleeGoal extends MeleeAttackGoal {
        private final InfernalRabbitEntity rabbit;

        private DreadhareMeleeGoal(InfernalRabbitEntity rabbit, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(rabbit, speedModifier, followingTargetEvenIfNotSeen);
            this.rabbit = rabbit;
        }

        @Override
        public boolean canUse() {
            return rabbit.isDreadhare() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return rabbit.isDreadhare() && super.canContinueToUse();
        }
    }

    /**
     * Makes a dreadhare target whatever hurt it. A normal rabbit only panics.
     */
    private static final class DreadhareHurtByTargetGoal extends HurtByTargetGoal {
        private final InfernalRabbitEntity rabbit;

        private DreadhareHurtByTargetGoal(InfernalRabbitEntity rabbit) {
            super(rabbit);
            this.rabbit = rabbit;
        }

        @Override
        public boolean canUse() {
            return rabbit.isDreadhare() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return rabbit.isDreadhare() && super.canContinueToUse();
        }
    }

    /**
     * The true argument is passed to NearestAttackableTargetGoal. Registered for players and for
     * wolves.
     */
    private static final class DreadhareTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
        private final InfernalRabbitEntity rabbit;

        private DreadhareTargetGoal(InfernalRabbitEntity rabbit, Class<T> targetClass) {
            super(rabbit, targetClass, true);
            this.rabbit = rabbit;
        }

        @Override
        public boolean canUse() {
            return rabbit.isDreadhare() && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return rabbit.isDreadhare() && super.canContinueToUse();
        }
    }

    /**
     * Searches up to 16 blocks for crop-supporting soil with a fully grown carrot on top, walks
     * there at 0.7 speed and eats one growth stage. wantsToRaid is a snapshot of hunger taken at
     * start. canRaid records that a valid target was found.
     */
    private static final class InfernalRaidGardenGoal extends MoveToBlockGoal {
        private final InfernalRabbitEntity rabbit;
        private boolean wantsToRaid;
        private boolean canRaid;

        private InfernalRaidGardenGoal(InfernalRabbitEntity rabbit) {
            super(rabbit, 0.7F, 16);
            this.rabbit = rabbit;
        }

        @Override
        public boolean canUse() {
            if (rabbit.isDreadhare()) {
                return false;
            }

            // While the restart delay is still running, this hands off to the base goal, which
            // counts the delay down, without resetting the raid flags.
            if (this.nextStartTick > 0) {
                return super.canUse();
            }

            // Raiding is skipped on non-server levels and whenever NeoForge's griefing hook
            // refuses this rabbit.
            if (!(rabbit.level() instanceof ServerLevel serverLevel) || !EventHooks.canEntityGrief(serverLevel, rabbit)) {
                return false;
            }

            // canRaid must be false here for isValidTarget to accept a new target. wantsToRaid
            // stays false while moreCarrotTicks is above zero, so a recently fed rabbit finds no
            // target.
            this.canRaid = false;
            this.wantsToRaid = rabbit.wantsMoreFood();
            return super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            // Needs canRaid, which tick clears once the target is reached, so each run eats at
            // most one stage.
            return !rabbit.isDreadhare() && this.canRaid && super.canContinueToUse();
        }

        @Override
        public void tick() {
            super.tick();
            // blockPos is the soil block, so the rabbit looks at the centre of the block one above
            // it, where the carrot grows.
            rabbit.getLookControl().setLookAt(
                    (double) this.blockPos.getX() + 0.5D,
                    this.blockPos.getY() + 1.0D,
                    (double) this.blockPos.getZ() + 0.5D,
                    10.0F,
                    (float) rabbit.getMaxHeadXRot()
            );

            if (!this.isReachedTarget()) {
                return;
            }

            Level level = rabbit.level();
            BlockPos cropsPosition = this.blockPos.above();
            BlockState state = level.getBlockState(cropsPosition);
            Block block = state.getBlock();

            // Re-checks the block, since the carrot may have changed during the walk. For example,
            // a carrot at age 7 drops to age 6; at age 0 the block is removed instead.
            if (this.canRaid && block instanceof CarrotBlock) {
                int age = state.getValue(CarrotBlock.AGE);
                if (age == 0) {
                    level.setBlock(cropsPosition, Blocks.AIR.defaultBlockState(), 2);
                    level.destroyBlock(cropsPosition, true, rabbit);
                } else {
                    level.setBlock(cropsPosition, state.setValue(CarrotBlock.AGE, age - 1), 2);
                    level.gameEvent(GameEvent.BLOCK_CHANGE, cropsPosition, GameEvent.Context.of(rabbit));
                    level.levelEvent(2001, cropsPosition, Block.getId(state));
                }

                // Marks the rabbit as fed. The next start sees wantsMoreFood as false and skips
                // raiding until tick has worn this down to 0.
                rabbit.moreCarrotTicks = 40;
            }

            // Clears canRaid whether or not anything was eaten, ending the goal, then waits 10
            // ticks before another search.
            this.canRaid = false;
            this.nextStartTick = 10;
        }

        @Override
        protected boolean isValidTarget(LevelReader level, BlockPos position) {
            BlockState state = level.getBlockState(position);
            // Both checks on the flags are needed: no target unless the rabbit is hungry, and only
            // one target per run.
            if (state.is(BlockTags.SUPPORTS_CROPS) && this.wantsToRaid && !this.canRaid) {
                state = level.getBlockState(position.above());
                if (state.getBlock() instanceof CarrotBlock carrotBlock && carrotBlock.isMaxAge(state)) {
                    this.canRaid = true;
                    return true;
                }
            }

            return false;
        }
    }

    
    // ================= VARIANTS =================
    public InfernalRabbitVariant getInfernalVariant() {
        // An unknown id, for example from damaged save data, falls back to CINDER through byId.
        return InfernalRabbitVariant.byId(this.entityData.get(DATA_INFERNAL_VARIANT));
    }

    public void setInfernalVariant(InfernalRabbitVariant variant) {
        this.entityData.set(DATA_INFERNAL_VARIANT, variant.id());
    }

    // ================= BREEDING =================
    @Override
    public @Nullable InfernalRabbitEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // create can return null. The base breeding logic then produces no baby.
        InfernalRabbitEntity baby = ModEntities.INFERNAL_RABBIT.get().create(level, EntitySpawnReason.BREEDING);
        if (baby == null) {
            return null;
        }

        // Always rolls a random variant first. With a 19-in-20 chance it is replaced by an
        // inherited one: if the partner is also an infernal rabbit, a coin flip picks the
        // partner's or this rabbit's variant; otherwise it is this rabbit's. If nextInt(20)
        // returns 0, the random roll stands.
        InfernalRabbitVariant childVariant = randomVariant(this.random);
        if (this.random.nextInt(20) != 0) {
            if (partner instanceof InfernalRabbitEntity partnerRabbit && this.random.nextBoolean()) {
                childVariant = partnerRabbit.getInfernalVariant();
            } else {
                childVariant = this.getInfernalVariant();
            }
        }

        baby.setInfernalVariant(childVariant);
        return baby;
    }

    // ================= SPAWNING =================
    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData
    ) {
        // The first rabbit in a spawn group gets no group data, rolls a variant and returns new
        // group data. Later members of the same group receive it and copy that variant, so a group
        // shares one colour.
        super.finalizeSpawn(level, difficulty, spawnReason, groupData);

        InfernalRabbitVariant variant;
        if (groupData instanceof InfernalRabbitGroupData rabbitGroupData) {
            variant = rabbitGroupData.variant;
        } else {
            variant = randomVariant(level.getRandom());
            groupData = new InfernalRabbitGroupData(variant);
        }

        setInfernalVariant(variant);
        return groupData;
    }

    private static InfernalRabbitVariant randomVariant(RandomSource random) {
        // The weights work out to CINDER 24%, ASHEN 16%, OBSIDIAN 15%, MAGMA_SPLOTCHED 15%, EMBER
        // 12%, SMOLDER 10% and SCORCHED 8%. For example, a roll of 45 gives OBSIDIAN.
        int roll = random.nextInt(100);

        if (roll < 24) {
            return InfernalRabbitVariant.CINDER;
        }
        if (roll < 40) {
            return InfernalRabbitVariant.ASHEN;
        }
        if (roll < 55) {
            return InfernalRabbitVariant.OBSIDIAN;
        }
        if (roll < 70) {
            return InfernalRabbitVariant.MAGMA_SPLOTCHED;
        }
        if (roll < 82) {
            return InfernalRabbitVariant.EMBER;
        }
        if (roll < 92) {
            return InfernalRabbitVariant.SMOLDER;
        }
        return InfernalRabbitVariant.SCORCHED;
    }

    /**
     * Carries the first rabbit's variant to the rest of its spawn group. The 1.0F goes to
     * AgeableMobGroupData as its baby spawn chance.
     */
    public static final class InfernalRabbitGroupData extends AgeableMobGroupData {
        private final InfernalRabbitVariant variant;

        public InfernalRabbitGroupData(InfernalRabbitVariant variant) {
            super(1.0F);
            this.variant = variant;
        }
    }

    // ================= SAVE =================
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Saves the carrot timer so a fed rabbit stays fed across a reload. The dreadhare bonuses
        // are transient, are not saved, and are rebuilt on the first server tick.
        output.putInt("InfernalVariant", this.getInfernalVariant().id());
        output.putInt("MoreCarrotTicks", this.moreCarrotTicks);
    }

    // ================= LOAD =================
    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key gives the default id. An out-of-range id also ends up as CINDER through
        // byId.
        this.setInfernalVariant(
                InfernalRabbitVariant.byId(input.getIntOr("InfernalVariant", InfernalRabbitVariant.DEFAULT.id()))
        );
        this.moreCarrotTicks = input.getIntOr("MoreCarrotTicks", 0);
    }

    /**
     * Counts down in tick and is set to 40 after a carrot raid. Zero or below means the rabbit is
     * hungry again.
     */
    private int moreCarrotTicks;

    private boolean wantsMoreFood() {
        return moreCarrotTicks <= 0;
    }
}
