// Stand-in for Minecraft's MerchantOffer: one offer of a merchant, what it costs (a second cost optional), what it
// gives, how often it can be used and the xp it earns; no trading is modelled.
package net.minecraft.world.item.trading;

import java.util.Optional;
import net.minecraft.world.item.ItemStack;

public record MerchantOffer(ItemStack costA, Optional<ItemStack> costB, ItemStack result, int maxUses, int xp) {
}
