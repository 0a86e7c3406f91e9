/*
 * Declares the mod's three creative tabs (blocks, items and spawn eggs) through one deferred
 * register, and fills each with a fixed, ordered list of entries. Each tab is built only when its
 * supplier runs at registration time, so the builders and the ModBlocks and ModItems lookups
 * inside them wait until then. register must be handed the mod event bus for any of it to happen.
 * Ordering keys made by createKey place the tabs after the vanilla spawn-egg tab. The blocks and
 * items tabs end with entries from LegacyCreativeTabEntries.
 */
package net.cytetor.infernum.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cytetor.infernum.block.ModBlocks;

public final class ModCreativeModeTabs {
	private ModCreativeModeTabs() {
	}

	/**
	 * Must stay declared above the tab holders, because their initializers call register on it
	 * during class initialization; a later declaration would leave it null at that point.
	 */
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
			DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "infernum");

	/**
	 * Each key repeats the path its tab is registered under, in the same namespace, so it names
	 * that tab when used for ordering. Renaming one side without the other makes the ordering
	 * point at a tab that does not exist.
	 */
	public static final ResourceKey<CreativeModeTab> INFERNUM_BLOCKS_KEY =
			createKey("infernum_blocks");
	public static final ResourceKey<CreativeModeTab> INFERNUM_ITEMS_KEY =
			createKey("infernum_items");
	public static final ResourceKey<CreativeModeTab> INFERNUM_SPAWN_EGGS_KEY =
			createKey("infernum_spawn_eggs");

	/**
	 * Ordered right after the vanilla spawn-egg tab, so it heads the mod's three tabs.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> INFERNUM_BLOCKS_TAB =
			CREATIVE_MODE_TABS.register("infernum_blocks", () ->
					CreativeModeTab.builder()
							.title(Component.translatable("creativetab.infernum.blocks"))
							.icon(() -> Items.NETHERRACK.getDefaultInstance())
							.withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
							.displayItems((parameters, output) -> {
								// These accept calls run in sequence each time the tab contents
								// are built, and that sequence is the order shown in the tab; the
								// .get() calls hand over the resolved object rather than the
								// holder.
								output.accept(ModBlocks.ASHEN_SOIL);
								output.accept(ModBlocks.BURNT_SAND);
								output.accept(ModBlocks.INFERNAL_BEDROCK);
								output.accept(ModBlocks.INFERNAL_BLACKSTONE);
								output.accept(ModBlocks.INFERNAL_COBBLESTONE);
								output.accept(ModBlocks.INFERNAL_STONE);
								output.accept(ModBlocks.SCORCHED_GRASS);
								output.accept(ModBlocks.FIRE_BEE_NEST.get());
								output.accept(ModBlocks.SCORCHED_SHORT_GRASS.get());
								output.accept(ModBlocks.DEAD_INFERNAL_BUSH.get());
								output.accept(ModBlocks.ASH_BLOOM.get());
								output.accept(ModBlocks.CINDERWOOD_LOG);
								output.accept(ModBlocks.CINDERWOOD_WOOD);
								output.accept(ModBlocks.STRIPPED_CINDERWOOD_LOG);
								output.accept(ModBlocks.STRIPPED_CINDERWOOD_WOOD);
								output.accept(ModBlocks.CINDERWOOD_LEAVES);
								output.accept(ModBlocks.CINDERWOOD_SAPLING);
								output.accept(ModBlocks.CINDERWOOD_PLANKS);
								output.accept(ModBlocks.CINDERWOOD_STAIRS);
								output.accept(ModBlocks.CINDERWOOD_SLAB);
								output.accept(ModBlocks.CINDERWOOD_PRESSURE_PLATE);
								output.accept(ModBlocks.CINDERWOOD_BUTTON);
								output.accept(ModBlocks.CINDERWOOD_FENCE);
								output.accept(ModBlocks.CINDERWOOD_FENCE_GATE);
								output.accept(ModBlocks.CINDERWOOD_WALL);
								output.accept(ModBlocks.CINDERWOOD_DOOR);
								output.accept(ModBlocks.CINDERWOOD_TRAPDOOR);
								// Legacy block items are appended after the listed blocks, so they
								// always appear last. An item already accepted above would be a
								// duplicate, which the vanilla tab builder rejects with an
								// exception.
								LegacyCreativeTabEntries.addBlocks(output);
							})
							.build()
			);

	/**
	 * Both withTabsBefore calls add to the set of tabs this one follows: the mod's blocks tab and
	 * the vanilla spawn-egg tab, giving vanilla eggs, then blocks, then items.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> INFERNUM_ITEMS_TAB =
			CREATIVE_MODE_TABS.register("infernum_items", () ->
					CreativeModeTab.builder()
							.title(Component.translatable("creativetab.infernum.items"))
							.icon(Items.BLAZE_ROD::getDefaultInstance)
							.withTabsBefore(INFERNUM_BLOCKS_KEY)
							.withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
							.displayItems((parameters, output) -> {
								output.accept(ModItems.INFERNAL_BEAST_HORN);
								output.accept(ModItems.INFERNAL_TYRANT_RELIC);
								output.accept(ModItems.INFERNAL_GEM);
								output.accept(ModItems.LAVAGER_ARROW);
								output.accept(ModItems.INFERNAL_APPLE);
								output.accept(ModItems.ASH_EGG);
								output.accept(ModItems.EMBER_ASH);
								output.accept(ModItems.LAVA_FISH);
								output.accept(ModItems.LAVA_FISH_BUCKET);
								output.accept(ModItems.MAGMA_FISH_BUCKET);
								output.accept(ModItems.MAGMA_FISH);
								output.accept(ModItems.FIRE_FISH_BUCKET);
								output.accept(ModItems.FIRE_FISH);
								output.accept(ModItems.INFERNO_ESSENCE_BOAT);
								output.accept(ModItems.INFERNO_ESSENCE_CHEST_BOAT);
								output.accept(ModItems.EMBER_BERRIES.get());
								output.accept(ModItems.INFERNAL_ROYAL_STAFF);
								output.accept(ModItems.MARCH_OF_THE_ASHEN_DOMINION_MUSIC_DISC);
								output.accept(ModItems.EMBERSTONE_SPEAR);
								output.accept(ModItems.CINDERSTONE_SPEAR);
								output.accept(ModItems.INFERNIUM_SPEAR);
								output.accept(ModItems.PYROCLAST_SPEAR);
								output.accept(ModItems.NETHER_RUBY_SPEAR);
								output.accept(ModItems.FIRERITE_SPEAR);
								output.accept(ModItems.INFERNAL_BOW);
								// Legacy items land after all the listed items, at the end of this
								// tab.
								LegacyCreativeTabEntries.addItems(output);
							})
							.build()
			);

	/**
	 * Last of the three tabs: it follows the items tab, and also the vanilla spawn-egg tab.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> INFERNUM_SPAWN_EGGS_TAB =
			CREATIVE_MODE_TABS.register("infernum_spawn_eggs", () ->
					CreativeModeTab.builder()
							.title(Component.translatable("creativetab.infernum.spawn_eggs"))
							.icon(() -> ModItems.DEMON_SPAWN_EGG.get().getDefaultInstance())
							.withTabsBefore(INFERNUM_ITEMS_KEY)
							.withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
							.displayItems((parameters, output) -> {
								// Unlike the other two tabs, this list takes no legacy entries;
								// every egg is resolved with .get() when the contents are built.
								output.accept(ModItems.EMBER_HOUND_SPAWN_EGG.get());
								output.accept(ModItems.PYERLING_WYRN_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_PHANTOM_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_PHANTOM_KING_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_EYE_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_HORSE_SPAWN_EGG.get());
								output.accept(ModItems.ASHBONE_HORSE_SPAWN_EGG.get());
								output.accept(ModItems.FLAME_HORSE_SPAWN_EGG.get());
								output.accept(ModItems.VOLCARNIS_SPAWN_EGG.get());
								output.accept(ModItems.SCORCHED_WOOLIE_SPAWN_EGG.get());
								output.accept(ModItems.ASH_CHICKEN_SPAWN_EGG.get());
								output.accept(ModItems.EMBER_BOAR_SPAWN_EGG.get());
								output.accept(ModItems.CINDER_COW_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_RABBIT_SPAWN_EGG.get());
								output.accept(ModItems.MAGMA_BEAR_SPAWN_EGG.get());
								output.accept(ModItems.MAGMA_GOLEM_SPAWN_EGG.get());
								output.accept(ModItems.MAGMA_CAMEL_SPAWN_EGG.get());
								output.accept(ModItems.MAGMA_PANDA_SPAWN_EGG.get());
								output.accept(ModItems.FIRE_BEE_SPAWN_EGG.get());
								output.accept(ModItems.QUEEN_FIRE_BEE_SPAWN_EGG.get());
								output.accept(ModItems.FIRE_FOX_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_BAT_SPAWN_EGG.get());
								output.accept(ModItems.ASH_RAVAGER_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_KNIGHT_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_VILLAGER_SPAWN_EGG.get());
								output.accept(ModItems.LAVA_FISH_SPAWN_EGG.get());
								output.accept(ModItems.MAGMA_FISH_SPAWN_EGG.get());
								output.accept(ModItems.FIRE_FISH_SPAWN_EGG.get());
								output.accept(ModItems.MAGMA_DOLPHIN_SPAWN_EGG.get());
								output.accept(ModItems.DEMON_SPAWN_EGG.get());
								output.accept(ModItems.MALFURYX_SPAWN_EGG.get());
								output.accept(ModItems.OBSIDIAN_GHAST_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_HOARDE_SPAWN_EGG.get());
								output.accept(ModItems.INFERNO_ZOMBIE_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_ZOMBILAGER_SPAWN_EGG.get());
								output.accept(ModItems.FLAME_SKELETON_SPAWN_EGG.get());
								output.accept(ModItems.LAVA_WITCH_SPAWN_EGG.get());
								output.accept(ModItems.LAVA_SLIME_SPAWN_EGG.get());
								output.accept(ModItems.MAGMA_CREEPER_SPAWN_EGG.get());
								output.accept(ModItems.MAGMA_SPIDER_SPAWN_EGG.get());
								output.accept(ModItems.MAGMA_STRIDER_SPAWN_EGG.get());
								output.accept(ModItems.EMBER_SERPENT_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_VEX_SPAWN_EGG.get());
								output.accept(ModItems.LAVAGER_SPAWN_EGG.get());
								output.accept(ModItems.LAVACATOR_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_VOKER_SPAWN_EGG.get());
								output.accept(ModItems.INFERNO_ENDERMAN_SPAWN_EGG.get());
								output.accept(ModItems.FLAME_PARCHED_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_HUSK_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_WRAITH_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_BEAST_SPAWN_EGG.get());
								output.accept(ModItems.INFERNAL_TYRANT_SPAWN_EGG.get());
								output.accept(ModItems.INFERNUM_SPAWN_EGG.get());
							})
							.build()
			);

	/**
	 * Builds a creative-tab registry key in the infernum namespace. For example, "infernum_items"
	 * becomes infernum:infernum_items, matching the id the deferred register gives that tab.
	 */
	private static ResourceKey<CreativeModeTab> createKey(String name) {
		return ResourceKey.create(
				Registries.CREATIVE_MODE_TAB,
				Identifier.fromNamespaceAndPath("infernum", name)
		);
	}

	/**
	 * Attaching the deferred register to the bus is what triggers the tab suppliers; without this
	 * call none of the three tabs is registered and the holders stay unbound.
	 */
	public static void register(IEventBus eventBus) {
		CREATIVE_MODE_TABS.register(eventBus);
	}
}
