// Stand-in for Minecraft's Chicken: an animal with a jockey flag and a variant that breeds on wheat seeds (its breed
// goal); egg laying and offspring are not modelled.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
    private boolean chickenJockey;
    private Holder<ChickenVariant> variant;

    public Chicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only wheat seeds count here, while vanilla Chicken accepts any item in its chicken food
        // tag, which also holds other seeds.
        return stack.is(Items.WHEAT_SEEDS);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes().add(Attributes.MAX_HEALTH, 4.0).add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    public boolean isChickenJockey() {
        return this.chickenJockey;
    }

    public void setChickenJockey(boolean chickenJockey) {
        this.chickenJockey = chickenJockey;
    }

    public void setVariant(Holder<ChickenVariant> variant) {
        this.variant = variant;
    }
}
