/*
 * Declares the drop table for each block in ModBlocks. Most blocks drop themselves. Some drop a
 * different block or item unless mined with Silk Touch. Leaves, slabs and doors use the base
 * class's shaped tables. The base class calls generate to collect the tables and getKnownBlocks to
 * learn which blocks it looks for, so a block added to ModBlocks.BLOCKS needs a matching entry in
 * generate.
 */
package net.cytetor.infernum.datagen.loot;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.NonNull;

public class InfernumBlockLootTableProvider extends BlockLootSubProvider {

    public InfernumBlockLootTableProvider(HolderLookup.Provider registries) {
        // The empty set lists no items as explosion resistant, and all feature flags are passed as
        // enabled. The registries are kept by the base class and read later by
        // createMultipleOreDrops to find the Fortune enchantment.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {

        //Fire Bee Nest
        dropSelf(ModBlocks.FIRE_BEE_NEST.get());

        //Infernal Blocks
        add(ModBlocks.INFERNAL_STONE.get(), block ->
                createSingleItemTableWithSilkTouch(
                        block,
                        ModBlocks.INFERNAL_COBBLESTONE.get()
                )
        );
        // Infernal stone above drops itself only with Silk Touch and otherwise gives cobblestone,
        // so cobblestone needs its own self-drop entry to be collectable.
        dropSelf(ModBlocks.INFERNAL_COBBLESTONE.get());
        dropSelf(ModBlocks.INFERNAL_BLACKSTONE.get());
        dropSelf(ModBlocks.ASHEN_SOIL.get());
        // Scorched grass drops itself only with Silk Touch; any other tool, or none, gives ashen
        // soil instead.
        add(ModBlocks.SCORCHED_GRASS.get(), block ->
                createSingleItemTableWithSilkTouch(
                        block,
                        ModBlocks.ASHEN_SOIL.get()
                )
        );
        dropSelf(ModBlocks.BURNT_SAND.get());

        //Infernal Plants
        dropSelf(ModBlocks.SCORCHED_SHORT_GRASS.get());
        dropSelf(ModBlocks.DEAD_INFERNAL_BUSH.get());
        dropSelf(ModBlocks.ASH_BLOOM.get());
        // The shrub yields the berries item, never the shrub block itself, whatever breaks it.
        dropOther(ModBlocks.EMBER_SHRUB.get(), ModItems.EMBER_BERRIES.get());

        //Cinderwood Trees
        dropSelf(ModBlocks.CINDERWOOD_LOG.get());
        dropSelf(ModBlocks.CINDERWOOD_WOOD.get());
        dropSelf(ModBlocks.STRIPPED_CINDERWOOD_LOG.get());
        dropSelf(ModBlocks.STRIPPED_CINDERWOOD_WOOD.get());
        dropSelf(ModBlocks.CINDERWOOD_PLANKS.get());
        dropSelf(ModBlocks.CINDERWOOD_SAPLING.get());
        // The array gives the sapling chance for Fortune levels 0 to 3: 0.05 (1 in 20) with no
        // Fortune, rising to 0.1 (1 in 10) at Fortune III. The base helper also makes shears or
        // Silk Touch drop the leaves block itself.
        add(ModBlocks.CINDERWOOD_LEAVES.get(), (block) ->
                this.createLeavesDrops(
                        block,
                        ModBlocks.CINDERWOOD_SAPLING.get(),
                        new float[]{ 0.050F, 0.0625F, 0.083333336F, 0.1F }
                )
        );
        dropSelf(ModBlocks.CINDERWOOD_STAIRS.get());
        // The slab table drops two slabs when the broken block is a double slab and one otherwise.
        add(ModBlocks.CINDERWOOD_SLAB.get(),
                (this::createSlabItemTable));
        dropSelf(ModBlocks.CINDERWOOD_PRESSURE_PLATE.get());
        dropSelf(ModBlocks.CINDERWOOD_BUTTON.get());
        dropSelf(ModBlocks.CINDERWOOD_FENCE.get());
        dropSelf(ModBlocks.CINDERWOOD_FENCE_GATE.get());
        dropSelf(ModBlocks.CINDERWOOD_WALL.get());
        dropSelf(ModBlocks.CINDERWOOD_TRAPDOOR.get());
        // The door table drops only from the lower half, so breaking a door gives one door item
        // rather than two.
        add(ModBlocks.CINDERWOOD_DOOR.get(), this::createDoorTable);
    }

    /**
     * Builds an ore-style table. Silk Touch drops the block itself. Otherwise the item drops in a
     * count picked uniformly from minDrops to maxDrops. Fortune then multiplies that count by the
     * ore bonus, and explosion decay may destroy part of the stack. Example: with minDrops 2 and
     * maxDrops 5, the count is 2 to 5; with Fortune II the multiplier is 1, 2 or 3, so a roll of 4
     * becomes 4, 8 or 12.
     */
    protected LootTable.Builder createMultipleOreDrops(Block block, Item item, float minDrops, float maxDrops) {
        // Fortune is resolved from the enchantment registry given to the constructor;
        // lookupOrThrow and getOrThrow throw if the registry or enchantment is absent.
        HolderLookup.RegistryLookup<Enchantment> registryLookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        return this.createSilkTouchDispatchTable(
                block,
                (LootPoolEntryContainer.Builder<?>)this.applyExplosionDecay(
                        block,
                        LootItem.lootTableItem(item)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(minDrops, maxDrops)))
                                .apply(ApplyBonusCount.addOreBonusCount(registryLookup.getOrThrow(Enchantments.FORTUNE)))
                )
        );
    }

    @Override
    protected @NonNull Iterable<Block> getKnownBlocks() {
        // The method reference adapts the stream of ModBlocks.BLOCKS entries into an Iterable, so
        // each registered block is one the base class looks for a table for.
        return ModBlocks.BLOCKS.getEntries().stream()
                .map(Holder::value)::iterator;
    }
}
