package net.cytetor.infernum.block;

import java.util.function.Function;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DryVegetationBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.TintedParticleLeavesBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cytetor.infernum.block.custom.InfernalPortalBlock;
import net.cytetor.infernum.item.ModItems;
import net.cytetor.infernum.worldgen.tree.ModTreeGrowers;

/**
 * The Infernal Wastes blocks: terrain, plants, the fire bee nest, the portal and the cinderwood
 * set. Every block the creative tab lists also gets a block item of the same name in
 * ModItems.ITEMS; the ember shrub (placed by ember berries) and the portal get none.
 */
public final class ModBlocks {

    /**
     * All blocks below are queued on this deferred register under the "infernum" namespace and
     * exist only once register(IEventBus) has attached it to the mod bus.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("infernum");

    // ------------------------------------------------------------
    // Terrain
    // ------------------------------------------------------------
    public static final DeferredBlock<Block> INFERNAL_STONE = registerBlock(
            "infernal_stone", Block::new, copy(Blocks.STONE));

    public static final DeferredBlock<Block> INFERNAL_COBBLESTONE = registerBlock(
            "infernal_cobblestone", Block::new, copy(Blocks.COBBLESTONE));

    public static final DeferredBlock<Block> INFERNAL_BLACKSTONE = registerBlock(
            "infernal_blackstone", Block::new, copy(Blocks.BLACKSTONE));

    /**
     * The full copy takes bedrock's destroy time and blast resistance as well, so this block
     * cannot be broken or blown up in survival.
     */
    public static final DeferredBlock<Block> INFERNAL_BEDROCK = registerBlock(
            "infernal_bedrock", Block::new, copy(Blocks.BEDROCK));

    public static final DeferredBlock<Block> ASHEN_SOIL = registerBlock(
            "ashen_soil", Block::new, copy(Blocks.DIRT));

    /**
     * A plain block: broken without Silk Touch it drops ashen soil (see the block loot tables).
     */
    public static final DeferredBlock<Block> SCORCHED_GRASS = registerBlock(
            "scorched_grass", Block::new, copy(Blocks.GRASS_BLOCK));

    /**
     * Only sand's settings are copied. A plain Block has none of sand's falling behaviour, so
     * burnt sand stays in place.
     */
    public static final DeferredBlock<Block> BURNT_SAND = registerBlock(
            "burnt_sand", Block::new, copy(Blocks.SAND));

    // ------------------------------------------------------------
    // Plants and the fire bee nest
    // ------------------------------------------------------------
    public static final DeferredBlock<Block> SCORCHED_SHORT_GRASS = registerBlock(
            "scorched_short_grass", TallGrassBlock::new, copy(Blocks.SHORT_GRASS));

    public static final DeferredBlock<Block> DEAD_INFERNAL_BUSH = registerBlock(
            "dead_infernal_bush", DryVegetationBlock::new, copy(Blocks.DEAD_BUSH));

    /**
     * A flower (flowers and bee-attractive tags); in suspicious stew it gives fire resistance.
     */
    public static final DeferredBlock<Block> ASH_BLOOM = registerBlock(
            "ash_bloom", props -> new FlowerBlock(MobEffects.FIRE_RESISTANCE, 4.0F, props), copy(Blocks.POPPY));

    /**
     * The bush that ember berries place, with the sweet berry bush's AGE 0 to 3. It has no block
     * item of its own.
     */
    public static final DeferredBlock<Block> EMBER_SHRUB = registerBlockWithoutItem(
            "ember_shrub", SweetBerryBushBlock::new, copy(Blocks.SWEET_BERRY_BUSH));

    /**
     * Has the beehive's FACING and HONEY_LEVEL states; FireBeeNestDecorator puts it on cinderwood
     * trunks.
     */
    public static final DeferredBlock<Block> FIRE_BEE_NEST = registerBlock(
            "fire_bee_nest", BeehiveBlock::new, copy(Blocks.BEE_NEST));

    // ------------------------------------------------------------
    // Portal
    // ------------------------------------------------------------
    /**
     * Only made by lighting a frame, so it has no block item.
     */
    public static final DeferredBlock<Block> INFERNAL_PORTAL = registerBlockWithoutItem(
            "infernal_portal", InfernalPortalBlock::new, copy(Blocks.NETHER_PORTAL));

    // ------------------------------------------------------------
    // Cinderwood
    // ------------------------------------------------------------
    /**
     * The four logs and woods are pillars with an AXIS state; an axe strips the log and the wood
     * into their stripped forms, keeping the axis (ModEvents).
     */
    public static final DeferredBlock<Block> CINDERWOOD_LOG = registerBlock(
            "cinderwood_log", RotatedPillarBlock::new, copy(Blocks.CRIMSON_STEM));

    public static final DeferredBlock<Block> CINDERWOOD_WOOD = registerBlock(
            "cinderwood_wood", RotatedPillarBlock::new, copy(Blocks.CRIMSON_HYPHAE));

    public static final DeferredBlock<Block> STRIPPED_CINDERWOOD_LOG = registerBlock(
            "stripped_cinderwood_log", RotatedPillarBlock::new, copy(Blocks.STRIPPED_CRIMSON_STEM));

    public static final DeferredBlock<Block> STRIPPED_CINDERWOOD_WOOD = registerBlock(
            "stripped_cinderwood_wood", RotatedPillarBlock::new, copy(Blocks.STRIPPED_CRIMSON_HYPHAE));

