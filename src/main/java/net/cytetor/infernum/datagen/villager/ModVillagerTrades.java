/*
 * Defines and registers the fifteen infernal master villager trades, three for each of five
 * levels. bootstrap calls one method per level, and each of these passes fixed counts to one of
 * three builders. emeraldForItems makes a trade that pays out emeralds, itemsForEmeralds makes one
 * that charges emeralds, and emeraldsAndItemForItem charges emeralds plus an extra item. The keys
 * declared here are the identifiers the tags provider groups into level tags.
 */
package net.cytetor.infernum.datagen.villager;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.TradeCost;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.ItemLike;
import net.cytetor.infernum.item.LegacyItems;
import net.cytetor.infernum.item.ModItems;

public final class ModVillagerTrades {
	/**
	 * Key paths follow infernal_master/<level>/<trade>. The level segment only organises the
	 * names; the tag a trade is added to decides which level offers it.
	 */
	public static final ResourceKey<VillagerTrade> EMBER_ASH_FOR_EMERALD = createKey("infernal_master/1/ember_ash_for_emerald");
	public static final ResourceKey<VillagerTrade> ASH_DUST_FOR_EMERALD = createKey("infernal_master/1/ash_dust_for_emerald");
	public static final ResourceKey<VillagerTrade> EMERALDS_FOR_INFERNUM_BONE = createKey("infernal_master/1/emeralds_for_infernum_bone");

	public static final ResourceKey<VillagerTrade> RAW_EMBERSTONE_FOR_EMERALD = createKey("infernal_master/2/raw_emberstone_for_emerald");
	public static final ResourceKey<VillagerTrade> EMERALDS_FOR_EMBERSTONE = createKey("infernal_master/2/emeralds_for_emberstone");
	public static final ResourceKey<VillagerTrade> EMERALDS_FOR_EMBERSTONE_SPEAR = createKey("infernal_master/2/emeralds_for_emberstone_spear");

	public static final ResourceKey<VillagerTrade> RAW_CINDERSTONE_FOR_EMERALD = createKey("infernal_master/3/raw_cinderstone_for_emerald");
	public static final ResourceKey<VillagerTrade> EMERALDS_FOR_CINDERSTONE_PICKAXE = createKey("infernal_master/3/emeralds_for_cinderstone_pickaxe");
	public static final ResourceKey<VillagerTrade> EMERALDS_FOR_CINDERSTONE_SPEAR = createKey("infernal_master/3/emeralds_for_cinderstone_spear");

	public static final ResourceKey<VillagerTrade> RAW_INFERNIUM_FOR_EMERALD = createKey("infernal_master/4/raw_infernium_for_emerald");
	public static final ResourceKey<VillagerTrade> EMERALDS_FOR_INFERNIUM_SPEAR = createKey("infernal_master/4/emeralds_for_infernium_spear");
	public static final ResourceKey<VillagerTrade> EMERALDS_FOR_INFERNO_SHIELD = createKey("infernal_master/4/emeralds_for_inferno_shield");

	public static final ResourceKey<VillagerTrade> EMERALDS_AND_GEM_FOR_NETHER_RUBY_SPEAR = createKey("infernal_master/5/emeralds_and_gem_for_nether_ruby_spear");
	public static final ResourceKey<VillagerTrade> EMERALDS_AND_GEMS_FOR_FIRERITE_SPEAR = createKey("infernal_master/5/emeralds_and_gems_for_firerite_spear");
	public static final ResourceKey<VillagerTrade> EMERALDS_AND_GEM_FOR_INFERNAL_BOW = createKey("infernal_master/5/emeralds_and_gem_for_infernal_bow");

	private ModVillagerTrades() {
	}

	/**
	 * Each call reads items through get(), so the mod's items must already be registered when this
	 * bootstrap runs.
	 */
	public static void bootstrap(BootstrapContext<VillagerTrade> context) {
		registerLevelOne(context);
		registerLevelTwo(context);
		registerLevelThree(context);
		registerLevelFour(context);
		registerLevelFive(context);
	}

	/**
	 * Traced through emeraldForItems, this first trade takes 16 ember ash and gives 1 emerald, for
	 * up to 16 uses and 2 xp.
	 */
	private static void registerLevelOne(BootstrapContext<VillagerTrade> context) {
		context.register(
				EMBER_ASH_FOR_EMERALD,
				emeraldForItems(ModItems.EMBER_ASH.get(), 16, 1, 16, 2)
		);

		context.register(
				ASH_DUST_FOR_EMERALD,
				emeraldForItems(LegacyItems.ASH_DUST.get(), 12, 1, 16, 2)
		);

		// itemsForEmeralds takes the result count before the emerald count. Here that means 4
		// bones for 2 emeralds, for 12 uses and 1 xp.
		context.register(
				EMERALDS_FOR_INFERNUM_BONE,
				itemsForEmeralds(
						LegacyItems.INFERNUM_BONE.get(),
						4,
						2,
						12,
						1
				)
		);
	}

	private static void registerLevelTwo(BootstrapContext<VillagerTrade> context) {
		context.register(
				RAW_EMBERSTONE_FOR_EMERALD,
				emeraldForItems(LegacyItems.RAW_EMBERSTONE.get(), 6, 1, 16, 10)
		);

		context.register(
				EMERALDS_FOR_EMBERSTONE,
				itemsForEmeralds(
						LegacyItems.EMBERSTONE.get(),
						3,
						4,
						12,
						5
				)
		);

		// Gear trades give one item at a higher emerald price with fewer uses. This spear costs 12
		// emeralds, can be bought 6 times and gives 10 xp.
		context.register(
				EMERALDS_FOR_EMBERSTONE_SPEAR,
				itemsForEmeralds(
						ModItems.EMBERSTONE_SPEAR.get(),
						1,
						12,
						6,
						10
				)
		);
	}

