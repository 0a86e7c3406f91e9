// Stand-in for Minecraft's Creeper: a Monster that targets the nearest player and swells while that target is within
// 3 blocks (shrinking again when it is not); at its swell limit (set through a mixin accessor) it explodes and is gone.
// No ignition, charge or fleeing.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private int swell;
    private int maxSwell = 30;

    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes();
    }

    @Override
    protected void registerGoals() {
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide() || !this.isAlive()) {
            return;
        }
        LivingEntity target = this.getTarget();
        // Shrinks once the target is 3 blocks off; Minecraft keeps swelling out to 7 blocks.
        this.swell = target != null && this.distanceToSqr(target) < 9.0 ? this.swell + 1 : Math.max(this.swell - 1, 0);
        if (this.swell >= this.maxSwell) {
            this.level().explode(this, this.getX(), this.getY(), this.getZ(), 3.0F, Level.ExplosionInteraction.MOB);
            this.discard();
        }
    }
}