    /**
     * 0.01 is the chance of a leaf particle, the same value vanilla oak leaves use.
     */
    public static final DeferredBlock<Block> CINDERWOOD_LEAVES = registerBlock(
            "cinderwood_leaves", props -> new TintedParticleLeavesBlock(0.01F, props), copy(Blocks.OAK_LEAVES));

    /**
     * Grows the cinderwood tree of InfernalConfiguredFeatures through ModTreeGrowers.
     */
    public static final DeferredBlock<Block> CINDERWOOD_SAPLING = registerBlock(
            "cinderwood_sapling", props -> new SaplingBlock(ModTreeGrowers.CINDERWOOD_TREE, props),
            copy(Blocks.OAK_SAPLING));

    public static final DeferredBlock<Block> CINDERWOOD_PLANKS = registerBlock(
            "cinderwood_planks", Block::new, copy(Blocks.CRIMSON_PLANKS));

    /**
     * The stair takes the planks' default state as its base, so CINDERWOOD_PLANKS must be declared
     * and registered before it.
     */
    public static final DeferredBlock<Block> CINDERWOOD_STAIRS = registerBlock(
            "cinderwood_stairs", props -> new StairBlock(CINDERWOOD_PLANKS.get().defaultBlockState(), props),
            copy(Blocks.CRIMSON_PLANKS));

    public static final DeferredBlock<Block> CINDERWOOD_SLAB = registerBlock(
            "cinderwood_slab", SlabBlock::new, copy(Blocks.CRIMSON_PLANKS));

    /**
     * The button, plate, gate, door and trapdoor use the same set types as the legacy inferno
     * essence wood: BlockSetType.OAK (buttons held 20 ticks) and WoodType.CRIMSON.
     */
    public static final DeferredBlock<Block> CINDERWOOD_BUTTON = registerBlock(
            "cinderwood_button", props -> new ButtonBlock(BlockSetType.OAK, 20, props), copy(Blocks.CRIMSON_PLANKS));

    public static final DeferredBlock<Block> CINDERWOOD_PRESSURE_PLATE = registerBlock(
            "cinderwood_pressure_plate", props -> new PressurePlateBlock(BlockSetType.OAK, props),
            copy(Blocks.CRIMSON_PLANKS));

    public static final DeferredBlock<Block> CINDERWOOD_FENCE = registerBlock(
            "cinderwood_fence", FenceBlock::new, copy(Blocks.CRIMSON_PLANKS));

    public static final DeferredBlock<Block> CINDERWOOD_FENCE_GATE = registerBlock(
            "cinderwood_fence_gate", props -> new FenceGateBlock(WoodType.CRIMSON, props), copy(Blocks.CRIMSON_PLANKS));

    public static final DeferredBlock<Block> CINDERWOOD_WALL = registerBlock(
            "cinderwood_wall", WallBlock::new, copy(Blocks.CRIMSON_PLANKS));

    /**
     * noOcclusion stops the door from hiding the faces of the blocks behind it, which would leave
     * holes where its shape is thin or see-through.
     */
    public static final DeferredBlock<Block> CINDERWOOD_DOOR = registerBlock(
            "cinderwood_door", props -> new DoorBlock(BlockSetType.OAK, props), copy(Blocks.CRIMSON_PLANKS).noOcclusion());

    /**
     * Same as the door: without noOcclusion, neighbours' faces behind the trapdoor would be
     * culled.
     */
    public static final DeferredBlock<Block> CINDERWOOD_TRAPDOOR = registerBlock(
            "cinderwood_trapdoor", props -> new TrapDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.CRIMSON_PLANKS).noOcclusion());

    /**
     * The class only holds static fields.
     */
    private ModBlocks() {
    }

    /**
     * Registers the block and a block item of the same name in ModItems.ITEMS. The item looks the
     * block up only when the item registry fires, after the blocks are registered.
     */
    private static DeferredBlock<Block> registerBlock(
            String name,
            Function<BlockBehaviour.Properties, ? extends Block> blockFactory,
            BlockBehaviour.Properties properties
    ) {
        // A name may be used only once in BLOCKS and once in ITEMS, and both registers take the
        // same name here.
        DeferredBlock<Block> block = registerBlockWithoutItem(name, blockFactory, properties);
        // The item is tied to the DeferredBlock holder, not to a Block, which does not exist yet
        // at this point.
        ModItems.ITEMS.registerSimpleBlockItem(name, block);
        return block;
    }

    private static DeferredBlock<Block> registerBlockWithoutItem(
            String name,
            Function<BlockBehaviour.Properties, ? extends Block> blockFactory,
            BlockBehaviour.Properties properties
    ) {
        // Registration sets the block's id on the Properties it is given. Each block therefore
        // needs its own Properties object, and copy() makes a fresh one for every call.
        return BLOCKS.registerBlock(name, blockFactory, () -> properties);
    }

    /**
     * ofFullCopy takes the source's settings, such as hardness, sound, light, map colour and
     * drops. It does not take the source's class or block states; those come from the factory
     * passed with it.
     */
    private static BlockBehaviour.Properties copy(Block sourceBlock) {
        return BlockBehaviour.Properties.ofFullCopy(sourceBlock);
    }

    /**
     * Call once with the mod event bus during mod construction; the block items are attached
     * through ModItems.register.
     */
    public static void register(IEventBus modEventBus) {
        // Attaching is what makes the queued blocks register when the block registry fires. This
        // must happen before that event, so it belongs in mod construction.
        BLOCKS.register(modEventBus);
    }
}
