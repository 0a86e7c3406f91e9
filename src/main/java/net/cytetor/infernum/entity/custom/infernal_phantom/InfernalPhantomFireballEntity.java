/*
 * Fires a short-lived projectile that, when it hits an entity or a block on the server, bursts
 * over nearby living entities instead of breaking blocks. Each target takes damage that falls off
 * with distance, is set on fire and is pushed away. The owner decides which entities are exempt:
 * they are skipped by the burst and never stop the fireball in flight. A fireball that hits
 * nothing is discarded once it is older than MAX_LIFETIME_TICKS.
 */
package net.cytetor.infernum.entity.custom.infernal_phantom;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.hurtingprojectile.Fireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.ModEntities;

import org.jspecify.annotations.Nullable;

/**
 * Fireball shot by the Infernal Phantom.
 *
 * On impact it deals a small area burst with distance falloff, sets the targets on fire and
 * knocks them back, without a block-breaking explosion. Direct hits count as distance zero.
 */
public class InfernalPhantomFireballEntity extends Fireball {
    /**
     * Used in two ways: as the radius of the search box and as the spherical cut-off measured from
     * the fireball to each target's centre.
     */
    private static final double BLAST_RADIUS = 1.75D;
    private static final float MAX_DAMAGE = 6.0F;
    private static final int MAX_LIFETIME_TICKS = 100;

    public InfernalPhantomFireballEntity(EntityType<? extends InfernalPhantomFireballEntity> entityType, Level level) {
        super(entityType, level);
    }

    public InfernalPhantomFireballEntity(Level level, InfernalPhantomEntity owner, Vec3 direction) {
        super(ModEntities.INFERNAL_PHANTOM_FIREBALL.get(), owner, direction, level);
        // Set only for fireballs fired by a phantom; the registry constructor keeps the superclass
        // default.
        this.accelerationPower = 0.22D;
    }

    @Override
    public void tick() {
        super.tick();
        // super.tick runs first so that movement and collision can still happen on the last tick;
        // the fireball is removed on tick 101.
        if (this.tickCount > MAX_LIFETIME_TICKS) {
            this.discard();
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        // Both hit handlers act only on the server, where damage and discard take effect.
        if (this.level() instanceof ServerLevel level) {
            detonate(level, hitResult.getEntity());
            this.discard();
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        if (this.level() instanceof ServerLevel level) {
            detonate(level, null);
            this.discard();
        }
    }

    private void detonate(ServerLevel level, @Nullable Entity directHit) {
        Entity owner = this.getOwner();
        // Credits the damage to a living owner; a dead or non-living owner gives a generic source.
        DamageSource damageSource = owner instanceof LivingEntity livingOwner
                ? this.damageSources().mobProjectile(this, livingOwner)
                : this.damageSources().generic();

        // Collecting into a LinkedHashSet means a direct hit that is already inside the box is not
        // damaged twice, and the query order is kept.
        Set<LivingEntity> targets = new LinkedHashSet<>(level.getEntitiesOfClass(
                LivingEntity.class,
                this.getBoundingBox().inflate(BLAST_RADIUS),
                LivingEntity::isAlive
        ));
        if (directHit instanceof LivingEntity livingDirectHit && livingDirectHit.isAlive()) {
            targets.add(livingDirectHit);
        }

        for (LivingEntity target : targets) {
            if (isProtectedTarget(target)) {
                continue;
            }

            // A direct hit counts as distance 0, so a large mob takes full damage even when its
            // centre is beyond the radius.
            double distance = target == directHit ? 0.0D : this.position().distanceTo(target.getBoundingBox().getCenter());
            if (distance > BLAST_RADIUS) {
                continue;
            }

            // The divisor is 1.35 times the radius, so the edge still deals some damage: d=0 gives
            // 6, d=1.0 gives about 3.46, and d=1.75 gives about 1.56, which the max below raises
            // to the floor of 2.
            float damage = (float) (MAX_DAMAGE * (1.0D - distance / (BLAST_RADIUS * 1.35D)));
            // Fire and knockback are applied only when hurtServer reports the damage as applied,
            // for example not when the target is invulnerable.
            if (target.hurtServer(level, damageSource, Math.max(2.0F, damage))) {
                target.igniteForSeconds(4.0F);
                applyKnockback(target, distance);
            }
        }

        level.sendParticles(ParticleTypes.EXPLOSION,
                this.getX(), this.getY(), this.getZ(),
                2, 0.12D, 0.12D, 0.12D, 0.0D);
        level.playSound(null,
                this.getX(), this.getY(), this.getZ(),
                SoundEvents.GENERIC_EXPLODE, SoundSource.NEUTRAL,
                0.55F, 1.25F + this.random.nextFloat() * 0.15F);
    }

    private boolean isProtectedTarget(Entity target) {
        Entity owner = this.getOwner();
        if (owner instanceof InfernalPhantomEntity phantom) {
            // An InfernalPhantomEntity owner sets the whole exemption rule; otherwise only the
            // owner itself is spared.
            return phantom.isProtectedFromFireball(target);
        }
        return target == owner;
    }

    private void applyKnockback(LivingEntity target, double distance) {
        Vec3 away = target.position().subtract(this.position());
        // A target standing on the fireball's position would give a zero vector that cannot be
        // normalized, so the push falls back to +Z.
        if (away.lengthSqr() < 0.0001D) {
            away = new Vec3(0.0D, 0.0D, 1.0D);
        }

        // Strength is 0.55 at distance 0 and 0 at the radius; the horizontal push is clamped to at
        // least 0.1, and the upward lift runs from 0.12 to 0.175. Only the x and z parts of the
        // normalized direction are used, so a target above or below gets less sideways push.
        double strength = 0.55D * (1.0D - distance / BLAST_RADIUS);
        Vec3 push = away.normalize().scale(Math.max(0.1D, strength));
        target.push(push.x, 0.12D + Math.max(0.0D, strength) * 0.1D, push.z);
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Exempt entities are not counted as collisions, so the fireball flies through them rather
        // than detonating.
        return super.canHitEntity(entity) && !isProtectedTarget(entity);
    }

    @Override
    protected @Nullable ParticleOptions getTrailParticle() {
        return ParticleTypes.FLAME;
    }
}
