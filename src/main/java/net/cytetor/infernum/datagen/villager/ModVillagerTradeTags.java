/*
 * Declares the five villager-trade tag keys, one per infernal master level, which the tags
 * provider fills and the trade sets read.
 */
package net.cytetor.infernum.datagen.villager;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.trading.VillagerTrade;

public final class ModVillagerTradeTags {
	public static final TagKey<VillagerTrade> INFERNAL_MASTER_LEVEL_1 = create("infernal_master/level_1");
	public static final TagKey<VillagerTrade> INFERNAL_MASTER_LEVEL_2 = create("infernal_master/level_2");
	public static final TagKey<VillagerTrade> INFERNAL_MASTER_LEVEL_3 = create("infernal_master/level_3");
	public static final TagKey<VillagerTrade> INFERNAL_MASTER_LEVEL_4 = create("infernal_master/level_4");
	public static final TagKey<VillagerTrade> INFERNAL_MASTER_LEVEL_5 = create("infernal_master/level_5");

	private ModVillagerTradeTags() {
	}

	/**
	 * Every key is built in the infernum namespace under the villager-trade registry, so a path
	 * here must match the path the tags provider writes.
	 */
	private static TagKey<VillagerTrade> create(String path) {
		return TagKey.create(Registries.VILLAGER_TRADE, Identifier.fromNamespaceAndPath("infernum", path));
	}
}
