// Stand-in for Minecraft's EnchantmentHelper: enchantments are not modelled, so post-attack effects do nothing.
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    /**
     * This does nothing here, whereas Minecraft applies the post-attack effects of enchantments.
     */
    public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
    }
}
