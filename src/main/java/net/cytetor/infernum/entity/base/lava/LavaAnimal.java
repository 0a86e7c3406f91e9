/*
 * Base class for non-ageable pathfinding mobs that live in lava, with the same habitat and air
 * rules as the ageable variant. Lava, and water when supportsWaterHabitat is overridden to return
 * true, count as the mob's fluid. Pathfinding treats lava and fire as free. baseTick saves the air
 * value, lets the inherited tick run, then has handleLavaAirSupply overwrite the air on the
 * server. The mob loses air and takes drowning damage outside its fluid.
 */
package net.cytetor.infernum.entity.base.lava;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class LavaAnimal extends PathfinderMob {
	public static final int AMBIENT_SOUND_INTERVAL = 120;

	protected LavaAnimal(EntityType<? extends LavaAnimal> entityType, Level level) {
		super(entityType, level);
		// With no penalty for lava, fire or fire next to a node, the navigator plans paths
		// straight through them.
		this.setPathfindingMalus(PathType.LAVA, 0.0F);
		this.setPathfindingMalus(PathType.FIRE, 0.0F);
		this.setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
	}

	protected boolean supportsWaterHabitat() {
		return false;
	}

	public final boolean isInLavaHabitat() {
		return this.isEyeInFluid(FluidTags.LAVA);
	}

	public final boolean isInRealWater() {
		// super reaches the inherited water check, so a subclass override of isInWater does not
		// change this result.
		return super.isInWater();
	}

	public final boolean isInSupportedFluid() {
		return this.isInLavaHabitat() || this.supportsWaterHabitat() && this.isInRealWater();
	}

	public final boolean isSupportedFluid(FluidState fluidState) {
		// Checks a single fluid state, so callers can test blocks other than the one the mob
		// occupies.
		return fluidState.is(FluidTags.LAVA)
				|| this.supportsWaterHabitat() && fluidState.is(FluidTags.WATER);
	}

	public final boolean isSupportedFluidAt(BlockPos position) {
		return this.isSupportedFluid(this.level().getFluidState(position));
	}

	public int getAmbientSoundInterval() {
		return AMBIENT_SOUND_INTERVAL;
	}

	public boolean checkSpawnObstruction(LevelReader level) {
		return level.isUnobstructed(this);
	}

	protected int getBaseExperienceReward(ServerLevel level) {
		// The result is 1 to 3, since nextInt(3) returns 0, 1 or 2.
		return 1 + this.random.nextInt(3);
	}

	public boolean isPushedByFluid() {
		return false;
	}

	public boolean canBeLeashed() {
		return false;
	}

	// Loses air outside its habitat fluid and drowns there; refills while inside it.
	protected void handleLavaAirSupply(ServerLevel level, int previousAirSupply) {
		// The countdown only runs while the mob is alive and out of its fluid.
		if (this.isAlive() && !this.isInSupportedFluid()) {
			// Builds on the pre-tick value, so the inherited tick's air change is ignored; 300
			// drops to 299 on the first tick out of habitat.
			this.setAirSupply(previousAirSupply - 1);
			if (this.shouldTakeDrowningDamage()) {
				// Zeroing the air after reaching the drowning point spaces out the 2-point hits.
				this.setAirSupply(0);
				this.hurtServer(level, this.damageSources().drown(), 2.0F);
			}
		} else {
			// Inside its fluid, or once dead, the air is refilled to 300 at once rather than step
			// by step.
			this.setAirSupply(300);
		}
	}

	public void baseTick() {
		// Saved first, because super.baseTick may change the air supply before it is overwritten
		// below.
		int previousAirSupply = this.getAirSupply();
		super.baseTick();
		if (this.level() instanceof ServerLevel serverLevel) {
			this.handleLavaAirSupply(serverLevel, previousAirSupply);
		}
	}

	public static boolean checkLavaAnimalSpawnRules(
			EntityType<? extends LavaAnimal> type,
			LevelAccessor level,
			EntitySpawnReason spawnReason,
			BlockPos position,
			RandomSource random) {
		// Spawning needs lava at the position and at the block directly above it.
		return level.getFluidState(position).is(FluidTags.LAVA)
				&& level.getFluidState(position.above()).is(FluidTags.LAVA);
	}
}
