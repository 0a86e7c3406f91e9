// Stand-in for Minecraft's Sheep: an animal with a wool colour and a sheared flag that breeds on wheat (its breed goal);
// shears shear an unsheared adult, dropping 1 to 3 wool of its colour (white and orange only). Eating grass (so the
// head-eat animation) is not modelled.
package net.minecraft.world.entity.animal.sheep;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Sheep extends Animal {
    private DyeColor color = DyeColor.WHITE;
    private boolean sheared;

    public Sheep(EntityType<? extends Sheep> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        // Only a breed goal; Minecraft's sheep also panics, follows tempting food, eats grass and
        // strolls.
        this.goalSelector.addGoal(3, new BreedGoal(this, 1.0));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.WHEAT);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes().add(Attributes.MAX_HEALTH, 8.0).add(Attributes.MOVEMENT_SPEED, 0.23);
    }

    public DyeColor getColor() {
        return this.color;
    }

    public void setColor(DyeColor color) {
        this.color = color;
    }

    public boolean isSheared() {
        return this.sheared;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!stack.is(Items.SHEARS)) {
            return super.mobInteract(player, hand);
        }
        if (!(this.level() instanceof ServerLevel level) || this.sheared || this.isBaby()) {
            return InteractionResult.CONSUME;
        }
        this.sheared = true;
        // Colours other than white and orange give air, unlike Minecraft, which drops the matching
        // wool for all sixteen colours.
        Item wool = this.color == DyeColor.WHITE ? Items.WHITE_WOOL : this.color == DyeColor.ORANGE ? Items.ORANGE_WOOL : Items.AIR;
        this.spawnAtLocation(level, new ItemStack(wool, 1 + this.random.nextInt(3)));
        stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        return InteractionResult.SUCCESS_SERVER;
    }

    /**
     * Fixed 0 here, so no grass-eating pose, unlike Minecraft's sheep.
     */
    public float getHeadEatPositionScale(float partialTick) {
        return 0.0F;
    }

    public float getHeadEatAngleScale(float partialTick) {
        return 0.0F;
    }
}
