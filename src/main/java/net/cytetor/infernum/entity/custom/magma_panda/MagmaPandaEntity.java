/*
 * Adds a tameable panda that stores heat from nearby lava and magma blocks and spends it to cook
 * items and to blast enemies. On the server, each tick counts down the burst cooldown, refreshes
 * heat every 20 ticks, advances any cooking, sets the owner's latest attacker as the panda's
 * target and may fire a heat burst. Player clicks enter through mobInteract, which routes to
 * taming, status messages, collecting, magma cream feeding or starting a cook. Tamed state, owner,
 * heat and the result-ready flag live in synced entity data. Cook progress, burst cooldown and the
 * owner-hurt timestamp are plain fields, and all of these are saved and loaded together.
 */
package net.cytetor.infernum.entity.custom.magma_panda;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.panda.Panda;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.cytetor.infernum.entity.ModEntities;

import org.jspecify.annotations.Nullable;

/**
 * Extends the vanilla panda so genes, sitting, eating, rolling and lying on its back are reused;
 * the main-hand slot serves as the kiln's single input and output slot.
 */
@SuppressWarnings("ALL")
public class MagmaPandaEntity extends Panda implements OwnableEntity {

    /**
     * Synced values readable on both sides; each one must be given a default in defineSynchedData
     * before it is read or written.
     */
    private static final EntityDataAccessor<Boolean> DATA_TAMED =
            SynchedEntityData.defineId(MagmaPandaEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> DATA_OWNER_REFERENCE =
            SynchedEntityData.defineId(
                    MagmaPandaEntity.class,
                    EntityDataSerializers.OPTIONAL_LIVING_ENTITY_REFERENCE
            );
    /**
     * Stored heat, kept between 0 and MAX_HEAT by setHeat.
     */
    private static final EntityDataAccessor<Integer> DATA_HEAT =
            SynchedEntityData.defineId(MagmaPandaEntity.class, EntityDataSerializers.INT);
    /**
     * True once cooking has finished and the main hand holds the output, until the owner collects
     * it.
     */
    private static final EntityDataAccessor<Boolean> DATA_RESULT_READY =
            SynchedEntityData.defineId(MagmaPandaEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Save keys; renaming one means already saved pandas load that value's default instead.
     */
    private static final String TAMED_TAG = "MagmaPandaTamed";
    private static final String OWNER_TAG = "Owner";
    private static final String HEAT_TAG = "StoredHeat";
    private static final String SMELTING_TICKS_TAG = "SmeltingTicks";
    private static final String RESULT_READY_TAG = "SmeltResultReady";
    private static final String BURST_COOLDOWN_TAG = "HeatBurstCooldown";
    private static final String LAST_OWNER_HURT_TAG = "LastOwnerHurtTimestamp";

    public static final int MAX_HEAT = 1000;

    /**
     * Taming succeeds when nextInt(3) returns 0, so on average one magma cream in three tames.
     */
    private static final int TAMING_CHANCE = 3;
    /**
     * A burst spends 250 heat, so a full 1000 covers four bursts; the 200-tick cooldown is ten
     * seconds at 20 ticks per second.
     */
    private static final int HEAT_BURST_COST = 250;
    private static final int HEAT_BURST_COOLDOWN = 200;
    /**
     * Each side of the panda's bounding box is grown by this many blocks to find burst victims.
     */
    private static final double HEAT_BURST_RADIUS = 4.0;

    /**
     * Keyed by input item; each entry gives output, cook time in ticks and heat cost. Raw iron,
     * for example, takes 200 ticks (10 seconds) and 180 heat, while ancient debris costs 700, so
     * the panda must first gather at least 700 of its 1000 heat.
     */
    private static final Map<Item, CookRecipe> COOKING_RECIPES = Map.ofEntries(
            Map.entry(Items.RAW_IRON, new CookRecipe(Items.IRON_INGOT, 200, 180)),
            Map.entry(Items.RAW_GOLD, new CookRecipe(Items.GOLD_INGOT, 200, 200)),
            Map.entry(Items.RAW_COPPER, new CookRecipe(Items.COPPER_INGOT, 180, 150)),

            Map.entry(Items.SAND, new CookRecipe(Items.GLASS, 180, 140)),
            Map.entry(Items.COBBLESTONE, new CookRecipe(Items.STONE, 160, 120)),
            Map.entry(Items.CLAY_BALL, new CookRecipe(Items.BRICK, 140, 100)),

            Map.entry(Items.BEEF, new CookRecipe(Items.COOKED_BEEF, 120, 80)),
            Map.entry(Items.PORKCHOP, new CookRecipe(Items.COOKED_PORKCHOP, 120, 80)),
            Map.entry(Items.CHICKEN, new CookRecipe(Items.COOKED_CHICKEN, 120, 70)),
            Map.entry(Items.MUTTON, new CookRecipe(Items.COOKED_MUTTON, 120, 70)),
            Map.entry(Items.RABBIT, new CookRecipe(Items.COOKED_RABBIT, 120, 70)),
            Map.entry(Items.COD, new CookRecipe(Items.COOKED_COD, 100, 60)),
            Map.entry(Items.SALMON, new CookRecipe(Items.COOKED_SALMON, 100, 60)),

            Map.entry(Items.ANCIENT_DEBRIS, new CookRecipe(Items.NETHERITE_SCRAP, 400, 700))
    );

    /**
     * Remaining cook ticks; any value above zero means cooking is in progress.
     */
    private int smeltingTicks;
    /**
     * Ticks left before another heat burst is allowed.
     */
    private int heatBurstCooldown;
    /**
     * The owner's hurt-by-mob timestamp that has already been acted on, so each new hit on the
     * owner is handled once.
     */
    private int lastOwnerHurtTimestamp;

    public MagmaPandaEntity(EntityType<? extends MagmaPandaEntity> type, Level level) {
        super(type, level);
        // Without loot pickup the main hand stays free for the kiln, which only starts when that
        // slot is empty.
        this.setCanPickUpLoot(false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes()
                .add(Attributes.MAX_HEALTH, 36.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.ATTACK_DAMAGE, 8.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.ARMOR, 4.0D);
    }

    /**
     * Lowers base speed for lazy pandas and base max health for weak ones using the panda gene
     * checks; call it after genes are set, as getBreedOffspring does.
     */
    public void setAttributes() {

        AttributeInstance speed = this.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            speed.setBaseValue(this.isLazy() ? 0.24D : 0.30D);
        }

        AttributeInstance health = this.getAttribute(Attributes.MAX_HEALTH);
        if (health != null) {
            health.setBaseValue(this.isWeak() ? 24.0D : 36.0D);
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // The parent panda's synced values are defined first, then the four added here.
        super.defineSynchedData(builder);
        builder.define(DATA_TAMED, false);
        builder.define(DATA_OWNER_REFERENCE, Optional.empty());
        builder.define(DATA_HEAT, 0);
        builder.define(DATA_RESULT_READY, false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        // The owner is written only when present, so an untamed panda saves no owner entry.
        super.addAdditionalSaveData(output);
        output.putBoolean(TAMED_TAG, this.isTamed());

        EntityReference<LivingEntity> ownerReference = this.getOwnerReference();
        if (ownerReference != null) {
            ownerReference.store(output, OWNER_TAG);
        }

        output.putInt(HEAT_TAG, this.getHeat());
        output.putInt(SMELTING_TICKS_TAG, this.smeltingTicks);
        output.putBoolean(RESULT_READY_TAG, this.isSmeltResultReady());
        output.putInt(BURST_COOLDOWN_TAG, this.heatBurstCooldown);
        output.putInt(LAST_OWNER_HURT_TAG, this.lastOwnerHurtTimestamp);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        // Tamed is restored first; setTamed(false) clears the owner, so whatever owner is read
        // afterwards is what remains.
        super.readAdditionalSaveData(input);
        this.setTamed(input.getBooleanOr(TAMED_TAG, false));

        EntityReference<LivingEntity> ownerReference =
                EntityReference.readWithOldOwnerConversion(input, OWNER_TAG, this.level());
        this.setOwnerReference(ownerReference);

        // setHeat clamps a loaded value to 0..1000, and the counters below are floored at zero.
        this.setHeat(input.getIntOr(HEAT_TAG, 0));
        this.smeltingTicks = Math.max(0, input.getIntOr(SMELTING_TICKS_TAG, 0));
        this.setSmeltResultReady(input.getBooleanOr(RESULT_READY_TAG, false));
        this.heatBurstCooldown = Math.max(0, input.getIntOr(BURST_COOLDOWN_TAG, 0));
        this.lastOwnerHurtTimestamp = input.getIntOr(LAST_OWNER_HURT_TAG, 0);
    }

    public boolean isTamed() {
        return this.entityData.get(DATA_TAMED);
    }

    /**
     * Untaming also drops the owner, so a panda set untamed here keeps no owner reference.
     */
    public void setTamed(boolean tamed) {
        this.entityData.set(DATA_TAMED, tamed);
        if (!tamed) {
            this.setOwnerReference(null);
        }
    }

    @Nullable
    public EntityReference<LivingEntity> getOwnerReference() {
        return this.entityData.get(DATA_OWNER_REFERENCE).orElse(null);
    }

    public void setOwnerReference(@Nullable EntityReference<LivingEntity> ownerReference) {
        this.entityData.set(DATA_OWNER_REFERENCE, Optional.ofNullable(ownerReference));
    }

    /**
     * Sets the reference and the tamed flag together; passing null untames and clears the
     * reference.
     */
    public void setOwner(@Nullable LivingEntity owner) {
        this.setOwnerReference(owner == null ? null : EntityReference.of(owner));
        this.setTamed(owner != null);
    }

    /**
     * Compares UUIDs, so ownership can be checked without the owner entity being resolved.
     */
    public boolean isOwnedBy(Player player) {
        EntityReference<LivingEntity> ownerReference = this.getOwnerReference();
        return ownerReference != null && ownerReference.getUUID().equals(player.getUUID());
    }

    public int getHeat() {
        return this.entityData.get(DATA_HEAT);
    }

    /**
     * Clamps to 0..MAX_HEAT: 990 plus 35 stores 1000, and 1 minus 2 stores 0.
     */
    public void setHeat(int heat) {
        this.entityData.set(DATA_HEAT, Math.max(0, Math.min(MAX_HEAT, heat)));
    }

    public void addHeat(int amount) {
        this.setHeat(this.getHeat() + amount);
    }

    /**
     * Based on the unsynced counter, so it gives meaningful answers only on the server.
     */
    public boolean isSmelting() {
        return this.smeltingTicks > 0;
    }

    public boolean isSmeltResultReady() {
        return this.entityData.get(DATA_RESULT_READY);
    }

    private void setSmeltResultReady(boolean ready) {
        this.entityData.set(DATA_RESULT_READY, ready);
    }

    /**
     * Clears every panda pose so combat, bursts and cooking start from a standing state.
     */
    public void stopSpecialActions() {
        this.sit(false);
        this.eat(false);
        this.setOnBack(false);
        this.roll(false);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers have priority; the owner-follow goal outranks panic, breeding and attack,
        // and the two avoid goals share slot 6.
        this.goalSelector.addGoal(0, new FloatGoal(this));

        this.goalSelector.addGoal(1, new MagmaPandaGoals.FollowOwner(this, 2.1D, 8.0F, 3.0F));

        this.goalSelector.addGoal(2, new MagmaPandaGoals.Panic(this, 2.0D));
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0D));

        this.goalSelector.addGoal(3, new MagmaPandaGoals.Attack(this, 1.2D, true));

        // The panda is tempted by magma cream, the same item that tames, heals and breeds it.
        this.goalSelector.addGoal(4, new TemptGoal(
                this,
                1.0D,
                stack -> stack.is(Items.MAGMA_CREAM),
                false));

        this.goalSelector.addGoal(6, new MagmaPandaGoals.Avoid<>(
                this,
                Player.class,
                8.0F,
                2.0D,
                2.0D));

        this.goalSelector.addGoal(6, new MagmaPandaGoals.Avoid<>(
                this,
                Monster.class,
                4.0F,
                2.0D,
                2.0D));

        this.goalSelector.addGoal(7, new MagmaPandaGoals.IdleSit(this));
        this.goalSelector.addGoal(8, new MagmaPandaGoals.LieOnBack(this));
        this.goalSelector.addGoal(8, new MagmaPandaGoals.Sneeze(this));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(12, new MagmaPandaGoals.Roll(this));
        this.goalSelector.addGoal(13, new FollowParentGoal(this, 1.25D));
        this.goalSelector.addGoal(14, new WaterAvoidingRandomStrollGoal(this, 1.0D));

        // The panda targets whatever hurt it, separately from the owner defense done in tick.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
    }

    @Override
    public void tick() {
        super.tick();
        // All heat, cooking and combat logic runs on the server; the client only receives the
        // synced data.
        if (this.level().isClientSide()) {
            return;
        }

        if (this.heatBurstCooldown > 0) {
            this.heatBurstCooldown--;
        }

        // Heat changes once a second and heat particles appear every 1.5 seconds rather than every
        // tick.
        if (this.tickCount % 20 == 0) {
            this.updateStoredHeat();
        }

        if (this.tickCount % 30 == 0) {
            this.tickHeatStateParticles();
        }

        // Order matters: cooking runs first and clears the target every tick while it lasts, and
        // tryHeatBurst refuses to fire while cooking.
        this.tickLivingKiln();
        this.tickOwnerDefense();
        this.tryHeatBurst();
    }

    /**
     * Adds environmental heat when there is any; otherwise heat falls by 2 per second except while
     * cooking, so a full 1000 cools to 0 in 500 seconds.
     */
    private void updateStoredHeat() {
        int heatGain = this.calculateEnvironmentalHeat();

        if (heatGain > 0) {
            this.addHeat(heatGain);
        } else if (!this.isSmelting()) {
            this.addHeat(-2);
        }
    }

    /**
     * Returns the first match in priority order: 35 when standing in lava, 25 over lava, 18 over a
     * magma block, then 8 if any lava or magma lies in the 5 by 3 by 5 box around the panda.
     * Standing in lava takes heat from 0 past 250 in 8 updates.
     */
    private int calculateEnvironmentalHeat() {
        BlockPos center = this.blockPosition();

        if (this.level().getFluidState(center).is(FluidTags.LAVA)) {
            return 35;
        }

        BlockPos under = center.below();
        if (this.level().getFluidState(under).is(FluidTags.LAVA)) {
            return 25;
        }

        if (this.level().getBlockState(under).is(net.minecraft.world.level.block.Blocks.MAGMA_BLOCK)) {
            return 18;
        }

        // Scan a small area once per second, then give a low-rate heat bonus.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-2, -1, -2), center.offset(2, 1, 2))) {
            if (this.level().getFluidState(pos).is(FluidTags.LAVA)
                    || this.level().getBlockState(pos).is(net.minecraft.world.level.block.Blocks.MAGMA_BLOCK)) {
                return 8;
            }
        }

        return 0;
    }

    /**
     * Shows one band by heat: lava at 750 and up, flame from 500, smoke from 250 and nothing
     * below; showHeatStatus uses the same bands to name the state.
     */
    private void tickHeatStateParticles() {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        int heat = this.getHeat();
        if (heat >= 750) {
            serverLevel.sendParticles(ParticleTypes.LAVA,
                    this.getX(), this.getY() + 0.9D, this.getZ(),
                    1, 0.35D, 0.25D, 0.35D, 0.0D);
        } else if (heat >= 500) {
            serverLevel.sendParticles(ParticleTypes.FLAME,
                    this.getX(), this.getY() + 0.8D, this.getZ(),
                    2, 0.30D, 0.20D, 0.30D, 0.005D);
        } else if (heat >= 250) {
            serverLevel.sendParticles(ParticleTypes.SMOKE,
                    this.getX(), this.getY() + 0.8D, this.getZ(),
                    2, 0.25D, 0.15D, 0.25D, 0.0D);
        }
    }

    /**
     * While cooking, each tick holds the panda in a sitting, eating pose with no path and no
     * target, then counts down; on the tick the count reaches zero, the main-hand input is swapped
     * for the recipe output.
     */
    private void tickLivingKiln() {
        if (!this.isSmelting()) {
            return;
        }

        this.getNavigation().stop();
        this.setTarget(null);
        this.setOnBack(false);
        this.roll(false);
        this.sit(true);
        this.eat(true);

        this.smeltingTicks--;

        // Still cooking: flame puffs every 10 ticks and nothing else.
        if (this.smeltingTicks > 0) {
            if (this.tickCount % 10 == 0 && this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.FLAME,
                        this.getX(), this.getEyeY() - 0.4D, this.getZ(),
                        3, 0.25D, 0.15D, 0.25D, 0.01D);
            }
            return;
        }

        ItemStack input = this.getItemBySlot(EquipmentSlot.MAINHAND);
        // The recipe is looked up again from what the hand now holds; if that is not a recipe
        // input, no output is produced and the ready flag is set false.
        CookRecipe recipe = COOKING_RECIPES.get(input.getItem());

        this.eat(false);
        this.sit(false);

        if (recipe == null) {
            this.setSmeltResultReady(false);
            return;
        }

        // The output is always a single item.
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(recipe.result()));
        this.setSmeltResultReady(true);

