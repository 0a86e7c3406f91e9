// Stand-in for Minecraft's AbstractHorse: temper, tame flag, owner, saddle (SADDLE slot, open to a tamed adult; a
// click uses the held item on the horse first, and mounts when that does nothing), feeding, breeding goals and
// offspring stats, and riding: a saddled horse is steered by its player rider (rotation, ridden input, speed and a
// pending jump); tame flag, temper and owner are saved. No rearing, bucking, inventory or sounds.
package net.minecraft.world.entity.animal.equine;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHorse extends Animal {
    private int temper;
    private boolean tamed;
    private UUID ownerUUID;
    private float playerJumpPendingScale;
    private boolean jumping;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    /**
     * Returns plain mob attributes, while vanilla adds horse values here such as higher health,
     * speed, jump strength and step height.
     */
    public static AttributeSupplier.Builder createBaseHorseAttributes() {
        return Mob.createMobAttributes();
    }

    @Override
    protected void registerGoals() {
        // This goal list is shorter than vanilla's, which also has panic and follow-parent goals.
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0, AbstractHorse.class));
        this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.7));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.addBehaviourGoals();
    }

    protected void addBehaviourGoals() {
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData groupData) {
        this.randomizeAttributes(level.getRandom());
        return super.finalizeSpawn(level, difficulty, reason, groupData);
    }

    protected void randomizeAttributes(RandomSource random) {
    }

    public int getTemper() {
        return this.temper;
    }

    public int modifyTemper(int amount) {
        this.temper = Math.max(0, Math.min(this.temper + amount, this.getMaxTemper()));
        return this.temper;
    }

    public int getMaxTemper() {
        return 100;
    }

    public boolean isTamed() {
        return this.tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public void setOwner(LivingEntity owner) {
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    public LivingEntity getOwner() {
        return this.ownerUUID == null ? null : this.level().getPlayerByUUID(this.ownerUUID);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("Tame", this.tamed);
        output.putInt("Temper", this.temper);
        if (this.ownerUUID != null) {
            output.putString("Owner", this.ownerUUID.toString());
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.setTamed(input.getBooleanOr("Tame", false));
        this.temper = input.getIntOr("Temper", 0);
        EntityReference<LivingEntity> owner = EntityReference.readWithOldOwnerConversion(input, "Owner", this.level());
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    /**
     * Only sets owner and tame flag, while vanilla also fires the tame-animal advancement trigger
     * and broadcasts the taming particle event.
     */
    public boolean tameWithName(Player player) {
        this.setOwner(player);
        this.setTamed(true);
        return true;
    }

    /**
     * Does nothing here, while vanilla makes the horse rear and play its angry sound.
     */
    public void makeMad() {
    }

    public boolean isSaddled() {
        return !this.getItemBySlot(EquipmentSlot.SADDLE).isEmpty();
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (this.isFood(stack)) {
            return this.fedFood(player, stack);
        }
        if (this.isVehicle() || this.isBaby()) {
            return super.mobInteract(player, hand);
        }
        InteractionResult used = stack.interactLivingEntity(player, this, hand);
        if (used.consumesAction()) {
            return used;
        }
        this.doPlayerRide(player);
        return this.level().isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
    }

    // Only a tamed adult is saddled.
    @Override
    public boolean canUseSlot(EquipmentSlot slot) {
        return slot != EquipmentSlot.SADDLE || this.isTamed() && !this.isBaby();
    }

    protected void doPlayerRide(Player player) {
        if (!this.level().isClientSide()) {
            player.setYRot(this.getYRot());
            player.setXRot(this.getXRot());
            player.startRiding(this);
        }
    }

    public InteractionResult fedFood(Player player, ItemStack stack) {
        if (this.level().isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        boolean ate = this.handleEating(player, stack);
        if (ate) {
            stack.consume(1, player);
        }
        return ate ? InteractionResult.SUCCESS_SERVER : InteractionResult.PASS;
    }

    // Only the golden apple is modelled: it heals 10, grows a foal by 240 s, adds 10 temper to a wild horse and puts
    // a tamed adult in love.
    protected boolean handleEating(Player player, ItemStack stack) {
        if (!stack.is(Items.GOLDEN_APPLE)) {
            return false;
        }
        boolean ate = false;
        if (this.getHealth() < this.getMaxHealth()) {
            this.heal(10.0F);
            ate = true;
        }
        if (this.isBaby()) {
            this.ageUp(240);
            ate = true;
        }
        if (!this.isTamed() && this.temper < this.getMaxTemper()) {
            this.modifyTemper(10);
            ate = true;
        }
        if (this.isTamed() && this.getAge() == 0 && this.canFallInLove()) {
            this.setInLove(player);
            ate = true;
        }
        return ate;
    }

    /**
     * Vanilla also requires the horse to be at full health before it can parent.
     */
    public boolean canParent() {
        return !this.isVehicle() && !this.isPassenger() && this.isTamed() && !this.isBaby() && this.isInLove();
    }

    /**
     * Gives the child the plain mean of both parents, so 20 and 30 health give 25, while vanilla
     * blends in a random value and clamps the result to a range.
     */
    protected void setOffspringAttributes(AgeableMob partner, AbstractHorse baby) {
        for (Holder<Attribute> attribute : List.of(Attributes.MAX_HEALTH, Attributes.MOVEMENT_SPEED, Attributes.JUMP_STRENGTH)) {
            AttributeInstance own = this.getAttribute(attribute);
            AttributeInstance other = partner.getAttribute(attribute);
            AttributeInstance child = baby.getAttribute(attribute);
            if (own != null && other != null && child != null) {
                child.setBaseValue((own.getBaseValue() + other.getBaseValue()) / 2.0);
            }
        }
    }

    @Override
    public LivingEntity getControllingPassenger() {
        return this.isSaddled() && this.getFirstPassenger() instanceof Player player ? player : null;
    }

    /**
     * Maps power linearly and also accepts it when unsaddled, so 50 gives a scale of 0.5, while
     * vanilla gives full scale from 90 up and 0.4 plus a share of 0.4 below that, so 50 gives
     * about 0.62.
     */
    public void onPlayerJump(int jumpPower) {
        this.playerJumpPendingScale = Math.max(0, Math.min(jumpPower, 100)) / 100.0F;
    }

    public boolean isJumping() {
        return this.jumping;
    }

    @Override
    protected void tickRidden(Player rider, Vec3 riddenInput) {
        this.setRot(rider.getYRot(), rider.getXRot() * 0.5F);
        this.yRotO = this.getYRot();
        this.yBodyRot = this.getYRot();
        this.yHeadRot = this.getYRot();
        if (this.onGround()) {
            this.jumping = false;
            if (this.playerJumpPendingScale > 0.0F) {
                Vec3 motion = this.getDeltaMovement();
                // The jump is applied here directly, with vertical speed equal to jump strength
                // times the scale, so 0.7 at scale 0.5 gives 0.35, while vanilla goes through
                // executeRidersJump, which also pushes the horse forward when the rider moves
                // ahead.
                this.setDeltaMovement(motion.x, this.getAttributeValue(Attributes.JUMP_STRENGTH) * this.playerJumpPendingScale, motion.z);
                this.jumping = true;
                this.playerJumpPendingScale = 0.0F;
            }
        }
    }

    @Override
    protected Vec3 getRiddenInput(Player rider, Vec3 input) {
        float forward = rider.zza;
        return new Vec3(rider.xxa * 0.5F, 0.0, forward <= 0.0F ? forward * 0.25F : forward);
    }

    @Override
    protected float getRiddenSpeed(Player rider) {
        return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    protected void playGallopSound(SoundType soundType) {
    }

    protected SoundEvent getEatingSound() {
        return null;
    }

    protected SoundEvent getAngrySound() {
        return null;
    }
}
