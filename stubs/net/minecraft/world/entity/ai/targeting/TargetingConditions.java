// Stand-in for Minecraft's TargetingConditions: combat or non-combat checks with an optional range; line of
// sight is asked of the attacker (the stand-in has no raycasts). No invisibility or team rules beyond allies.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    public static final TargetingConditions DEFAULT = forCombat();
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions forCombat() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions forNonCombat() {
        return new TargetingConditions(false);
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions ignoreLineOfSight() {
        this.checkLineOfSight = false;
        return this;
    }

    public boolean test(ServerLevel level, LivingEntity attacker, LivingEntity target) {
        if (target == attacker || !target.isAlive()
                || target instanceof Player player && (player.isSpectator() || this.isCombat && player.isCreative())) {
            return false;
        }
        // With no attacker, Minecraft still rejects combat targets on Peaceful difficulty; this
        // stub accepts them.
        if (attacker == null) {
            return true;
        }
        if (this.isCombat && (!attacker.canAttack(target) || attacker.isAlliedTo(target))) {
            return false;
        }
        // No 2-block minimum applies here; Minecraft never lets the range limit fall below 2
        // blocks.
        if (this.range > 0.0 && attacker.distanceToSqr(target) > this.range * this.range) {
            return false;
        }
        return !this.checkLineOfSight || attacker.hasLineOfSight(target);
    }

    @FunctionalInterface
    public interface Selector {
        boolean test(LivingEntity target, ServerLevel level);
    }
}
