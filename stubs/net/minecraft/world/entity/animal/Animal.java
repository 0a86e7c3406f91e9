// Stand-in for Minecraft's Animal: an AgeableMob with breeding food and love time; food fed to an adult puts it in
// love, to a baby speeds its growth; two mates in love make a baby (spawnChildFromBreeding).
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (this.isFood(stack) && (this.isBaby() || this.getAge() == 0 && this.canFallInLove())) {
            if (!this.level().isClientSide()) {
                stack.consume(1, player);
                if (this.isBaby()) {
                    this.ageUp(getSpeedUpSecondsWhenFeeding(-this.getAge()), true);
                } else {
                    this.setInLove(player);
                }
            }
            return this.level().isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
        }
        return super.mobInteract(player, hand);
    }

    protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        stack.consume(1, player);
    }

    public boolean canFallInLove() {
        return this.inLove <= 0;
    }

    /**
     * The player is ignored in this stub; Minecraft records them as the love cause and broadcasts
     * the heart-particle event.
     */
    public void setInLove(Player player) {
        this.inLove = 600;
    }

    public boolean isInLove() {
        return this.inLove > 0;
    }

    public void resetLove() {
        this.inLove = 0;
    }

    public boolean canMate(Animal partner) {
        return partner != this && partner.getClass() == this.getClass() && this.isInLove() && partner.isInLove();
    }

    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob child = this.getBreedOffspring(level, partner);
        // In this stub, parents' age and love reset even when no child is made, and no experience
        // drops. In Minecraft, a null offspring leaves both parents unchanged.
        this.setAge(6000);
        partner.setAge(6000);
        this.resetLove();
        partner.resetLove();
        if (child != null) {
            child.setAge(-24000);
            child.snapTo(this.getX(), this.getY(), this.getZ(), 0.0F, 0.0F);
            level.addFreshEntity(child);
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (this.getAge() != 0) {
            this.inLove = 0;
        }
        if (this.inLove > 0) {
            this.inLove--;
        }
    }

    public static AttributeSupplier.Builder createAnimalAttributes() {
        return Mob.createMobAttributes().add(Attributes.TEMPT_RANGE, 10.0);
    }
}
