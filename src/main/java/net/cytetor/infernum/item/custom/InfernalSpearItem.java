package net.cytetor.infernum.item.custom;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A spear that sets what it hits on fire; the burn time is given per tier in ModItems.
 */
public final class InfernalSpearItem extends Item {
    private final float fireSeconds;

    public InfernalSpearItem(Properties properties, float fireSeconds) {
        super(properties);
        this.fireSeconds = fireSeconds;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // hurtEnemy runs only after a hit lands. The burn is per tier: 4.0 seconds is 80 ticks of
        // fire.
        target.igniteForSeconds(this.fireSeconds);
        super.hurtEnemy(stack, target, attacker);
    }
}
