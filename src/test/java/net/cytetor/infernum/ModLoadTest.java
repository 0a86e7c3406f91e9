/*
 * Loads the mod once on the client side and checks that it comes up whole: each deferred register
 * holds the expected number of bound entries, exactly the listed non-living entity types lack
 * default attributes, the network payloads and the command are registered, creative tabs list and
 * show the right items, and a server with the mod's data pack sees its trade sets, jukebox song,
 * tag entries and tab icons.
 */
package net.cytetor.infernum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.LegacyItems;
import net.cytetor.infernum.item.ModCreativeModeTabs;
import net.cytetor.infernum.item.ModItems;
import net.cytetor.infernum.network.payload.FirestormStatePayload;
import net.cytetor.infernum.network.payload.InfernalPhantomFirePayload;
import net.cytetor.infernum.sound.ModSounds;
import net.cytetor.infernum.villager.ModVillagers;
import net.cytetor.infernum.worldgen.tree.ModTreeDecoratorTypes;
import net.cytetor.infernum.datagen.ModJukeboxSongs;
import net.cytetor.infernum.datagen.villager.ModInfernalTradeSets;
import net.cytetor.infernum.datagen.villager.ModVillagerTrades;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModLoadTest {
    /**
     * Entity ids expected to have no default attributes; the test compares sets exactly, so a new
     * living entity without attributes, or a new non-living type missing here, fails it.
     */
    private static final Set<String> NOT_LIVING = Set.of("ash_egg", "infernal_phantom_fireball", "infernal_skull",
            "lavager_arrow", "infernal_lightning", "inferno_essence_boat", "inferno_essence_chest_boat",
            "pyerling_fireball", "infernal_fangs");

    @BeforeAll
    static void load() {
        // Runs once before every test in the class, so all of them see the mod already loaded.
        Launcher.load(Dist.CLIENT);
    }

    /**
     * Checks the entry count first, so adding or removing a registration means updating the
     * expected number, then reports by id any entry left unbound.
     */
    private static void assertAllBound(DeferredRegister<?> register, int expected) {
        assertEquals(expected, register.getEntries().size());
        register.getEntries().forEach(holder -> assertTrue(holder.isBound(), holder.getId() + " is not registered"));
    }

    @Test
    void loadingTheModRegistersEverything(@TempDir Path save) {
        assertAllBound(LegacyBlocks.BLOCKS, 120);
        assertAllBound(ModBlocks.BLOCKS, 29);
        assertAllBound(LegacyItems.ITEMS, 199);
        assertAllBound(ModItems.ITEMS, 105);
        assertAllBound(ModEntities.ENTITY_TYPES, 62);
        assertAllBound(ModCreativeModeTabs.CREATIVE_MODE_TABS, 3);
        assertTrue(ModSounds.INFERNAL_DIMENSION_MUSIC.isBound() && ModSounds.MARCH_OF_THE_ASHEN_DOMINION.isBound());
        assertTrue(ModVillagers.INFERNAL_FORGE_POI.isBound() && ModVillagers.INFERNAL_MASTER.isBound()
                && ModVillagers.INFERNAL_TYPE.isBound());
        assertAllBound(ModTreeDecoratorTypes.TREE_DECORATOR_TYPES, 1);

        // A null supplier means the type has no default attributes; the ids of those types are
        // collected for comparison with NOT_LIVING.
        Set<String> withoutAttributes = ModEntities.ENTITY_TYPES.getEntries().stream()
                .filter(holder -> DefaultAttributes.getSupplier(cast(holder)) == null)
                .map(holder -> holder.getId().getPath()).collect(Collectors.toSet());
        assertEquals(NOT_LIVING, withoutAttributes);

        assertSame(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(ModEntities.ASH_CHICKEN.get()));
        assertTrue(NetworkRegistry.isRegistered(InfernalPhantomFirePayload.TYPE, false));
        assertTrue(NetworkRegistry.isRegistered(FirestormStatePayload.TYPE, true));
        // A server started with only the overworld is enough to build the command tree, whose root
        // must hold the mod's infernum command.
        MinecraftServer server = new MinecraftServer(save, List.of(Level.OVERWORLD));
        assertNotNull(server.getCommands().getDispatcher().getRoot().getChild("infernum"));
    }

    @SuppressWarnings("unchecked")
    private static EntityType<? extends net.minecraft.world.entity.LivingEntity> cast(DeferredHolder<?, ?> holder) {
        return (EntityType<? extends net.minecraft.world.entity.LivingEntity>) holder.get();
    }

    @Test
    void creativeTabsListTheirEntries() {
        // The spawn egg tab must show exactly the SpawnEggItems registered in ModItems; sets
        // ignore order and repeats.
        List<Item> eggs = contents(ModCreativeModeTabs.INFERNUM_SPAWN_EGGS_TAB.get());
        List<Item> registeredEggs = ModItems.ITEMS.getEntries().stream().map(DeferredHolder::get)
                .filter(item -> item instanceof SpawnEggItem).map(item -> (Item) item).toList();
        assertEquals(Set.copyOf(registeredEggs), Set.copyOf(eggs));
        // The other two tabs are only checked for one known member each.
        assertTrue(contents(ModCreativeModeTabs.INFERNUM_BLOCKS_TAB.get()).contains(ModBlocks.CINDERWOOD_LOG.get().asItem()));
        assertTrue(contents(ModCreativeModeTabs.INFERNUM_ITEMS_TAB.get()).contains(ModItems.INFERNAL_BOW.get()));
    }

    @Test
    void aServerStartsWithTheModsDataPackLoaded(@TempDir Path save) throws Exception {
        // Unlike TestGame.server, this server gets every dimension the launcher knows, and its
        // registries include the data pack's entries.
        RegistryAccess registries = new MinecraftServer(save, Launcher.dimensions()).overworld().registryAccess();
        TradeSet level1 = registries.lookupOrThrow(Registries.TRADE_SET).getValue(ModInfernalTradeSets.LEVEL_1.identifier());
        // The level 1 trade set must hold exactly these three trades, compared by their registry
        // keys.
        assertEquals(Set.of(ModVillagerTrades.EMBER_ASH_FOR_EMERALD, ModVillagerTrades.ASH_DUST_FOR_EMERALD,
                ModVillagerTrades.EMERALDS_FOR_INFERNUM_BONE), level1.trades().stream().map(holder -> holder.unwrapKey().get())
                .collect(Collectors.toSet()));
        assertTrue(registries.lookupOrThrow(Registries.JUKEBOX_SONG).containsKey(ModJukeboxSongs.MARCH_OF_THE_ASHEN_DOMINION_KEY.identifier()));
        // Cooked cod staying in the fishes tag shows the mod's entry adds to the vanilla ones
        // rather than replacing them.
        assertTrue(new ItemStack(Items.COOKED_COD).is(ItemTags.FISHES) && new ItemStack(ModItems.FIRE_FISH.get()).is(ItemTags.FISHES));
        // Icon items in tab order: blocks, items, spawn eggs.
        assertEquals(List.of("minecraft:netherrack", "minecraft:blaze_rod", "infernum:demon_spawn_egg"),
                List.of(ModCreativeModeTabs.INFERNUM_BLOCKS_TAB, ModCreativeModeTabs.INFERNUM_ITEMS_TAB,
                        ModCreativeModeTabs.INFERNUM_SPAWN_EGGS_TAB).stream()
                        .map(tab -> BuiltInRegistries.ITEM.getKey(tab.get().getIconItem().getItem()).toString()).toList());
    }

    private static List<Item> contents(CreativeModeTab tab) {
        // Contents must be built before they are read; the display parameters are passed as null.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(null));
        return tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
    }
}
