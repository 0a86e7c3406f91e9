/*
 * Generates the villager-trade tag data that groups the fifteen trade keys from ModVillagerTrades
 * into five level tags, three trades per tag. ModInfernalTradeSets resolves these same tags with
 * getOrThrow, so each level's trade set holds exactly the trades listed here.
 */
package net.cytetor.infernum.datagen.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.item.trading.VillagerTrade;
import net.cytetor.infernum.datagen.villager.ModVillagerTradeTags;
import net.cytetor.infernum.datagen.villager.ModVillagerTrades;

import org.jspecify.annotations.NonNull;

public final class ModVillagerTradeTagsProvider extends TagsProvider<VillagerTrade> {

	public ModVillagerTradeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
		// Ties the provider to the villager-trade registry and the infernum namespace, the same
		// namespace ModVillagerTradeTags and ModVillagerTrades build their identifiers in.
		super(output, Registries.VILLAGER_TRADE, lookupProvider, "infernum");
	}

	@Override
	protected void addTags(HolderLookup.@NonNull Provider lookupProvider) {
		// The raw builder adds entries by identifier rather than by holder, so nothing is resolved
		// through lookupProvider here. Each identifier must still equal a key that
		// ModVillagerTrades.bootstrap registers, or the tag will point at a trade that does not
		// exist.
		this.getOrCreateRawBuilder(ModVillagerTradeTags.INFERNAL_MASTER_LEVEL_1)
				.addElement(ModVillagerTrades.EMBER_ASH_FOR_EMERALD.identifier())
				.addElement(ModVillagerTrades.ASH_DUST_FOR_EMERALD.identifier())
				.addElement(ModVillagerTrades.EMERALDS_FOR_INFERNUM_BONE.identifier());

		this.getOrCreateRawBuilder(ModVillagerTradeTags.INFERNAL_MASTER_LEVEL_2)
				.addElement(ModVillagerTrades.RAW_EMBERSTONE_FOR_EMERALD.identifier())
				.addElement(ModVillagerTrades.EMERALDS_FOR_EMBERSTONE.identifier())
				.addElement(ModVillagerTrades.EMERALDS_FOR_EMBERSTONE_SPEAR.identifier());

		this.getOrCreateRawBuilder(ModVillagerTradeTags.INFERNAL_MASTER_LEVEL_3)
				.addElement(ModVillagerTrades.RAW_CINDERSTONE_FOR_EMERALD.identifier())
				.addElement(ModVillagerTrades.EMERALDS_FOR_CINDERSTONE_PICKAXE.identifier())
				.addElement(ModVillagerTrades.EMERALDS_FOR_CINDERSTONE_SPEAR.identifier());

		this.getOrCreateRawBuilder(ModVillagerTradeTags.INFERNAL_MASTER_LEVEL_4)
				.addElement(ModVillagerTrades.RAW_INFERNIUM_FOR_EMERALD.identifier())
				.addElement(ModVillagerTrades.EMERALDS_FOR_INFERNIUM_SPEAR.identifier())
				.addElement(ModVillagerTrades.EMERALDS_FOR_INFERNO_SHIELD.identifier());

		this.getOrCreateRawBuilder(ModVillagerTradeTags.INFERNAL_MASTER_LEVEL_5)
				.addElement(ModVillagerTrades.EMERALDS_AND_GEM_FOR_NETHER_RUBY_SPEAR.identifier())
				.addElement(ModVillagerTrades.EMERALDS_AND_GEMS_FOR_FIRERITE_SPEAR.identifier())
				.addElement(ModVillagerTrades.EMERALDS_AND_GEM_FOR_INFERNAL_BOW.identifier());
	}
}
