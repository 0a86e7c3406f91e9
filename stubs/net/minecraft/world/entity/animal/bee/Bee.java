// Stand-in for Minecraft's Bee: an animal with stung, nectar and anger-time state; no hive, pollination or
// rolling. Breeding food and offspring are not modelled.
package net.minecraft.world.entity.animal.bee;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Bee extends Animal {
    private boolean stung;
    private boolean nectar;
    private int remainingPersistentAngerTime;

    public Bee(EntityType<? extends Bee> type, Level level) {
        super(type, level);
    }

    public boolean hasStung() {
        return this.stung;
    }

    public void setHasStung(boolean stung) {
        this.stung = stung;
    }

    public boolean hasNectar() {
        return this.nectar;
    }

    public void setHasNectar(boolean nectar) {
        this.nectar = nectar;
    }

    public int getRemainingPersistentAngerTime() {
        return this.remainingPersistentAngerTime;
    }

    public void setRemainingPersistentAngerTime(int ticks) {
        this.remainingPersistentAngerTime = ticks;
    }

    public boolean isAngry() {
        return this.remainingPersistentAngerTime > 0;
    }

    public float getRollAmount(float partialTick) {
        return 0.0F;
    }
}
