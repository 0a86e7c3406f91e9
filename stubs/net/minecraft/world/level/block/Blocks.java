// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered under their ids;
// only air, replaceable, collision and loot table settings are modelled.
package net.minecraft.world.level.block;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().air().noCollision().replaceable());
    public static final Block FIRE = register("fire", FireBlock::new, BlockBehaviour.Properties.of().noCollision().instabreak().replaceable());
    public static final Block LAVA = register("lava", properties -> new LiquidBlock(Fluids.LAVA, properties),
            BlockBehaviour.Properties.of().noCollision().replaceable());
    public static final Block WATER = register("water", properties -> new LiquidBlock(Fluids.WATER, properties),
            BlockBehaviour.Properties.of().noCollision().replaceable());
    public static final Block OAK_SAPLING = register("oak_sapling", properties -> new SaplingBlock(TreeGrower.OAK, properties),
            BlockBehaviour.Properties.of().noCollision().instabreak());
    public static final Block BRICKS = register("bricks");
    /**
     * Hyphae, stems and their stripped forms are plain blocks here with no axis state, unlike
     * Minecraft, where they are RotatedPillarBlock.
     */
    public static final Block CRIMSON_HYPHAE = register("crimson_hyphae");
    public static final Block CRIMSON_NYLIUM = register("crimson_nylium");
    public static final Block CRIMSON_PLANKS = register("crimson_planks");
    public static final Block CRIMSON_STEM = register("crimson_stem");
    public static final Block DEEPSLATE = register("deepslate");
    public static final Block DIRT = register("dirt");
    public static final Block GOLD_ORE = register("gold_ore");
    public static final Block GRANITE = register("granite");
    public static final Block GRAVEL = register("gravel");
    public static final Block IRON_BLOCK = register("iron_block");
    public static final Block MAGMA_BLOCK = register("magma_block");
    public static final Block NETHERRACK = register("netherrack");
    public static final Block NETHER_BRICKS = register("nether_bricks");
    public static final Block NETHER_GOLD_ORE = register("nether_gold_ore");
    public static final Block NETHER_SPROUTS = register("nether_sprouts");
    public static final Block NETHER_WART_BLOCK = register("nether_wart_block");
    public static final Block OBSIDIAN = register("obsidian");
    public static final Block RED_WOOL = register("red_wool");
    public static final Block SPAWNER = register("spawner");
    public static final Block STONE = register("stone");
    public static final Block STRIPPED_CRIMSON_HYPHAE = register("stripped_crimson_hyphae");
    public static final Block STRIPPED_CRIMSON_STEM = register("stripped_crimson_stem");
    public static final Block BEDROCK = register("bedrock", Block::new, BlockBehaviour.Properties.of().noLootTable());
    /**
     * A plain block here with no facing or honey level, whereas Minecraft's nest is a
     * BeehiveBlock.
     */
    public static final Block BEE_NEST = register("bee_nest");
    public static final Block BLACKSTONE = register("blackstone");
    public static final Block COBBLESTONE = register("cobblestone");
    public static final Block GRASS_BLOCK = register("grass_block");
    public static final Block OAK_LEAVES = register("oak_leaves");
    public static final Block SAND = register("sand");
    public static final Block NETHER_PORTAL = register("nether_portal", Block::new, BlockBehaviour.Properties.of().noCollision().noLootTable());
    /**
     * Poppy, berry bush, short grass and dead bush are plain blocks here, so instanceof checks
     * against FlowerBlock, SweetBerryBushBlock, TallGrassBlock or DryVegetationBlock fail and the
     * bush has no age, unlike Minecraft, which uses those classes.
     */
    public static final Block POPPY = register("poppy", Block::new, BlockBehaviour.Properties.of().noCollision().instabreak());
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", Block::new, BlockBehaviour.Properties.of().noCollision());
    public static final Block SHORT_GRASS = register("short_grass", Block::new,
            BlockBehaviour.Properties.of().noCollision().instabreak().replaceable());
    public static final Block DEAD_BUSH = register("dead_bush", Block::new,
            BlockBehaviour.Properties.of().noCollision().instabreak().replaceable());

    private Blocks() {
    }

    private static Block register(String name) {
        return register(name, Block::new, BlockBehaviour.Properties.of());
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
