/*
 * Arrow ammunition whose createArrow gives a LavagerArrowEntity, so any launcher that asks this
 * item for its arrow fires the mod's projectile.
 */
package net.cytetor.infernum.item.custom;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.entity.custom.lavager.LavagerArrowEntity;

import org.jspecify.annotations.Nullable;

/**
 * Arrow ammunition whose shot is a LavagerArrowEntity, which picks up as this item again.
 */
public final class LavagerArrowItem extends ArrowItem {
    public LavagerArrowItem(Properties properties) {
        super(properties);
    }

    @Override
    public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, @Nullable ItemStack weapon) {
        // copyWithCount(1) gives the arrow its own one-item stack, separate from the shooter's
        // ammo. The weapon may be null and is passed on as given.
        return new LavagerArrowEntity(level, shooter, ammo.copyWithCount(1), weapon);
    }
}
