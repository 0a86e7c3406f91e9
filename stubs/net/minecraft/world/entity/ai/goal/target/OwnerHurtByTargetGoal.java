// Stand-in for Minecraft's OwnerHurtByTargetGoal: a tame, standing pet targets whoever last hurt its owner
// (once per hurt), if it may attack them.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy;
    private int timestamp;

    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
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
        this.ownerLastHurtBy = owner.getLastHurtByMob();
        // Minecraft also requires the pet's wantsToAttack to agree; this stub checks only
        // canAttack.
        return this.ownerLastHurtBy != null && owner.getLastHurtByMobTimestamp() != this.timestamp
                && this.mob.canAttack(this.ownerLastHurtBy);
    }

    @Override
    public void start() {
        this.mob.setTarget(this.ownerLastHurtBy);
        this.targetMob = this.ownerLastHurtBy;
        this.timestamp = this.tameAnimal.getOwner().getLastHurtByMobTimestamp();
    }
}
