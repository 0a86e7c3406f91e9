// Stand-in for Minecraft's OwnerHurtTargetGoal: a tame, standing pet targets whatever its owner last hurt
// (once per hit), if it may attack it.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurt;
    private int timestamp;

    public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        LivingEntity owner = this.tameAnimal.isTame() && !this.tameAnimal.isOrderedToSit() ? this.tameAnimal.getOwner() : null;
        if (owner == null) {
            return false;
        }
        Entity lastHurt = owner.getLastHurtMob();
        this.ownerLastHurt = lastHurt instanceof LivingEntity living ? living : null;
        // Minecraft also requires the pet's wantsToAttack to agree; this stub checks only
        // canAttack.
        return this.ownerLastHurt != null && owner.getLastHurtMobTimestamp() != this.timestamp
                && this.mob.canAttack(this.ownerLastHurt);
    }

    @Override
    public void start() {
        this.mob.setTarget(this.ownerLastHurt);
        this.targetMob = this.ownerLastHurt;
        this.timestamp = this.tameAnimal.getOwner().getLastHurtMobTimestamp();
    }
}
