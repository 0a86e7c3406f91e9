// Stand-in for Minecraft's TemptGoal: follows the nearest player in tempt range holding a tempting item in
// either hand, walking to them until within the stop distance. No scaring or cooldown.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Predicate<ItemStack> items;
    private final double stopDistance;
    protected Player player;

    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this(mob, speedModifier, items, canScare, 2.5);
    }

    /**
     * canScare is ignored here. In Minecraft it ends the goal when the tempting player moves
     * suddenly.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare, double stopDistance) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.stopDistance = stopDistance;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        double range = this.mob.getAttributeValue(Attributes.TEMPT_RANGE);
        this.player = null;
        for (Player candidate : this.mob.level().players()) {
            if (!candidate.isSpectator() && candidate.isAlive() && this.mob.distanceToSqr(candidate) <= range * range
                    && (this.items.test(candidate.getItemInHand(InteractionHand.MAIN_HAND))
                    || this.items.test(candidate.getItemInHand(InteractionHand.OFF_HAND)))
                    && (this.player == null || this.mob.distanceToSqr(candidate) < this.mob.distanceToSqr(this.player))) {
                this.player = candidate;
            }
        }
        return this.player != null;
    }

    @Override
    public void stop() {
        this.player = null;
        this.mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        // In this stub the head turns at a fixed 10 degrees a tick; Minecraft uses the mob's
        // maximum head yaw plus 20.
        this.mob.getLookControl().setLookAt(this.player, 10.0F, this.mob.getMaxHeadXRot());
        if (this.mob.distanceToSqr(this.player) < this.stopDistance * this.stopDistance) {
            this.mob.getNavigation().stop();
        } else {
            this.mob.getNavigation().moveTo(this.player, this.speedModifier);
        }
    }
}
