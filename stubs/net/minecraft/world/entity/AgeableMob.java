// Stand-in for Minecraft's AgeableMob: an age in ticks (negative is a baby) that moves toward 0 each aiStep;
// a spawn group after its first member may start as a baby, by the group data's chance.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class AgeableMob extends PathfinderMob {
    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        return null;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        // Only stores the age here; Minecraft's setAge also updates the synched baby flag when the
        // age crosses zero.
        this.age = age;
    }

    @Override
    public boolean isBaby() {
        return this.age < 0;
    }

    public void ageUp(int seconds, boolean forced) {
        this.setAge(Math.min(0, this.age + seconds * 20));
    }

    public void ageUp(int seconds) {
        this.ageUp(seconds, false);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Ages on either side here; Minecraft moves the age toward zero only on the server.
        if (this.isAlive() && this.age != 0) {
            this.setAge(this.age < 0 ? this.age + 1 : this.age - 1);
        }
    }

    public boolean canAgeUp() {
        return this.isBaby();
    }

    public static int getSpeedUpSecondsWhenFeeding(int ticksUntilAdult) {
        return (int) (ticksUntilAdult / 20 * 0.1F);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData groupData) {
        if (groupData == null) {
            groupData = new AgeableMobGroupData(0.05F);
        }
        if (groupData instanceof AgeableMobGroupData data) {
            if (data.groupSize > 0 && this.random.nextFloat() <= data.babySpawnChance) {
                this.setAge(-24000);
            }
            data.groupSize++;
        }
        return super.finalizeSpawn(level, difficulty, reason, groupData);
    }

    public static class AgeableMobGroupData implements SpawnGroupData {
        private final float babySpawnChance;
        private int groupSize;

        public AgeableMobGroupData(float babySpawnChance) {
            this.babySpawnChance = babySpawnChance;
        }
    }
}
