// Stand-in for Minecraft's AbstractArrow: base damage, pickup and weapon stacks, in-ground flag. Flies straight
// (no gravity or drag); an entity hit deals ceil(speed x base damage) arrow damage (burning arrows ignite for 5 s)
// and removes it, a block hit sticks it in the ground.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0D;
    private boolean inGround;
    private ItemStack pickupItemStack;
    private ItemStack firedFromWeapon;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level,
            ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
        this.setPos(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level,
            ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, owner.getX(), owner.getEyeY() - 0.1D, owner.getZ(), level, pickupItemStack, firedFromWeapon);
        this.setOwner(owner);
    }

    @Override
    public void tick() {
        super.tick();
        // An arrow stays in the ground for good here. In Minecraft it falls again once its block
        // no longer holds it, and despawns after a time in the ground.
        if (this.inGround) {
            return;
        }
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) {
            this.onHit(hit);
        }
        if (!this.isRemoved() && !this.inGround) {
            // The move has no gravity and no drag, in water too, unlike Minecraft's arrows.
            this.setPos(this.position().add(this.getDeltaMovement()));
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        int damage = (int) Math.ceil(Math.max(0.0D, this.getDeltaMovement().length() * this.baseDamage));
        // Any entity is ignited here, including an enderman, which Minecraft spares from burning
        // arrows.
        if (this.isOnFire()) {
            target.igniteForSeconds(5.0F);
        }
        if (this.level() instanceof ServerLevel level
                && target.hurtServer(level, this.damageSources().arrow(this, this.getOwner()), damage)) {
            this.discard();
        } else {
            this.setDeltaMovement(this.getDeltaMovement().scale(-0.1D));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        this.setPos(result.getLocation());
        this.setDeltaMovement(Vec3.ZERO);
        this.inGround = true;
    }

    public boolean isInGround() {
        return this.inGround;
    }

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public double getBaseDamage() {
        return this.baseDamage;
    }

    public ItemStack getPickupItemStackOrigin() {
        return this.pickupItemStack != null ? this.pickupItemStack : this.getDefaultPickupItem();
    }

    public ItemStack getWeaponItem() {
        return this.firedFromWeapon;
    }

    protected abstract ItemStack getDefaultPickupItem();
}
