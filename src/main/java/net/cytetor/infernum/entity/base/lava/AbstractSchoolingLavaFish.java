package net.cytetor.infernum.entity.base.lava;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Fish that swims in lava (and in water when supportsWaterHabitat says so), keeps to schools and
 * can be caught in a bucket. Swimming speed, drag and wander range come from the tuning methods a
 * subclass overrides; the first fish of a spawn group leads it and the others follow.
 */
public abstract class AbstractSchoolingLavaFish extends LavaAnimal implements Bucketable {
	/**
	 * Synced so the client sees the flag. It is also saved to disk as "FromBucket".
	 */
	private static final EntityDataAccessor<Boolean> FROM_BUCKET =
			SynchedEntityData.defineId(AbstractSchoolingLavaFish.class, EntityDataSerializers.BOOLEAN);

	@Nullable
	private AbstractSchoolingLavaFish leader;
	/**
	 * Counts the fish itself, so it starts at 1. Each follower that joins adds 1.
	 */
	private int schoolSize = 1;

	protected AbstractSchoolingLavaFish(EntityType<? extends AbstractSchoolingLavaFish> entityType, Level level) {
		super(entityType, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 3.0 health is one and a half hearts.
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 3.0);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(FROM_BUCKET, false);
	}

	@Override
	protected void registerGoals() {
		// The only goal; it takes the MOVE flag, so it holds movement while running.
		this.goalSelector.addGoal(4, new LavaSwimGoal());
	}

	// ------------------------------------------------------------
	// Tuning: subclasses override these to change how the fish swims
	// ------------------------------------------------------------

	/** Average number of ticks between two wander targets. */
	protected int getRandomSwimInterval() {
		return 40;
	}

	/**
	 * Must not be negative: the goal calls nextInt(2 * range + 1), which needs a positive bound. A
	 * range of 10 gives 21 offsets, from -10 to 10.
	 */
	protected int getRandomSwimHorizontalRange() {
		return 10;
	}

	/**
	 * Same rule as the horizontal range: 7 gives offsets from -7 to 7.
	 */
	protected int getRandomSwimVerticalRange() {
		return 7;
	}

	/** Share of the swim input added to the motion each tick in lava. */
	protected float getLavaMoveFactor() {
		return 0.01F;
	}

	/** Motion kept from one tick to the next in lava. */
	protected double getLavaDrag() {
		// With 0.9, the speed left after 10 ticks without input is 0.9^10, about 0.35 of the
		// start.
		return 0.9;
	}

	protected float getWaterMoveFactor() {
		return 0.01F;
	}

	protected double getWaterDrag() {
		return 0.9;
	}

	/** Vertical motion added each tick in water while the fish has no target. */
	protected double getWaterIdleSink() {
		return -0.005;
	}

	/**
	 * Includes the leader, since schoolSize starts at 1: 4 means the leader plus 3 followers.
	 */
	public int getMaxSchoolSize() {
		return 4;
	}

	protected abstract SoundEvent getFlopSound();

	/**
	 * Lava counts as water for this fish, so it swims, renders and drowns as a fish in either of
	 * its fluids. isInRealWater still answers for plain water.
	 */
	@Override
	public boolean isInWater() {
		// Any vanilla code that asks isInWater therefore treats lava the same as water for this
		// fish.
		return this.isInSupportedFluid();
	}

	@Override
	public void travel(Vec3 input) {
		boolean inLava = this.isInLavaHabitat();
		// Outside lava, or in water the subclass does not support, the fish moves like any land
		// mob.
		if (!inLava && !(this.supportsWaterHabitat() && this.isInRealWater())) {
			super.travel(input);
			return;
		}
		// Order matters: input is added, the fish moves, and only then is drag applied to the
		// motion kept for the next tick.
		this.moveRelative(inLava ? this.getLavaMoveFactor() : this.getWaterMoveFactor(), input);
		this.move(MoverType.SELF, this.getDeltaMovement());
		this.setDeltaMovement(this.getDeltaMovement().scale(inLava ? this.getLavaDrag() : this.getWaterDrag()));
		// Only in water and only without a target; in lava the fish holds its depth.
		if (!inLava && this.getTarget() == null) {
			this.setDeltaMovement(this.getDeltaMovement().add(0.0, this.getWaterIdleSink(), 0.0));
		}
	}

	@Override
	public void aiStep() {
		// Out of its fluids the fish flops about on the ground.
		if (!this.isInSupportedFluid() && this.onGround()) {
			// Each side push is random within -0.05 to 0.05; the upward push is always 0.4.
			this.setDeltaMovement(this.getDeltaMovement().add(
					(this.random.nextFloat() * 2.0F - 1.0F) * 0.05F, 0.4, (this.random.nextFloat() * 2.0F - 1.0F) * 0.05F));
			this.setOnGround(false);
			this.playSound(this.getFlopSound(), 1.0F, 1.0F);
		}
		super.aiStep();
	}

	// ------------------------------------------------------------
	// Schools
	// ------------------------------------------------------------

	/** Made by the first fish of a spawn group and handed to the others. */
	protected SchoolSpawnGroupData createSchoolSpawnGroupData() {
		return new SchoolSpawnGroupData(this);
	}

	/** Called on every fish of the group, the first one too, with the data the first one made. */
	protected void applySchoolSpawnGroupData(SchoolSpawnGroupData schoolSpawnGroupData) {
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, @Nullable SpawnGroupData spawnGroupData) {
		// The return value of super is not used; the school data below replaces it.
		super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
		// Any later fish of a spawn group receives the data the first one returned. It applies the
		// data and then tries to join the first fish's school.
		if (spawnGroupData instanceof SchoolSpawnGroupData school) {
			this.applySchoolSpawnGroupData(school);
			this.startFollowing(school.leader);
			return school;
		}
		// The first fish gets no school data, so it makes its own and leads. Returning the data
		// hands it on to the rest of the group.
		SchoolSpawnGroupData school = this.createSchoolSpawnGroupData();
		this.applySchoolSpawnGroupData(school);
		return school;
	}

