/*
 * Makes a LavaWitchEntity throw splash potions of harming at its current target while that target
 * is alive and attackable. Each tick on the server it looks at the target and counts down a
 * cooldown. Once the cooldown reaches zero with the target in sight, it throws a potion, sets the
 * cooldown to 60 to 99 ticks, and applies one of three random effects directly to the target. The
 * effect happens at the moment of the throw, whether or not the potion hits. The MOVE and LOOK
 * flags block other goals that use them.
 */
package net.cytetor.infernum.entity.ai.goals.lava_witch;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.custom.lava_witch.LavaWitchEntity;

public class ThrowLavaPotionGoal extends Goal {
    private static final int MINIMUM_COOLDOWN = 60;
    private static final int RANDOM_COOLDOWN = 40;

    private final LavaWitchEntity witch;
    /**
     * Ticks until the next throw, where 0 means throw as soon as the target is in sight. Both
     * start and stop reset it, so a new engagement throws right away.
     */
    private int cooldown;

    public ThrowLavaPotionGoal(LavaWitchEntity witch) {
        this.witch = witch;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = witch.getTarget();
        return target != null && target.isAlive() && witch.canAttack(target);
    }

    @Override
    public boolean canContinueToUse() {
        // The goal ends when the target dies, is cleared or can no longer be attacked.
        return canUse();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void start() {
        this.cooldown = 0;
    }

    @Override
    public void stop() {
        this.cooldown = 0;
    }

    @Override
    public void tick() {
        LivingEntity target = witch.getTarget();
        // Spawning the potion, the explosion and the fire all need a ServerLevel, so the client
        // does nothing here.
        if (target == null || !target.isAlive() || !(witch.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        witch.getLookControl().setLookAt(target, 30.0F, 30.0F);

        if (this.cooldown > 0) {
            this.cooldown--;
            return;
        }

        // Without line of sight the cooldown stays at 0, so the witch throws on the first tick
        // sight returns.
        if (!witch.getSensing().hasLineOfSight(target)) {
            return;
        }

        // nextInt(40) gives 0 to 39, so throws are 60 to 99 ticks apart.
        this.cooldown = MINIMUM_COOLDOWN + witch.getRandom().nextInt(RANDOM_COOLDOWN);
        throwLavaPotion(serverLevel, target);
    }

    private void throwLavaPotion(ServerLevel level, LivingEntity target) {
        Vec3 targetMovement = target.getDeltaMovement();
        // Adding the target's current velocity leads the aim by one tick of its motion on X and Z.
        double targetX = target.getX() + targetMovement.x - witch.getX();
        double targetY = target.getEyeY() - 1.1000000238418579D - witch.getY();
        double targetZ = target.getZ() + targetMovement.z - witch.getZ();
        double horizontalDistance = Math.sqrt(targetX * targetX + targetZ * targetZ);

        ItemStack potion = PotionContents.createItemStack(Items.SPLASH_POTION, Potions.HARMING);

        // Aim height is raised by 0.2 per block of horizontal distance to arc the throw. At 10
        // blocks that adds 2. The potion is thrown at speed 0.45 within 2 blocks and 0.75 beyond,
        // with an inaccuracy of 8.
        Projectile.spawnProjectileUsingShoot(
                ThrownSplashPotion::new,
                level,
                potion,
                witch,
                targetX,
                targetY + horizontalDistance * 0.2D,
                targetZ,
                horizontalDistance <= 2.0D ? 0.45F : 0.75F,
                8.0F
        );

        applyRandomLavaEffect(level, target);
        witch.playSound(SoundEvents.WITCH_THROW, 1.0F, 0.8F + witch.getRandom().nextFloat() * 0.4F);
    }

    private void applyRandomLavaEffect(ServerLevel level, LivingEntity target) {
        // nextInt(3) returns 0 to 2, so each effect has a one-in-three chance and the default
        // branch never runs.
        switch (witch.getRandom().nextInt(3)) {
            case 0 -> {
                level.explode(witch, target.getX(), target.getY(), target.getZ(), 0.5F, Level.ExplosionInteraction.MOB);
            }
            case 1 -> {
                BlockPos firePosition = target.blockPosition();
                // Fire is placed only where the target's block is air, so no block is replaced,
                // but the target is set alight either way.
                if (level.getBlockState(firePosition).isAir()) {
                    level.setBlockAndUpdate(firePosition, Blocks.FIRE.defaultBlockState());
                }
                target.igniteForSeconds(4.0F);
            }
            case 2 -> {
                // Weakness lasts 100 ticks and blindness 60, both at amplifier 0, the lowest
                // level.
                target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0), witch);
                target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0), witch);
            }
            default -> {
            }
        }
    }
}
