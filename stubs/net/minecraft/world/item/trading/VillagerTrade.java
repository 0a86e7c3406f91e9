// Stand-in for Minecraft's VillagerTrade: one data-driven villager trade as a registry entry (what is asked
// and given, uses, xp, discount, predicate and modifiers); no trading is modelled.
package net.minecraft.world.item.trading;

import java.util.List;
import java.util.Optional;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record VillagerTrade(TradeCost wants, Optional<TradeCost> additionalWants, ItemStackTemplate gives, int maxUses, int xp,
        float reputationDiscount, Optional<LootItemCondition> merchantPredicate, List<LootItemFunction> givenItemModifiers) {
    public VillagerTrade(TradeCost wants, ItemStackTemplate gives, int maxUses, int xp, float reputationDiscount,
            Optional<LootItemCondition> merchantPredicate, List<LootItemFunction> givenItemModifiers) {
        this(wants, Optional.empty(), gives, maxUses, xp, reputationDiscount, merchantPredicate, givenItemModifiers);
    }
}
