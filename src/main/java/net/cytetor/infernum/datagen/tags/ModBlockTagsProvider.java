/*
 * Generates block tag data that puts the mod's blocks into vanilla block tags: the axe, pickaxe
 * and shovel mining tags, plus logs, planks, leaves, saplings, dirt, sand, flowers, beehives and
 * bee-attractive blocks. The data generator builds the provider with a pack output and a future of
 * registry lookups, then calls addTags. In addTags, each tag(...) call opens one tag key and the
 * chained add(...) calls append blocks taken from ModBlocks and LegacyBlocks. A block may sit in
 * several tags at once, so FIRE_BEE_NEST is both a beehive and axe-mineable. The provider keeps no
 * state of its own between tags.
 */
package net.cytetor.infernum.datagen.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.block.ModBlocks;

import org.jspecify.annotations.NonNull;

/**
 * Only addTags is overridden, and every tag key it uses comes from BlockTags, so this provider
 * adds to existing tags and defines none of its own.
 */
public class ModBlockTagsProvider extends BlockTagsProvider {
    /**
     * Both arguments are handed straight to the parent, which waits on the lookup future before it
     * asks for tags.
     */
    public ModBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // The string identifies the mod this provider generates for, and it must match the mod id
        // the rest of the mod uses. The tag files themselves are placed by each tag key's own
        // namespace, so these vanilla tags are written under the minecraft namespace.
        super(output, lookupProvider, "infernum");
    }

    /**
     * The registries argument is never read, because every entry is a concrete block object. Each
     * .get() resolves a deferred registry entry, so this method can only run after block
     * registration has finished, which is when the data generator calls it. The chains end with a
     * lone semicolon on its own line, so an entry can be appended or removed without touching the
     * line before it. Each block is added once per tag, and the same block appears in more than
     * one tag where it plays several roles. For example, CINDERWOOD_LOG is both axe-mineable and a
     * log.
     */
    @Override
    protected void addTags(HolderLookup.@NonNull Provider registries) {

        // FIRE BEE NESTS
        tag(BlockTags.BEEHIVES)
                .add(ModBlocks.FIRE_BEE_NEST.get());

        // AXE
        tag(BlockTags.MINEABLE_WITH_AXE)
                .add(ModBlocks.FIRE_BEE_NEST.get())
                .add(ModBlocks.DEAD_INFERNAL_BUSH.get())
                .add(ModBlocks.CINDERWOOD_LOG.get())
                .add(ModBlocks.CINDERWOOD_WOOD.get())
                .add(ModBlocks.STRIPPED_CINDERWOOD_LOG.get())
                .add(ModBlocks.STRIPPED_CINDERWOOD_WOOD.get())
                .add(ModBlocks.CINDERWOOD_PLANKS.get())
                .add(ModBlocks.CINDERWOOD_DOOR.get())
                .add(ModBlocks.CINDERWOOD_TRAPDOOR.get())
                .add(LegacyBlocks.NETHER_RUBY_DOOR.get())
                .add(LegacyBlocks.EMBERSTONE_DOOR.get())
                .add(LegacyBlocks.FIRERITE_DOOR.get())
                .add(LegacyBlocks.BLAZE_DOOR.get())
                .add(LegacyBlocks.INFERNAL_STONE_DOOR.get())
                .add(LegacyBlocks.MOLTEN_BRICKS_DOOR.get())
                .add(LegacyBlocks.MOLTEN_STONE_DOOR.get())
                .add(LegacyBlocks.INFERNAL_BRICKS_STONE_DOOR.get())
                .add(LegacyBlocks.NETHER_RUBY_TRAPDOOR.get())
                .add(LegacyBlocks.EMBERSTONE_TRAPDOOR.get())
                .add(LegacyBlocks.FIRERITE_TRAPDOOR.get())
                .add(LegacyBlocks.BLAZE_TRAPDOOR.get())
                .add(LegacyBlocks.INFERNAL_STONE_TRAPDOOR.get())
                .add(LegacyBlocks.MOLTEN_BRICKS_TRAPDOOR.get())
                .add(LegacyBlocks.MOLTEN_STONE_TRAPDOOR.get())
                .add(LegacyBlocks.INFERNAL_BRICKS_STONE_TRAPDOOR.get())
                .add(LegacyBlocks.NETHER_RUBY_PRESSURE_PLATE.get())
                .add(LegacyBlocks.EMBERSTONE_PRESSURE_PLATE.get())
                .add(LegacyBlocks.FIRERITE_PRESSURE_PLATE.get())
                .add(LegacyBlocks.BLAZE_PRESSURE_PLATE.get())
                .add(LegacyBlocks.INFERNAL_STONE_PRESSURE_PLATE.get())
                .add(LegacyBlocks.MOLTEN_BRICKS_PRESSURE_PLATE.get())
                .add(LegacyBlocks.MOLTEN_STONE_PRESSURE_PLATE.get())
                .add(LegacyBlocks.INFERNAL_BRICKS_STONE_PRESSURE_PLATE.get())
                .add(LegacyBlocks.NETHER_RUBY_FENCE.get())
                .add(LegacyBlocks.EMBERSTONE_FENCE.get())
                .add(LegacyBlocks.FIRERITE_FENCE.get())
                .add(LegacyBlocks.BLAZE_FENCE.get())
                .add(LegacyBlocks.INFERNAL_STONE_FENCE.get())
                .add(LegacyBlocks.MOLTEN_BRICKS_FENCE.get())
                .add(LegacyBlocks.MOLTEN_STONE_FENCE.get())
                .add(LegacyBlocks.INFERNAL_BRICKS_STONE_FENCE.get())
                .add(LegacyBlocks.NETHER_RUBY_FENCE_GATE.get())
                .add(LegacyBlocks.EMBERSTONE_FENCE_GATE.get())
                .add(LegacyBlocks.FIRERITE_FENCE_GATE.get())
                .add(LegacyBlocks.BLAZE_FENCE_GATE.get())
                .add(LegacyBlocks.INFERNAL_STONE_FENCE_GATE.get())
                .add(LegacyBlocks.MOLTEN_BRICKS_FENCE_GATE.get())
                .add(LegacyBlocks.MOLTEN_STONE_FENCE_GATE.get())
                .add(LegacyBlocks.INFERNAL_BRICKS_STONE_FENCE_GATE.get())

                .add(LegacyBlocks.INFERNO_ESSENCE_PLANKS.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_BUTTON.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_DOOR.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_FENCE.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_FENCE_GATE.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_LOG.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_PRESSURE_PLATE.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_SLAB.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_STAIRS.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_TRAPDOOR.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_WOOD.get())
                .add(LegacyBlocks.STRIPPED_INFERNO_ESSENCE_LOG.get())
                .add(LegacyBlocks.STRIPPED_INFERNO_ESSENCE_WOOD.get())
        ;

        // Vanilla leaves measure their distance to the nearest block in LOGS. If these log and
        // wood variants were left out, cinderwood and inferno essence leaves next to them would
        // decay as if no trunk were present.
        tag(BlockTags.LOGS)
                .add(ModBlocks.CINDERWOOD_LOG.get())
                .add(ModBlocks.CINDERWOOD_WOOD.get())
                .add(ModBlocks.STRIPPED_CINDERWOOD_LOG.get())
                .add(ModBlocks.STRIPPED_CINDERWOOD_WOOD.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_LOG.get())
                .add(LegacyBlocks.INFERNO_ESSENCE_WOOD.get())
                .add(LegacyBlocks.STRIPPED_INFERNO_ESSENCE_LOG.get())
                .add(LegacyBlocks.STRIPPED_INFERNO_ESSENCE_WOOD.get())
        ;

        // This is the block tag only. ModItemTagsProvider adds nothing to ItemTags.PLANKS, so the
        // item forms of these planks get no item tag from these files.
        tag(BlockTags.PLANKS)
                .add(ModBlocks.CINDERWOOD_PLANKS.get())

                .add(LegacyBlocks.INFERNO_ESSENCE_PLANKS.get())
        ;

        // Leaves in this tag are the ones vanilla logic treats as leaves. Both leaf blocks are
        // paired with the log entries listed just above.
        tag(BlockTags.LEAVES)
                .add(ModBlocks.CINDERWOOD_LEAVES.get())

                .add(LegacyBlocks.INFERNO_ESSENCE_LEAVES.get())
        ;

        // Each sapling here belongs to the same wood family as one of the log and leaf entries
        // above: cinderwood from ModBlocks and inferno essence from LegacyBlocks.
        tag(BlockTags.SAPLINGS)
                .add(ModBlocks.CINDERWOOD_SAPLING.get())

                .add(LegacyBlocks.INFERNO_ESSENCE_SAPLING.get())
        ;

        // PICKAXE
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                // NEW BLOCKS
                .add(ModBlocks.INFERNAL_STONE.get())
                .add(ModBlocks.INFERNAL_COBBLESTONE.get())
                .add(ModBlocks.INFERNAL_BLACKSTONE.get())

                // NETHER RUBY
                .add(LegacyBlocks.NETHER_RUBY_BLOCK.get())
                .add(LegacyBlocks.RAW_NETHER_RUBY_BLOCK.get())
                .add(LegacyBlocks.NETHER_RUBY_ORE.get())
                .add(LegacyBlocks.DEEPSLATE_NETHER_RUBY_ORE.get())
                .add(LegacyBlocks.NETHER_RUBY_WALL.get())
                .add(LegacyBlocks.NETHER_RUBY_SLAB.get())

                // FIRERITE
                .add(LegacyBlocks.FIRERITE_BLOCK.get())
                .add(LegacyBlocks.RAW_FIRERITE_BLOCK.get())
                .add(LegacyBlocks.FIRERITE_ORE.get())
                .add(LegacyBlocks.DEEPSLATE_FIRERITE_ORE.get())
                .add(LegacyBlocks.FIRERITE_WALL.get())
                .add(LegacyBlocks.FIRERITE_SLAB.get())

                // BLAZE (STONE)
                .add(LegacyBlocks.BLAZE_BLOCK.get())
                .add(LegacyBlocks.BLAZE_STONE_BLOCK.get())
                .add(LegacyBlocks.BLAZE_WALL.get())
                .add(LegacyBlocks.BLAZE_SLAB.get())

                // EMBERSTONE
                .add(LegacyBlocks.EMBERSTONE_BLOCK.get())
                .add(LegacyBlocks.RAW_EMBERSTONE_BLOCK.get())
                .add(LegacyBlocks.EMBERSTONE_ORE.get())
                .add(LegacyBlocks.EMBERSTONE_WALL.get())
                .add(LegacyBlocks.EMBERSTONE_SLAB.get())

                // MOLTEN STONE AND BRICKS
                .add(LegacyBlocks.MOLTEN_STONE_BLOCK.get())
                .add(LegacyBlocks.MOLTEN_STONE_WALL.get())
                .add(LegacyBlocks.MOLTEN_STONE_SLAB.get())
                .add(LegacyBlocks.MOLTEN_BRICKS_BLOCK.get())
                .add(LegacyBlocks.MOLTEN_BRICKS_WALL.get())
                .add(LegacyBlocks.MOLTEN_BRICKS_SLAB.get())

                // INFERNAL STONE & INFERNAL STONE BRICKS
                .add(LegacyBlocks.INFERNAL_BRICKS_STONE_BLOCK.get())
                .add(LegacyBlocks.INFERNAL_BRICKS_STONE_WALL.get())
                .add(LegacyBlocks.INFERNAL_BRICKS_STONE_SLAB.get())
                .add(LegacyBlocks.INFERNAL_STONE_BLOCK.get())
                .add(LegacyBlocks.INFERNAL_STONE_WALL.get())
                .add(LegacyBlocks.INFERNAL_STONE_SLAB.get())

                // ORES
                .add(LegacyBlocks.DEEPSLATE_CINDERSTONE_ORE.get())
                .add(LegacyBlocks.STONE_INFERNIUM_ORE.get())

                // OTHER
                .add(LegacyBlocks.INFERNAL_RUNE_BLOCK.get())
                .add(LegacyBlocks.INFERNAL_FORGE_BLOCK.get())

                // MISC
                .add(LegacyBlocks.INFERNAL_OBSIDIAN_BLOCK.get())
                .add(LegacyBlocks.INFERNAL_EYE_STATUE_BLOCK.get())
                .add(LegacyBlocks.ROYAL_FIRE_BLOCK.get())
        ;

        // SHOVEL
        tag(BlockTags.MINEABLE_WITH_SHOVEL)
                .add(ModBlocks.ASHEN_SOIL.get())
                .add(ModBlocks.SCORCHED_GRASS.get())
                .add(ModBlocks.BURNT_SAND.get())
                .add(LegacyBlocks.ASH_BLOCK.get())
                .add(LegacyBlocks.INFERNAL_DIRT_BLOCK.get())
                .add(LegacyBlocks.INFERNAL_GRASS_BLOCK.get())
        ;

        // TAGS
        tag(BlockTags.DIRT)
                .add(ModBlocks.ASHEN_SOIL.get())
                .add(ModBlocks.SCORCHED_GRASS.get())
                .add(LegacyBlocks.INFERNAL_GRASS_BLOCK.get())
                .add(LegacyBlocks.INFERNAL_DIRT_BLOCK.get())
        ;

        // BURNT_SAND is the only sand entry. It is also in the shovel tag, but it is not in DIRT.
        tag(BlockTags.SAND)
                .add(ModBlocks.BURNT_SAND.get())
        ;

        // Membership in FLOWERS on its own is not what draws bees to a block, which is why
        // ASH_BLOOM is listed again in BEE_ATTRACTIVE below.
        tag(BlockTags.FLOWERS)
                .add(ModBlocks.ASH_BLOOM.get())
        ;

        // Bees pick their pollination targets from this tag. ASH_BLOOM is also a flower, and fire
        // bees live in FIRE_BEE_NEST, which the BEEHIVES tag at the top marks as a hive.
        tag(BlockTags.BEE_ATTRACTIVE)
                .add(ModBlocks.ASH_BLOOM.get())
        ;
    }
}
