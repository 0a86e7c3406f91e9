// Stand-in for Minecraft's Bee: an animal with stung, nectar and anger-time state; no hive, pollination or
// rolling; the anger target and stay-out-of-hive time are only kept. It breeds on a flower, the poppy (its breed goal);
// offspring are not modelled.
package net.minecraft.world.entity.animal.bee;

import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Bee extends Animal {
    private boolean stung;
    private boolean nectar;
    private int remainingPersistentAngerTime;
    private EntityReference<LivingEntity> persistentAngerTarget;
    private int stayOutOfHiveCountdown;

    public Bee(EntityType<? extends Bee> type, Level level) {
        super(type, level);
    }

    /**
     * Only the breed goal is added in this stub; Minecraft's bee also gets attack, tempt,
     * pollination, hive and wandering goals, among others.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.POPPY);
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

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes().add(Attributes.MAX_HEALTH, 10.0).add(Attributes.FLYING_SPEED, 0.6)
                .add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.ATTACK_DAMAGE, 2.0);
    }

    public void setPersistentAngerTarget(EntityReference<LivingEntity> target) {
        this.persistentAngerTarget = target;
    }

    public void startPersistentAngerTimer() {
        this.setRemainingPersistentAngerTime(400 + this.random.nextInt(380));
    }

    public void setStayOutOfHiveCountdown(int ticks) {
        this.stayOutOfHiveCountdown = ticks;
    }
}