	private static void registerLevelThree(BootstrapContext<VillagerTrade> context) {
		context.register(
				RAW_CINDERSTONE_FOR_EMERALD,
				emeraldForItems(LegacyItems.RAW_CINDERSTONE.get(), 5, 1, 16, 20)
		);

		context.register(
				EMERALDS_FOR_CINDERSTONE_PICKAXE,
				itemsForEmeralds(
						LegacyItems.CINDERSTONE_PICKAXE.get(),
						1,
						15,
						6,
						15
				)
		);

		context.register(
				EMERALDS_FOR_CINDERSTONE_SPEAR,
				itemsForEmeralds(
						ModItems.CINDERSTONE_SPEAR.get(),
						1,
						17,
						6,
						15
				)
		);
	}

	private static void registerLevelFour(BootstrapContext<VillagerTrade> context) {
		context.register(
				RAW_INFERNIUM_FOR_EMERALD,
				emeraldForItems(LegacyItems.RAW_INFERNIUM.get(), 4, 1, 12, 30)
		);

		context.register(
				EMERALDS_FOR_INFERNIUM_SPEAR,
				itemsForEmeralds(
						ModItems.INFERNIUM_SPEAR.get(),
						1,
						24,
						4,
						20
				)
		);

		context.register(
				EMERALDS_FOR_INFERNO_SHIELD,
				itemsForEmeralds(
						LegacyItems.INFERNO_SHIELD.get(),
						1,
						28,
						4,
						20
				)
		);
	}

	private static void registerLevelFive(BootstrapContext<VillagerTrade> context) {
		// The argument order is emerald count, extra item, extra count, result item, result count,
		// uses, xp. This trade costs 36 emeralds plus 1 infernal gem for one spear, with 3 uses
		// and 30 xp.
		context.register(
				EMERALDS_AND_GEM_FOR_NETHER_RUBY_SPEAR,
				emeraldsAndItemForItem(
						36,
						ModItems.INFERNAL_GEM.get(),
						1,
						ModItems.NETHER_RUBY_SPEAR.get(),
						1,
						3,
						30
				)
		);

		context.register(
				EMERALDS_AND_GEMS_FOR_FIRERITE_SPEAR,
				emeraldsAndItemForItem(
						48,
						ModItems.INFERNAL_GEM.get(),
						2,
						ModItems.FIRERITE_SPEAR.get(),
						1,
						2,
						30
				)
		);

		context.register(
				EMERALDS_AND_GEM_FOR_INFERNAL_BOW,
				emeraldsAndItemForItem(
						40,
						ModItems.INFERNAL_GEM.get(),
						1,
						ModItems.INFERNAL_BOW.get(),
						1,
						3,
						30
				)
		);
	}

	/**
	 * The villager receives wantedCount of wantedItem and pays emeraldCount emeralds. Every trade
	 * built here shares the 0.05 value and has no optional extra and an empty list.
	 */
	private static VillagerTrade emeraldForItems(
			ItemLike wantedItem,
			int wantedCount,
			int emeraldCount,
			int maxUses,
			int xp
	) {
		return new VillagerTrade(
				new TradeCost(wantedItem, wantedCount),
				new ItemStackTemplate(Items.EMERALD, emeraldCount),
				maxUses,
				xp,
				0.05F,
				Optional.empty(),
				List.of()
		);
	}

	/**
	 * The villager receives emeraldCount emeralds and gives resultCount of resultItem. The item is
	 * turned into an Item with asItem() because the output template takes an Item, while TradeCost
	 * takes the ItemLike directly.
	 */
	private static VillagerTrade itemsForEmeralds(
			ItemLike resultItem,
			int resultCount,
			int emeraldCount,
			int maxUses,
			int xp
	) {
		return new VillagerTrade(
				new TradeCost(Items.EMERALD, emeraldCount),
				new ItemStackTemplate(resultItem.asItem(), resultCount),
				maxUses,
				xp,
				0.05F,
				Optional.empty(),
				List.of()
		);
	}

	/**
	 * Builds the only trades with a second cost: the emeralds are the first cost and
	 * additionalItem goes in the optional second cost slot.
	 */
	private static VillagerTrade emeraldsAndItemForItem(
			int emeraldCount,
			ItemLike additionalItem,
			int additionalCount,
			ItemLike resultItem,
			int resultCount,
			int maxUses,
			int xp
	) {
		return new VillagerTrade(
				new TradeCost(Items.EMERALD, emeraldCount),
				Optional.of(new TradeCost(additionalItem, additionalCount)),
				new ItemStackTemplate(resultItem.asItem(), resultCount),
				maxUses,
				xp,
				0.05F,
				Optional.empty(),
				List.of()
		);
	}

	/**
	 * Uses the same namespace and registry as the tag keys, so tag entries can refer to these
	 * trades by identifier.
	 */
	private static ResourceKey<VillagerTrade> createKey(String path) {
		return ResourceKey.create(Registries.VILLAGER_TRADE, Identifier.fromNamespaceAndPath("infernum", path));
	}
}
