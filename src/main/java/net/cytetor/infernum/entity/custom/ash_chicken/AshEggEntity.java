/*
 * Implements the thrown ash egg projectile. On the server, any hit has a 1 in 8 chance to hatch
 * baby ash chickens. A hatch yields four instead of one with a 1 in 32 chance. Every hit then
 * sends smoke and flame bursts and removes the egg. Hitting an entity also deals a zero-amount
 * thrown hit credited to the thrower. The three constructors cover creation by entity type,
 * throwing by a living entity, and placement at coordinates.
 */
package net.cytetor.infernum.entity.custom.ash_chicken;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.ModItems;

public class AshEggEntity extends ThrowableItemProjectile {

    public AshEggEntity(EntityType<? extends AshEggEntity> type, Level level) {
        super(type, level);
    }

    public AshEggEntity(Level level, LivingEntity thrower, ItemStack stack) {
        super(ModEntities.ASH_EGG.get(), thrower, level, stack);
    }

    public AshEggEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(ModEntities.ASH_EGG.get(), x, y, z, level, stack);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);

        // The amount is zero, but the damage source still names this egg and its owner as the
        // cause.
        if (level() instanceof ServerLevel level) {
            result.getEntity().hurtServer(
                    level,
                    damageSources().thrown(this, getOwner()),
                    0.0F
            );
        }
    }

    @Override
    protected void onHit(HitResult result) {
        // The base onHit dispatches to onHitEntity for entity hits, so that damage runs before the
        // hatching and particles below.
        super.onHit(result);

        if (!(level() instanceof ServerLevel level)) {
            return;
        }

        // Overall odds per hit: 7/8 nothing hatches, 31/256 one chick, 1/256 four chicks.
        if (random.nextInt(8) == 0) {
            int quantity = random.nextInt(32) == 0 ? 4 : 1;

            for (int index = 0; index < quantity; index++) {
                AshChickenEntity chicken = ModEntities.ASH_CHICKEN.get()
                        .create(level, EntitySpawnReason.SPAWN_ITEM_USE);

                // A failed create is skipped, so fewer chicks than rolled may appear.
                if (chicken == null) {
                    continue;
                }

                // A negative age of 24000 makes the chick a baby for 24000 ticks before it grows
                // up.
                chicken.setAge(-24_000);
                // The chick appears at the impact point with the egg's yaw and level pitch.
                chicken.snapTo(getX(), getY(), getZ(), getYRot(), 0.0F);
                level.addFreshEntity(chicken);
            }
        }

        // Sent from the server so nearby clients see it: 8 smoke particles within 0.1 blocks at
        // speed 0.02, then 5 small flames.
        level.sendParticles(
                ParticleTypes.SMOKE,
                getX(),
                getY(),
                getZ(),
                8,
                0.1,
                0.1,
                0.1,
                0.02
        );

        level.sendParticles(
                ParticleTypes.SMALL_FLAME,
                getX(),
                getY(),
                getZ(),
                5,
                0.08,
                0.08,
                0.08,
                0.01
    );

        // Discarding after every hit, whether or not anything hatched, means each egg resolves
        // exactly once.
        this.discard();
    }

    @Override
    protected Item getDefaultItem() {
        // This item backs the projectile's displayed stack when none was supplied.
        return ModItems.ASH_EGG.get();
    }
}
