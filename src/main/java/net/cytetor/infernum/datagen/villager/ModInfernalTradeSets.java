/*
 * Registers five trade sets for the infernal master, one per level, each filled from the
 * villager-trade tag with the matching level path. bootstrap takes the villager-trade lookup from
 * the context once and passes it to register for every level. Because each tag is resolved with
 * getOrThrow, the tags from ModVillagerTradeTags must be known to that lookup when this runs.
 */
package net.cytetor.infernum.datagen.villager;

import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class ModInfernalTradeSets {
	/**
	 * These paths are the same as the tag paths in ModVillagerTradeTags, but these keys live in
	 * the trade-set registry, so the two sets of keys stay separate.
	 */
	public static final ResourceKey<TradeSet> LEVEL_1 = createKey("infernal_master/level_1");
	public static final ResourceKey<TradeSet> LEVEL_2 = createKey("infernal_master/level_2");
	public static final ResourceKey<TradeSet> LEVEL_3 = createKey("infernal_master/level_3");
	public static final ResourceKey<TradeSet> LEVEL_4 = createKey("infernal_master/level_4");
	public static final ResourceKey<TradeSet> LEVEL_5 = createKey("infernal_master/level_5");

	private ModInfernalTradeSets() {
	}

	public static void bootstrap(BootstrapContext<TradeSet> context) {
		HolderGetter<VillagerTrade> trades = context.lookup(Registries.VILLAGER_TRADE);

		register(context, trades, LEVEL_1, ModVillagerTradeTags.INFERNAL_MASTER_LEVEL_1);
		register(context, trades, LEVEL_2, ModVillagerTradeTags.INFERNAL_MASTER_LEVEL_2);
		register(context, trades, LEVEL_3, ModVillagerTradeTags.INFERNAL_MASTER_LEVEL_3);
		register(context, trades, LEVEL_4, ModVillagerTradeTags.INFERNAL_MASTER_LEVEL_4);
		register(context, trades, LEVEL_5, ModVillagerTradeTags.INFERNAL_MASTER_LEVEL_5);
	}

	private static void register(
			BootstrapContext<TradeSet> context,
			HolderGetter<VillagerTrade> trades,
			ResourceKey<TradeSet> tradeSetKey,
			TagKey<VillagerTrade> tradeTag
	) {
		// Every set gets the same constant 2.0 number provider and false flag, and carries its own
		// key's identifier as the optional value. For example, LEVEL_3 wraps the
		// INFERNAL_MASTER_LEVEL_3 tag and stores infernum:infernal_master/level_3.
		context.register(
				tradeSetKey,
				new TradeSet(
						trades.getOrThrow(tradeTag),
						ConstantValue.exactly(2.0F),
						false,
						Optional.of(tradeSetKey.identifier())
				)
		);
	}

	private static ResourceKey<TradeSet> createKey(String path) {
		return ResourceKey.create(Registries.TRADE_SET, Identifier.fromNamespaceAndPath("infernum", path));
	}
}
