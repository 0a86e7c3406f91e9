// Stand-in for Minecraft's AgeableMob: an age in ticks (negative is a baby) that moves toward 0 each aiStep.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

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
        if (this.isAlive() && this.age != 0) {
            this.setAge(this.age < 0 ? this.age + 1 : this.age - 1);
        }
    }
}
