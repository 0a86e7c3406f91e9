// Stand-in for Minecraft's AbstractHurtingProjectile: each tick hits what is on its move vector, moves by its
// motion, then adds accelerationPower along it and scales by the inertia. No gravity; trail particles not drawn.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double accelerationPower = 0.1D;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner, Vec3 movement, Level level) {
        this(type, level);
        this.setOwner(owner);
        this.snapTo(owner.getX(), owner.getY(), owner.getZ(), owner.getYRot(), owner.getXRot());
        this.setDeltaMovement(movement.normalize().scale(this.accelerationPower));
    }

    @Override
    public void tick() {
        super.tick();
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) {
            this.onHit(hit);
        }
        Vec3 motion = this.getDeltaMovement();
        this.setPos(this.position().add(motion));
        // The inertia stays the same in water. Minecraft uses a lower liquid inertia while the
        // projectile is in water.
        this.setDeltaMovement(motion.add(motion.normalize().scale(this.accelerationPower)).scale(this.getInertia()));
    }

    protected float getInertia() {
        return 0.95F;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.SMOKE;
    }
}
