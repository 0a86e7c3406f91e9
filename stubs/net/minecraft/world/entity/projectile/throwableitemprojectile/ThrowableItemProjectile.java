// Stand-in for Minecraft's ThrowableItemProjectile: a projectile that carries the item it shows, starting at the
// thrower's eyes; each tick it hits what is on its move vector, else moves by its motion with drag 0.99 and gravity 0.03.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class ThrowableItemProjectile extends Projectile {
    private ItemStack item = ItemStack.EMPTY;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z,
            Level level, ItemStack stack) {
        this(type, level);
        this.setPos(x, y, z);
        this.setItem(stack);
    }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level,
            ItemStack stack) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, stack);
        this.setOwner(owner);
    }

    @Override
    public void tick() {
        super.tick();
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) {
            this.onHit(hit);
        }
        if (!this.isRemoved()) {
            this.setPos(this.position().add(this.getDeltaMovement()));
            // Drag stays 0.99 in water too. Minecraft slows thrown projectiles more there.
            this.setDeltaMovement(this.getDeltaMovement().scale(0.99).add(0.0, -0.03, 0.0));
        }
    }

    protected abstract Item getDefaultItem();

    public void setItem(ItemStack stack) {
        this.item = stack.copy();
    }

    public ItemStack getItem() {
        return this.item.isEmpty() ? new ItemStack(this.getDefaultItem()) : this.item;
    }
}
