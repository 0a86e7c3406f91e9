// Stand-in for Minecraft's Mob: goal and target selectors (run from serverAiStep as vanilla schedules them),
// target, navigation that keeps its target, pathfinding malus, persistence and melee; look/move/body controls are
// ticked after the goals (the base ones move nothing); equipment drops on death by its drop chance (above 1: always).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected PathNavigation navigation;
    protected LookControl lookControl;
    private final Sensing sensing = new Sensing(this);
    protected MoveControl moveControl;
    private final BodyRotationControl bodyRotationControl;
    protected int xpReward;
    private LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;
    private boolean noAi;
    private boolean canPickUpLoot;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.bodyRotationControl = this.createBodyControl();
        this.navigation = this.createNavigation(level);
        if (!level.isClientSide()) {
            this.registerGoals();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return this.navigation;
    }

    @Override
    protected final void serverAiStep() {
        // Unlike Minecraft, the sensing and the navigation are not ticked here.
        if ((this.tickCount + this.getId()) % 2 == 0 || this.tickCount <= 1) {
            this.targetSelector.tick();
            this.goalSelector.tick();
        } else {
            this.targetSelector.tickRunningGoals(false);
            this.goalSelector.tickRunningGoals(false);
        }
        this.customServerAiStep((ServerLevel) this.level());
        this.moveControl.tick();
        this.lookControl.tick();
        this.bodyRotationControl.clientTick();
    }

    protected BodyRotationControl createBodyControl() {
        return new BodyRotationControl(this);
    }

    public Sensing getSensing() {
        return this.sensing;
    }

    public LookControl getLookControl() {
        return this.lookControl;
    }

    public MoveControl getMoveControl() {
        return this.moveControl;
    }

    protected void customServerAiStep(ServerLevel level) {
    }

    public LivingEntity getTarget() {
        return this.target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public boolean isAggressive() {
        return this.aggressive;
    }

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public void setPersistenceRequired() {
        this.persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return this.persistenceRequired;
    }

    public boolean requiresCustomPersistence() {
        return this.isPassenger();
    }

    public float getPathfindingMalus(PathType type) {
        return this.pathfindingMalus.getOrDefault(type, type.getMalus());
    }

    public void setPathfindingMalus(PathType type, float malus) {
        this.pathfindingMalus.put(type, malus);
    }

    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Only the attack damage attribute is dealt here. Minecraft also applies attack knockback
        // and weapon enchantment effects.
        boolean hurt = target.hurtServer(level, this.damageSources().mobAttack(this), (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE));
        if (hurt) {
            this.setLastHurtMob(target);
        }
        return hurt;
    }

    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        double reach = Math.sqrt(2.04) - 0.6;
        return this.getBoundingBox().inflate(reach, 0.0, reach).intersects(target.getBoundingBox());
    }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData groupData) {
        return groupData;
    }

    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // Here any non-air block below passes. Minecraft asks the block below whether it is a
        // valid spawn for the type.
        return reason == EntitySpawnReason.SPAWNER || !level.getBlockState(pos.below()).isAir();
    }

    public boolean checkSpawnObstruction(LevelReader level) {
        return level.isUnobstructed(this);
    }

    protected int getBaseExperienceReward(ServerLevel level) {
        return this.xpReward;
    }

    public int getAmbientSoundInterval() {
        return 80;
    }

    protected SoundEvent getAmbientSound() {
        return null;
    }

    public boolean canBeLeashed() {
        return true;
    }

    public boolean isNoAi() {
        return this.noAi;
    }

    public void setNoAi(boolean noAi) {
        this.noAi = noAi;
    }

    public int getMaxHeadXRot() {
        return 40;
    }

    public boolean canPickUpLoot() {
        return this.canPickUpLoot;
    }

    public void setCanPickUpLoot(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    public void setDropChance(EquipmentSlot slot, float chance) {
        this.dropChances.put(slot, chance);
    }

    public void setGuaranteedDrop(EquipmentSlot slot) {
        this.setDropChance(slot, 2.0F);
    }

    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean causedByPlayer) {
        super.dropCustomDeathLoot(level, source, causedByPlayer);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = this.getItemBySlot(slot);
            float chance = this.getEquipmentDropChance(slot);
            // The stack drops as it is. There is no Looting bonus, and no random durability loss
            // on drops that are not guaranteed, both of which Minecraft applies.
            if (!stack.isEmpty() && (chance > 1.0F || causedByPlayer && this.random.nextFloat() < chance)) {
                this.spawnAtLocation(level, stack);
                this.setItemSlot(slot, ItemStack.EMPTY);
            }
        }
    }

    public float getEquipmentDropChance(EquipmentSlot slot) {
        return this.dropChances.getOrDefault(slot, 0.085F);
    }

    public boolean removeWhenFarAway(double distanceSquared) {
        return true;
    }

    public boolean isLeashed() {
        // This is always false here. Minecraft reports whether a leash holder is set.
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide() && this.tickCount % 5 == 0) {
            this.updateControlFlags();
        }
    }

    // A mob ridden by a mob that steers it leaves moving, jumping and looking to its rider.
    protected void updateControlFlags() {
        boolean free = !(this.getControllingPassenger() instanceof Mob);
        this.goalSelector.setControlFlag(Goal.Flag.MOVE, free);
        this.goalSelector.setControlFlag(Goal.Flag.JUMP, free);
        this.goalSelector.setControlFlag(Goal.Flag.LOOK, free);
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        return this.isAlive() ? this.mobInteract(player, hand) : InteractionResult.PASS;
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public int getMaxHeadYRot() {
        return 10;
    }

    public void playAttackSound() {
    }

    protected boolean canDispenserEquipIntoSlot(EquipmentSlot slot) {
        return true;
    }

    public boolean canHoldItem(ItemStack stack) {
        return true;
    }

    protected void pickUpItem(ServerLevel level, ItemEntity entity) {
    }

    protected void onItemPickup(ItemEntity entity) {
    }
}