        this.playSound(SoundEvents.FIRECHARGE_USE, 0.9F, 0.85F + this.random.nextFloat() * 0.25F);

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.LAVA,
                    this.getX(), this.getEyeY() - 0.2D, this.getZ(),
                    8, 0.35D, 0.25D, 0.35D, 0.0D);
        }
    }

    /**
     * Detects a new attacker on the owner by watching the owner's hurt-by-mob timestamp change,
     * then targets that attacker if it is alive and can be attacked.
     */
    private void tickOwnerDefense() {
        if (!this.isTamed()) {
            return;
        }

        LivingEntity owner = this.getOwner();
        if (owner == null || !owner.isAlive()) {
            return;
        }

        int ownerHurtTimestamp = owner.getLastHurtByMobTimestamp();
        if (ownerHurtTimestamp == this.lastOwnerHurtTimestamp) {
            return;
        }

        // Recorded even when the attacker is rejected, so the same hit is not checked again.
        this.lastOwnerHurtTimestamp = ownerHurtTimestamp;

        LivingEntity newTarget = owner.getLastHurtByMob();
        if (newTarget != null && newTarget.isAlive() && this.canAttack(newTarget)) {
            this.stopSpecialActions();
            this.setTarget(newTarget);
        }
    }

    /**
     * Fires only for a tamed, idle panda with no cooldown, at least 250 heat and a live target
     * within 4 blocks (squared distance 16). Example: at 600 heat one burst leaves 350, a second
     * burst ten seconds later leaves 100, and no third is possible until heat climbs back to 250.
     */
    private void tryHeatBurst() {
        if (!this.isTamed()
                || this.isSmelting()
                || this.heatBurstCooldown > 0
                || this.getHeat() < HEAT_BURST_COST) {
            return;
        }

        LivingEntity target = this.getTarget();
        if (target == null || !target.isAlive() || this.distanceToSqr(target) > 16.0D) {
            return;
        }

        if (!(this.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Cost and cooldown are applied before any damage, so one call spends heat once however
        // many entities it hits.
        this.addHeat(-HEAT_BURST_COST);
        this.heatBurstCooldown = HEAT_BURST_COOLDOWN;
        this.stopSpecialActions();

        LivingEntity owner = this.getOwner();
        AABB area = this.getBoundingBox().inflate(HEAT_BURST_RADIUS);

        // Excludes the panda, its owner and its allies; every other living entity in the grown box
        // takes 4 damage, is pushed away from the panda and burns for 3 seconds.
        for (LivingEntity entity : serverLevel.getEntitiesOfClass(LivingEntity.class, area,
                entity -> entity.isAlive()
                        && entity != this
                        && entity != owner
                        && !this.isAlliedTo(entity))) {

            entity.hurtServer(serverLevel, this.damageSources().mobAttack(this), 4.0F);
            entity.knockback(1.35D, this.getX() - entity.getX(), this.getZ() - entity.getZ());
            entity.igniteForSeconds(3.0F);
        }

        serverLevel.sendParticles(ParticleTypes.FLAME,
                this.getX(), this.getY() + 0.8D, this.getZ(),
                55, 1.2D, 0.45D, 1.2D, 0.08D);
        serverLevel.sendParticles(ParticleTypes.LAVA,
                this.getX(), this.getY() + 0.6D, this.getZ(),
                16, 0.8D, 0.30D, 0.8D, 0.0D);

        this.playSound(SoundEvents.GENERIC_EXPLODE.value(), 1.0F, 1.15F);
    }

    /**
     * Requires an adult, tamed panda owned by this player that is not cooking, has no pending
     * output and has an empty main hand, while the player holds a recipe input whose heat cost is
     * covered.
     */
    private boolean canStartSmelting(Player player, ItemStack heldStack) {
        if (!this.isTamed()
                || !this.isOwnedBy(player)
                || this.isBaby()
                || this.isSmelting()
                || this.isSmeltResultReady()
                || !this.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()) {
            return false;
        }

        CookRecipe recipe = COOKING_RECIPES.get(heldStack.getItem());
        return recipe != null && this.getHeat() >= recipe.heatCost();
    }

    private void startSmelting(Player player, ItemStack heldStack) {
        CookRecipe recipe = COOKING_RECIPES.get(heldStack.getItem());
        if (recipe == null) {
            return;
        }

        // A new single-item stack of the same item becomes the input; survival players lose one
        // item from their stack, while creative players keep it.
        ItemStack input = new ItemStack(heldStack.getItem());

        if (!player.hasInfiniteMaterials()) {
            heldStack.shrink(1);
        }

        // Heat is paid up front; tickLivingKiln then counts down the recipe's tick count.
        this.addHeat(-recipe.heatCost());
        this.smeltingTicks = recipe.cookTicks();
        this.setSmeltResultReady(false);
        this.setItemSlot(EquipmentSlot.MAINHAND, input);
        // Marking the slot as a guaranteed drop keeps the held input or output from being lost if
        // the panda dies.
        this.setGuaranteedDrop(EquipmentSlot.MAINHAND);
        this.stopSpecialActions();
        this.sit(true);
        this.eat(true);
        this.getNavigation().stop();
        this.setTarget(null);

        this.playSound(SoundEvents.PANDA_EAT, 0.8F, 0.75F);
    }

    /**
     * Empties the hand before dropping the stack at the panda, so the output cannot be collected
     * twice.
     */
    private void releaseSmeltedResult(ServerLevel server) {
        ItemStack result = this.getItemBySlot(EquipmentSlot.MAINHAND);

        if (result.isEmpty()) {
            this.setSmeltResultReady(false);
            return;
        }

        this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        this.setSmeltResultReady(false);
        this.spawnAtLocation(server, result);
    }

    /**
     * Builds one message from the first matching case: baby, cooking, output ready, held recipe
     * item, then the plain heat state.
     */
    private void showHeatStatus(Player player, @Nullable CookRecipe heldRecipe) {
        if (this.level().isClientSide()) {
            return;
        }

        int heat = this.getHeat();
        String message;

        if (this.isBaby()) {
            message = "Baby Magma Pandas cannot cook yet | Heat: " + heat + " / " + MAX_HEAT;
        } else if (this.isSmelting()) {
            // Rounds remaining ticks up to whole seconds, with a minimum of 1: 21 ticks shows 2s
            // and 20 ticks shows 1s.
            int seconds = Math.max(1, (this.smeltingTicks + 19) / 20);
            message = "Cooking... " + seconds + "s remaining | Heat: " + heat + " / " + MAX_HEAT;
        } else if (this.isSmeltResultReady()) {
            message = "Cooking complete! Empty-hand right-click to collect. | Heat: " + heat + " / " + MAX_HEAT;
        } else if (heldRecipe != null) {
            // For example, holding raw iron (cost 180) at 120 heat reports that 60 more heat is
            // needed.
            int missing = Math.max(0, heldRecipe.heatCost() - heat);
            if (missing == 0) {
                message = "Ready to cook this item | Cost: " + heldRecipe.heatCost() + " heat | Stored: " + heat + " / " + MAX_HEAT;
            } else {
                message = "Not enough heat | Needs " + missing + " more | Stored: " + heat + " / " + MAX_HEAT;
            }
        } else {
            String state;
            if (heat >= 750) {
                state = "Blazing";
            } else if (heat >= 500) {
                state = "Hot";
            } else if (heat >= 250) {
                state = "Warming";
            } else {
                state = "Cold";
            }

            message = "Magma Panda Heat: " + heat + " / " + MAX_HEAT + " | " + state;
        }

        player.sendSystemMessage(Component.literal(message));
    }

    /**
     * Works only for the owner and refuses cream while cooking. Otherwise one cream does the first
     * action that applies: speed up a baby, heal an injured adult by 4, or put a healthy adult
     * into love mode. The cream is used up only on the server and only when one of those actions
     * applied.
     */
    private InteractionResult handleMagmaCreamInteraction(Player player, InteractionHand hand, ItemStack heldStack) {
        if (!this.isOwnedBy(player)) {
            if (!this.level().isClientSide()) {
                player.sendSystemMessage(Component.literal("This Magma Panda only accepts Magma Cream from its owner."));
            }
            // Returns SUCCESS even on refusal, so the click counts as handled.
            return InteractionResult.SUCCESS;
        }

        if (this.isSmelting()) {
            if (!this.level().isClientSide()) {
                player.sendSystemMessage(Component.literal("The Magma Panda is busy cooking."));
            }
            return InteractionResult.SUCCESS;
        }

        boolean usedCream = false;

        if (this.isBaby()) {
            if (!this.level().isClientSide()) {
                // A tenth of the remaining baby time in seconds, at least 1: age -24000 gives 1200
                // seconds and an ageUp of 120.
                int growSeconds = Math.max(1, (int) ((-this.getAge() / 20) * 0.1F));
                this.ageUp(growSeconds, true);
            }
            usedCream = true;
        } else if (this.getHealth() < this.getMaxHealth()) {
            if (!this.level().isClientSide()) {
                this.heal(4.0F);
            }
            usedCream = true;
        } else if (this.getAge() == 0 && this.canFallInLove()) {
            if (!this.level().isClientSide()) {
                this.setInLove(player);
            }
            usedCream = true;
        }

        if (!usedCream) {
            if (!this.level().isClientSide()) {
                player.sendSystemMessage(Component.literal("The Magma Panda is already full and calm."));
            }
            return InteractionResult.SUCCESS;
        }

        if (!this.level().isClientSide()) {
            this.usePlayerItem(player, hand, heldStack);
            this.playSound(SoundEvents.PANDA_EAT, 0.8F, 0.9F + this.random.nextFloat() * 0.2F);

            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.FLAME,
                        this.getX(), this.getEyeY() - 0.2D, this.getZ(),
                        4, 0.25D, 0.2D, 0.25D, 0.01D);
            }
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack heldStack = player.getItemInHand(hand);

        // Cream is spent on every attempt, whether taming succeeds or not; the roll happens only
        // on the server.
        if (!this.isTamed() && heldStack.is(Items.MAGMA_CREAM)) {
            if (!player.hasInfiniteMaterials()) {
                heldStack.shrink(1);
            }

            if (!this.level().isClientSide()) {
                if (this.random.nextInt(TAMING_CHANCE) == 0) {
                    this.setOwner(player);
                    // Persistence keeps a tamed panda from despawning.
                    this.setPersistenceRequired();
                    this.level().broadcastEntityEvent(this, (byte) 7);
                } else {
                    this.level().broadcastEntityEvent(this, (byte) 6);
                }
            }

            return InteractionResult.SUCCESS;
        }

        if (!this.isTamed()) {
            return super.mobInteract(player, hand);
        }

        boolean owned = this.isOwnedBy(player);
        CookRecipe heldRecipe = COOKING_RECIPES.get(heldStack.getItem());

        // Sneaking wins over every other branch, so an owner can check heat while holding a recipe
        // item without starting a cook.
        if (owned && (player.isShiftKeyDown() || player.isSecondaryUseActive())) {
            this.showHeatStatus(player, heldRecipe);
            return InteractionResult.SUCCESS;
        }

        // Only the server side drops the output and sends the message; the client just returns
        // success.
        if (owned && heldStack.isEmpty() && this.isSmeltResultReady()) {
            if (this.level() instanceof ServerLevel serverLevel) {
                this.releaseSmeltedResult(serverLevel);
                player.sendSystemMessage(Component.literal("Cooked item collected."));
            }
            return InteractionResult.SUCCESS;
        }

        // Reached by owners and non-owners alike; the handler sends non-owners a refusal.
        if (heldStack.is(Items.MAGMA_CREAM)) {
            return this.handleMagmaCreamInteraction(player, hand, heldStack);
        }

        if (owned && heldRecipe != null) {
            // Cooking starts only on the server; when it cannot start, the status message shows
            // the reason, such as missing heat.
            if (this.canStartSmelting(player, heldStack)) {
                if (!this.level().isClientSide()) {
                    this.startSmelting(player, heldStack);
                    this.showHeatStatus(player, heldRecipe);
                }
            } else {
                this.showHeatStatus(player, heldRecipe);
            }
            return InteractionResult.SUCCESS;
        }

        // Non-owners and items with no special use get vanilla panda behaviour.
        return super.mobInteract(player, hand);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.MAGMA_CREAM);
    }

    @Override
    public boolean canBeLeashed() {
        return this.isTamed();
    }

    /**
     * Only two distinct adult Magma Pandas that are both in love can mate.
     */
    @Override
    public boolean canMate(Animal partner) {
        return partner != this
                && partner instanceof MagmaPandaEntity other
                && !this.isBaby()
                && !other.isBaby()
                && this.isInLove()
                && other.isInLove();
    }

    @Override
    @Nullable
    public MagmaPandaEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        MagmaPandaEntity baby = ModEntities.MAGMA_PANDA.get().create(level, EntitySpawnReason.BREEDING);
        if (baby == null) {
            return null;
        }

        if (partner instanceof MagmaPandaEntity otherPanda) {
            baby.setGeneFromParents(this, otherPanda);
        }

        baby.setAttributes();

        LivingEntity owner = this.getOwner();
        if (owner == null && partner instanceof MagmaPandaEntity otherPanda) {
            owner = otherPanda.getOwner();
        }

        if (owner != null) {
            baby.setOwner(owner);
            baby.setPersistenceRequired();
        }

        return baby;
    }

    @Override
    public boolean isOnFire() {
        // Never reported as burning, so no fire is shown on the panda.
        return false;
    }

    // result is the cooked output item
    // cookTicks is how long cooking takes
    // heatCost is how much stored heat cooking consumes
    private record CookRecipe(Item result, int cookTicks, int heatCost) {
    }
}
