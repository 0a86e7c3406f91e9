// Stand-in for Minecraft's Projectile: an entity with an owner; onHit hands a hit to onHitEntity/onHitBlock.
// Flight and hit finding live in the subclasses' tick (see ProjectileUtil).
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public static <T extends Projectile> T spawnProjectileUsingShoot(ProjectileFactory<T> factory, ServerLevel level, ItemStack stack,
            LivingEntity owner, double x, double y, double z, float velocity, float inaccuracy) {
        T projectile = factory.create(level, owner, stack);
        projectile.shoot(x, y, z, velocity, inaccuracy);
        level.addFreshEntity(projectile);
        return projectile;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public Entity getOwner() {
        return this.owner;
    }

    public Entity getEffectSource() {
        return this.owner != null ? this.owner : this;
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        // The shooter is ignored here. Minecraft also adds the shooter's own movement to the
        // projectile, leaving out the vertical part when the shooter is on the ground.
        Vec3 direction = Vec3.directionFromRotation(xRot + zRot, yRot);
        this.shoot(direction.x, direction.y, direction.z, velocity, inaccuracy);
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // Inaccuracy is ignored, so the shot goes exactly along the given direction. Minecraft
        // adds a random spread scaled by inaccuracy.
        this.setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            this.onHitEntity(entityHit);
        } else if (result instanceof BlockHitResult blockHit) {
            this.onHitBlock(blockHit);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    /**
     * Empty in this stub. In Minecraft a block hit also lets the struck block react to the
     * projectile.
     */
    protected void onHitBlock(BlockHitResult result) {
    }

    protected boolean canHitEntity(Entity target) {
        // The owner can never be hit here. Minecraft lets a projectile hit its owner once it has
        // left the owner's box.
        return target.isPickable() && target.isAlive() && !target.isSpectator() && target != this.owner;
    }

    @FunctionalInterface
    public interface ProjectileFactory<T extends Projectile> {
        T create(ServerLevel level, LivingEntity owner, ItemStack stack);
    }
}
