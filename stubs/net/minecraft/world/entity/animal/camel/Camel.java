// Stand-in for Minecraft's Camel: an AbstractHorse for two riders with a brain (memories only), a sitting flag
// (no pose transitions) and a dashing flag that a rider's jump sets. Its food heals 2, grows a baby and puts a
// tamed adult in love. No dash movement, sounds or brain behaviours.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Camel extends AbstractHorse {
    private final Brain<Camel> brain = new Brain<>();
    private boolean sitting;
    private boolean dashing;

    public Camel(EntityType<? extends Camel> type, Level level) {
        super(type, level);
    }

    public Brain<Camel> getBrain() {
        return this.brain;
    }

    public boolean isCamelSitting() {
        return this.sitting;
    }

    /**
     * Always false in this stub; Minecraft's Camel reports true while it is sitting down or
     * standing up.
     */
    public boolean isInPoseTransition() {
        return false;
    }

    public void sitDown() {
        this.sitting = true;
    }

    public void standUp() {
        this.sitting = false;
    }

    public void standUpInstantly() {
        this.sitting = false;
    }

    public boolean isDashing() {
        return this.dashing;
    }

    public void setDashing(boolean dashing) {
        this.dashing = dashing;
    }

    public boolean canJump() {
        return this.isSaddled() && !this.sitting && !this.dashing;
    }

    public void handleStartJump(int jumpScale) {
        this.setDashing(true);
    }

    protected void executeRidersJump(float jumpStrength, Vec3 input) {
        this.setDashing(true);
    }

    @Override
    protected boolean handleEating(Player player, ItemStack stack) {
        if (!this.isFood(stack)) {
            return false;
        }
        boolean ate = false;
        if (this.getHealth() < this.getMaxHealth()) {
            this.heal(2.0F);
            ate = true;
        }
        if (this.isBaby()) {
            this.ageUp(AgeableMob.getSpeedUpSecondsWhenFeeding(-this.getAge()));
            ate = true;
        }
        if (this.isTamed() && this.getAge() == 0 && this.canFallInLove()) {
            this.setInLove(player);
            ate = true;
        }
        return ate;
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        return this.getPassengers().size() < 2;
    }
}