	public boolean isFollower() {
		// A dead leader ends following even though the field still holds it.
		return this.leader != null && this.leader.isAlive();
	}

	/** Joins the leader's school unless it is already full. */
	public void startFollowing(AbstractSchoolingLavaFish leader) {
		// A fish never follows itself. When the school is full, the fish stays leaderless and
		// wanders alone.
		if (leader != this && leader.schoolSize < leader.getMaxSchoolSize()) {
			this.leader = leader;
			leader.schoolSize++;
		}
	}

	// ------------------------------------------------------------
	// Buckets
	// ------------------------------------------------------------

	@Override
	public boolean fromBucket() {
		return this.entityData.get(FROM_BUCKET);
	}

	@Override
	public void setFromBucket(boolean fromBucket) {
		this.entityData.set(FROM_BUCKET, fromBucket);
	}

	@Override
	public void saveToBucketTag(ItemStack itemStack) {
		Bucketable.saveDefaultDataToBucketTag(this, itemStack);
	}

	@Override
	public void loadFromBucketTag(CompoundTag tag) {
		Bucketable.loadDefaultDataFromBucketTag(this, tag);
	}

	@Override
	public SoundEvent getPickupSound() {
		return SoundEvents.BUCKET_FILL_LAVA;
	}

	/** A fish released from a bucket stays when no player is near. */
	@Override
	public boolean requiresCustomPersistence() {
		return super.requiresCustomPersistence() || this.fromBucket();
	}

	// Scooped up with a lava or a water bucket, which becomes this fish's bucket.
	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack heldItem = player.getItemInHand(hand);
		// Any other item falls through to the default interaction.
		if (!heldItem.is(Items.LAVA_BUCKET) && !heldItem.is(Items.WATER_BUCKET)) {
			return super.mobInteract(player, hand);
		}
		// The client only reports success; the server makes the bucket and removes the fish.
		if (this.level().isClientSide()) {
			return InteractionResult.SUCCESS;
		}
		// A water bucket gives the same filled bucket as a lava bucket.
		ItemStack filledBucket = this.getBucketItemStack();
		this.saveToBucketTag(filledBucket);
		// In creative the held bucket is kept, and the filled one goes to the inventory instead.
		if (!player.getAbilities().instabuild) {
			heldItem.shrink(1);
		}
		// When the last empty bucket was used, the filled one takes its place in the hand.
		// Otherwise it goes to the inventory, or is dropped when that is full.
		if (heldItem.isEmpty()) {
			player.setItemInHand(hand, filledBucket);
		} else if (!player.getInventory().add(filledBucket)) {
			player.drop(filledBucket, false);
		}
		this.playSound(this.getPickupSound(), 1.0F, 1.0F);
		this.discard();
		return InteractionResult.SUCCESS_SERVER;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput valueOutput) {
		super.addAdditionalSaveData(valueOutput);
		valueOutput.putBoolean("FromBucket", this.fromBucket());
	}

	@Override
	protected void readAdditionalSaveData(ValueInput valueInput) {
		super.readAdditionalSaveData(valueInput);
		// Entities saved without the key load as not from a bucket.
		this.setFromBucket(valueInput.getBooleanOr("FromBucket", false));
	}

	/**
	 * Spawn group data of a school: the leader the other fish of the group follow. Subclasses
	 * extend it to hand more to the school, such as a shared variant.
	 */
	public static class SchoolSpawnGroupData implements SpawnGroupData {
		public final AbstractSchoolingLavaFish leader;

		public SchoolSpawnGroupData(AbstractSchoolingLavaFish leader) {
			this.leader = leader;
		}
	}

	/**
	 * Picks a spot in the fish's own fluid within the swim ranges, or the leader's position for a
	 * follower, about once per swim interval, and swims there.
	 */
	private final class LavaSwimGoal extends Goal {
		private LavaSwimGoal() {
			this.setFlags(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			AbstractSchoolingLavaFish fish = AbstractSchoolingLavaFish.this;
			// max(1, ...) keeps nextInt's bound positive: an interval of 0 or less starts the goal
			// on every check.
			return fish.isInSupportedFluid() && fish.random.nextInt(Math.max(1, fish.getRandomSwimInterval())) == 0;
		}

		@Override
		public void start() {
			AbstractSchoolingLavaFish fish = AbstractSchoolingLavaFish.this;
			Vec3 target;
			if (fish.isFollower()) {
				// Re-read each time the goal starts, so the follower chases where the leader is
				// now.
				target = fish.leader.position();
			} else {
				int horizontal = fish.getRandomSwimHorizontalRange();
				int vertical = fish.getRandomSwimVerticalRange();
				BlockPos pos = fish.blockPosition().offset(
						fish.random.nextInt(2 * horizontal + 1) - horizontal,
						fish.random.nextInt(2 * vertical + 1) - vertical,
						fish.random.nextInt(2 * horizontal + 1) - horizontal);
				// A spot outside the fish's fluids drops this try. The fish does not move, and
				// canUse rolls again later.
				if (!fish.isSupportedFluidAt(pos)) {
					return;
				}
				target = Vec3.atCenterOf(pos);
			}
			fish.getNavigation().moveTo(target.x, target.y, target.z, 1.0);
		}
	}
}
