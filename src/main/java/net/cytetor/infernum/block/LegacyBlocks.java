/*
 * Declares a set of blocks as static DeferredBlock holders in one DeferredRegister under the
 * "infernum" namespace. Each entry pairs a registry name with a factory and a Properties object.
 * That object starts as a full copy of a vanilla block and is then adjusted with sound, strength,
 * light, collision and tick settings. The properties are built while the class initializes, but
 * the factories run only when the register handles the registry event, so no holder can be read
 * with get() before then. Nothing reaches the game until register(IEventBus) has attached the
 * register to the mod event bus, which has to happen before registration begins.
 */
package net.cytetor.infernum.block;

import java.util.function.Function;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cytetor.infernum.block.custom.legacy.AshBlock;
import net.cytetor.infernum.block.custom.legacy.BlazebloomBlock;
import net.cytetor.infernum.block.custom.legacy.CharredWoolBlock;
import net.cytetor.infernum.block.custom.legacy.InfernalEyeStatueBlock;
import net.cytetor.infernum.block.custom.legacy.InfernalForgeBlock;
import net.cytetor.infernum.block.custom.legacy.InfernalRuneBlock;
import net.cytetor.infernum.block.custom.legacy.LegacyButtonBlock;
import net.cytetor.infernum.block.custom.legacy.LegacyDoorBlock;
import net.cytetor.infernum.block.custom.legacy.LegacyFenceGateBlock;
import net.cytetor.infernum.block.custom.legacy.LegacyPressurePlateBlock;
import net.cytetor.infernum.block.custom.legacy.LegacySaplingBlock;
import net.cytetor.infernum.block.custom.legacy.LegacyTrapDoorBlock;
import net.cytetor.infernum.block.custom.legacy.RawFireriteBlock;
import net.cytetor.infernum.block.custom.legacy.RoyalFireBlock;

/**
 * Static fields initialize top to bottom, and each initializer adds its entry to BLOCKS at that
 * moment. BLOCKS must therefore stay the first field, and any block whose factory reads another
 * holder must be declared after that holder. Touching any static member, including register, runs
 * all of these initializers once.
 */
public final class LegacyBlocks {

    /**
     * Single register shared by every holder below and by register. It is bound to the "infernum"
     * namespace, so an entry named "nether_ruby_block" gets the id infernum:nether_ruby_block.
     * Registering the same name twice on this register fails, so every name string below has to
     * stay unique.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("infernum");

    /**
     * A plain Block with iron's copied hardness, resistance, tool requirement and map colour. Only
     * the sound is replaced. Because the copy is taken first, any setter chained after it
     * overrides the copied value, while everything left unset keeps iron's value.
     */
    public static final DeferredBlock<Block> NETHER_RUBY_BLOCK = registerBlock(
            "nether_ruby_block",
            Block::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK)
    );

    public static final DeferredBlock<Block> RAW_NETHER_RUBY_BLOCK = registerBlock(
            "raw_nether_ruby_block",
            Block::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK)
    );

    /**
     * The XP drop is UniformInt.of(2, 4), which is inclusive at both ends, so each ore broken
     * without Silk Touch yields 2, 3 or 4 experience. The single-argument strength(3.0F) sets both
     * hardness and explosion resistance to 3.0. requiresCorrectToolForDrops makes the block drop
     * nothing unless the right tool is used.
     */
    public static final DeferredBlock<Block> NETHER_RUBY_ORE = registerBlock(
            "nether_ruby_ore",
            props -> new DropExperienceBlock(UniformInt.of(2, 4), props),
            copy(Blocks.NETHERRACK).strength(3.0F).requiresCorrectToolForDrops()
    );

    /**
     * Same XP range as the netherrack ore, but built from deepslate's properties and with hardness
     * and resistance raised to 4.0, so it takes longer to mine.
     */
    public static final DeferredBlock<Block> DEEPSLATE_NETHER_RUBY_ORE = registerBlock(
            "deepslate_nether_ruby_ore",
            props -> new DropExperienceBlock(UniformInt.of(2, 4), props),
            copy(Blocks.DEEPSLATE).strength(4.0F).requiresCorrectToolForDrops()
    );

    /**
     * ofFullCopy copies the magma block's properties, including its light and hardness. It does
     * not copy its behaviour, which lives in the magma block's own class. Built with Block::new,
     * this block therefore has magma's settings without any of magma's class logic.
     */
    public static final DeferredBlock<Block> FIRERITE_BLOCK = registerBlock(
            "firerite_block",
            Block::new,
            copy(Blocks.MAGMA_BLOCK).sound(SoundType.GRAVEL)
    );

    /**
     * The lightLevel function ignores the state it is given and returns 7 for every state. That
     * replaces whatever light value was copied from the magma block. The custom class receives
     * these finished properties when its factory runs.
     */
    public static final DeferredBlock<Block> RAW_FIRERITE_BLOCK = registerBlock(
            "raw_firerite_block",
            RawFireriteBlock::new,
            copy(Blocks.MAGMA_BLOCK).sound(SoundType.NETHERRACK).lightLevel(state -> 7)
    );

    /**
     * Breaking this ore drops 3 to 5 experience, inclusive, one more at each end than the nether
     * ruby ores. Hardness and resistance are both 3.0.
     */
    public static final DeferredBlock<Block> FIRERITE_ORE = registerBlock(
            "firerite_ore",
            props -> new DropExperienceBlock(UniformInt.of(3, 5), props),
            copy(Blocks.NETHERRACK).strength(3.0F).requiresCorrectToolForDrops()
    );

    public static final DeferredBlock<Block> DEEPSLATE_FIRERITE_ORE = registerBlock(
            "deepslate_firerite_ore",
            props -> new DropExperienceBlock(UniformInt.of(3, 5), props),
            copy(Blocks.DEEPSLATE).strength(4.0F).requiresCorrectToolForDrops()
    );

    /**
     * Emits a constant light level of 8 in every state. Light functions must return values from 0
     * to 15.
     */
    public static final DeferredBlock<Block> BLAZE_BLOCK = registerBlock(
            "blaze_block",
            Block::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.METAL).lightLevel(state -> 8)
    );

    public static final DeferredBlock<Block> BLAZE_STONE_BLOCK = registerBlock(
            "blaze_stone_block",
            Block::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> EMBERSTONE_BLOCK = registerBlock(
            "emberstone_block",
            Block::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> RAW_EMBERSTONE_BLOCK = registerBlock(
            "raw_emberstone_block",
            Block::new,
            copy(Blocks.DEEPSLATE).sound(SoundType.DEEPSLATE)
    );

    /**
     * Takes the bricks block's strength and tool rules but plays the deepslate-bricks sound set.
     */
    public static final DeferredBlock<Block> INFERNAL_BRICKS_STONE_BLOCK = registerBlock(
            "infernal_bricks_stone_block",
            Block::new,
            copy(Blocks.BRICKS).sound(SoundType.DEEPSLATE_BRICKS)
    );

    public static final DeferredBlock<Block> INFERNAL_STONE_BLOCK = registerBlock(
            "infernal_stone_block",
            Block::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> MOLTEN_BRICKS_BLOCK = registerBlock(
            "molten_bricks_block",
            Block::new,
            copy(Blocks.MAGMA_BLOCK).sound(SoundType.NETHER_BRICKS)
    );

    /**
     * Copies granite's strength and colour with a gravel sound.
     */
    public static final DeferredBlock<Block> MOLTEN_GRANITE_BLOCK = registerBlock(
            "molten_granite_block",
            Block::new,
            copy(Blocks.GRANITE).sound(SoundType.GRAVEL)
    );

    public static final DeferredBlock<Block> MOLTEN_STONE_BLOCK = registerBlock(
            "molten_stone_block",
            Block::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    /**
     * The two-argument strength sets hardness 1.0 and explosion resistance 3.0 separately,
     * overriding gravel's values. randomTicks only flags the block to receive random ticks; what
     * happens on each tick is decided by the block's class. Without this flag the class would
     * never be ticked this way.
     */
    public static final DeferredBlock<Block> ASH_BLOCK = registerBlock(
            "ash_block",
            AshBlock::new,
            copy(Blocks.GRAVEL).sound(SoundType.GRAVEL).strength(1.0F, 3.0F).randomTicks()
                    .requiresCorrectToolForDrops()
    );

    /**
     * strength(5.0F, 4.0F) replaces obsidian's copied hardness and resistance with 5.0 and 4.0.
     * The light function returns 10 in every state.
     */
    public static final DeferredBlock<Block> ABYSSIUM_STONE_BLOCK = registerBlock(
            "abyssium_stone_block",
            Block::new,
            copy(Blocks.OBSIDIAN).sound(SoundType.MANGROVE_ROOTS).strength(5.0F, 4.0F)
                    .requiresCorrectToolForDrops().lightLevel(state -> 10)
    );

    /**
     * Starts from the spawner's properties, then overrides sound, strength, tool requirement and
     * light. That leaves mainly the spawner's remaining copied settings, such as occlusion and map
     * colour, in effect.
     */
    public static final DeferredBlock<Block> INFERNAL_RUNE_BLOCK = registerBlock(
            "infernal_rune_block",
            InfernalRuneBlock::new,
            copy(Blocks.SPAWNER).sound(SoundType.AMETHYST).strength(5.0F, 4.0F)
                    .requiresCorrectToolForDrops().lightLevel(state -> 10)
    );

    /**
     * Explosion resistance is 0.0, so any explosion that reaches this block can destroy it.
     * Hardness stays at 1.0 for mining by hand.
     */
    public static final DeferredBlock<Block> CHARRED_WOOL_BLOCK = registerBlock(
            "charred_wool_block",
            CharredWoolBlock::new,
            copy(Blocks.RED_WOOL).sound(SoundType.WOOL).strength(1.0F, 0.0F)
    );

    /**
     * Setters for different properties can be chained in any order; only a repeated setter for the
     * same property matters, and there the last call wins. Here lightLevel and strength are
     * independent, giving light 10, hardness 4.0 and resistance 6.0.
     */
    public static final DeferredBlock<Block> INFERNAL_FORGE_BLOCK = registerBlock(
            "infernal_forge_block",
            InfernalForgeBlock::new,
            copy(Blocks.STONE).sound(SoundType.NETHER_BRICKS).lightLevel(state -> 10)
                    .strength(4.0F, 6.0F).requiresCorrectToolForDrops()
    );

    /**
     * Same spawner-based recipe as the rune block, but with light 12 and strength 4.0 / 6.0
     * instead of 10 and 5.0 / 4.0.
     */
    public static final DeferredBlock<Block> ROYAL_FIRE_BLOCK = registerBlock(
            "royal_fire_block",
            RoyalFireBlock::new,
            copy(Blocks.SPAWNER).sound(SoundType.AMETHYST).strength(4.0F, 6.0F)
                    .requiresCorrectToolForDrops().lightLevel(state -> 12)
    );

    public static final DeferredBlock<Block> INFERNAL_OBSIDIAN_BLOCK = registerBlock(
            "infernal_obsidian_block",
            Block::new,
            copy(Blocks.OBSIDIAN).sound(SoundType.STONE)
    );

    /**
     * Receives random ticks like the ash block. It sets no tool requirement beyond whatever the
     * stone copy carries, and has hardness 4.0 and resistance 8.0.
     */
    public static final DeferredBlock<Block> INFERNAL_EYE_STATUE_BLOCK = registerBlock(
            "infernal_eye_statue_block",
            InfernalEyeStatueBlock::new,
            copy(Blocks.STONE).sound(SoundType.DRIPSTONE_BLOCK).strength(4.0F, 8.0F).randomTicks()
    );

    /**
     * Built from the gold ore's properties with hardness and resistance set to 3.0. Each break
     * drops 3 to 5 experience.
     */
    public static final DeferredBlock<Block> EMBERSTONE_ORE = registerBlock(
            "emberstone_ore",
            props -> new DropExperienceBlock(UniformInt.of(3, 5), props),
            copy(Blocks.GOLD_ORE).strength(3.0F).requiresCorrectToolForDrops()
    );

    /**
     * Copies the nether gold ore. Each break drops 3 to 6 experience, the widest spread among
     * these ores except the cinderstone one.
     */
    public static final DeferredBlock<Block> NETHER_PYROCLAST_ORE = registerBlock(
            "nether_pyroclast_ore",
            props -> new DropExperienceBlock(UniformInt.of(3, 6), props),
            copy(Blocks.NETHER_GOLD_ORE).strength(4.0F).requiresCorrectToolForDrops()
    );

    /**
     * Hardness and resistance 2.0 make this the softest of these ores. XP is 3 or 4.
     */
    public static final DeferredBlock<Block> STONE_INFERNIUM_ORE = registerBlock(
            "stone_infernium_ore",
            props -> new DropExperienceBlock(UniformInt.of(3, 4), props),
            copy(Blocks.GOLD_ORE).strength(2.0F).requiresCorrectToolForDrops()
    );

    /**
     * XP runs from 3 to 7 inclusive, for example 3, 4, 5, 6 or 7 from one block.
     */
    public static final DeferredBlock<Block> DEEPSLATE_CINDERSTONE_ORE = registerBlock(
            "deepslate_cinderstone_ore",
            props -> new DropExperienceBlock(UniformInt.of(3, 7), props),
            copy(Blocks.DEEPSLATE).strength(3.0F).requiresCorrectToolForDrops()
    );

    /**
     * noCollision lets entities pass through it. instabreak sets hardness and resistance to zero,
     * so it breaks in one hit. Light is a constant 4. These override the values copied from nether
     * sprouts.
     */
    public static final DeferredBlock<Block> BLAZEBLOOM = registerBlock(
            "blazebloom",
            BlazebloomBlock::new,
            copy(Blocks.NETHER_SPROUTS).noCollision().instabreak().sound(SoundType.GRASS)
                    .lightLevel(state -> 4)
    );

    /**
     * RotatedPillarBlock carries an axis property, so the log can be placed lying along the X, Y
     * or Z axis. Hardness and resistance 2.0 replace the crimson stem's values.
     */
    public static final DeferredBlock<Block> INFERNO_ESSENCE_LOG = registerBlock(
            "inferno_essence_log",
            RotatedPillarBlock::new,
            copy(Blocks.CRIMSON_STEM).strength(2.0F).sound(SoundType.STEM)
    );

    /**
     * Uses the same pillar class as the log, so it also keeps an axis, though it copies the hyphae
     * properties.
     */
    public static final DeferredBlock<Block> INFERNO_ESSENCE_WOOD = registerBlock(
            "inferno_essence_wood",
            RotatedPillarBlock::new,
            copy(Blocks.CRIMSON_HYPHAE).strength(2.0F).sound(SoundType.STEM)
    );

    /**
     * The stripped log and wood keep the pillar class so they can be oriented like their
     * unstripped forms.
     */
    public static final DeferredBlock<Block> STRIPPED_INFERNO_ESSENCE_LOG = registerBlock(
            "stripped_inferno_essence_log",
            RotatedPillarBlock::new,
            copy(Blocks.STRIPPED_CRIMSON_STEM).strength(2.0F).sound(SoundType.STEM)
    );

    public static final DeferredBlock<Block> STRIPPED_INFERNO_ESSENCE_WOOD = registerBlock(
            "stripped_inferno_essence_wood",
            RotatedPillarBlock::new,
            copy(Blocks.STRIPPED_CRIMSON_HYPHAE).strength(2.0F).sound(SoundType.STEM)
    );

    /**
     * Planks take hardness 2.0 and resistance 3.0 over the crimson planks copy, with the nether
     * wood sound.
     */
    public static final DeferredBlock<Block> INFERNO_ESSENCE_PLANKS = registerBlock(
            "inferno_essence_planks",
            Block::new,
            copy(Blocks.CRIMSON_PLANKS).strength(2.0F, 3.0F).sound(SoundType.NETHER_WOOD)
    );

    /**
     * Built as a plain Block, so it carries none of the leaf-specific states or ticking.
     * noOcclusion stops it from hiding the faces of neighbouring blocks. Hardness is a low 0.2.
     */
    public static final DeferredBlock<Block> INFERNO_ESSENCE_LEAVES = registerBlock(
            "inferno_essence_leaves",
            Block::new,
            copy(Blocks.NETHER_WART_BLOCK).strength(0.2F).sound(SoundType.WART_BLOCK).noOcclusion()
    );

    /**
     * Grows using the vanilla oak TreeGrower passed into the custom sapling class. randomTicks is
     * what lets growth be attempted over time. noCollision and instabreak make it walk-through and
     * breakable in one hit.
     */
    public static final DeferredBlock<Block> INFERNO_ESSENCE_SAPLING = registerBlock(
            "inferno_essence_sapling",
            props -> new LegacySaplingBlock(TreeGrower.OAK, props),
            copy(Blocks.OAK_SAPLING).noCollision().randomTicks().instabreak().sound(SoundType.GRASS)
    );

    /**
     * A plain Block with nylium strength and sound; any spreading or ticking behaviour would come
     * from a block class, not from these copied properties.
     */
    public static final DeferredBlock<Block> INFERNAL_GRASS_BLOCK = registerBlock(
            "infernal_grass_block",
            Block::new,
            copy(Blocks.CRIMSON_NYLIUM).strength(0.6F).sound(SoundType.NYLIUM)
    );

    /**
     * Dirt's properties with hardness and resistance 0.5 and a gravel sound.
     */
    public static final DeferredBlock<Block> INFERNAL_DIRT_BLOCK = registerBlock(
            "infernal_dirt_block",
            Block::new,
            copy(Blocks.DIRT).strength(0.5F).sound(SoundType.GRAVEL)
    );

    /**
     * The factory calls NETHER_RUBY_BLOCK.get() only when it runs during registration, not during
     * class initialization. The base block's entry was added to BLOCKS earlier, so it is already
     * registered by then. The stairs take the base block's default state as the state they
     * imitate. Moving this field above its base block, or calling the lambda early, would fail to
     * resolve the holder.
     */
    public static final DeferredBlock<Block> NETHER_RUBY_STAIRS = registerBlock(
            "nether_ruby_stairs",
            props -> new StairBlock(NETHER_RUBY_BLOCK.get().defaultBlockState(), props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK)
    );

    /**
     * SlabBlock adds the bottom, top and double slab states to the same iron-based properties as
     * the full block.
     */
    public static final DeferredBlock<Block> NETHER_RUBY_SLAB = registerBlock(
            "nether_ruby_slab",
            SlabBlock::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK)
    );

    /**
     * Button built from the shared iron-based nether ruby properties, handing the oak block set
     * type and the value 20 to the custom button class.
     */
    public static final DeferredBlock<Block> NETHER_RUBY_BUTTON = registerBlock(
            "nether_ruby_button",
            props -> new LegacyButtonBlock(BlockSetType.OAK, 20, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK)
    );

    public static final DeferredBlock<Block> NETHER_RUBY_PRESSURE_PLATE = registerBlock(
            "nether_ruby_pressure_plate",
            props -> new LegacyPressurePlateBlock(BlockSetType.OAK, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK)
    );

    /**
     * FenceBlock links to adjacent fences and solid faces through its connection properties.
     */
    public static final DeferredBlock<Block> NETHER_RUBY_FENCE = registerBlock(
            "nether_ruby_fence",
            FenceBlock::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK)
    );

    /**
     * The fence gate receives the crimson wood type, even though its properties are copied from
     * iron.
     */
    public static final DeferredBlock<Block> NETHER_RUBY_FENCE_GATE = registerBlock(
            "nether_ruby_fence_gate",
            props -> new LegacyFenceGateBlock(WoodType.CRIMSON, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK)
    );

    /**
     * WallBlock computes its side and post shapes from neighbouring blocks.
     */
    public static final DeferredBlock<Block> NETHER_RUBY_WALL = registerBlock(
            "nether_ruby_wall",
            WallBlock::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK)
    );

    /**
     * Doors and trapdoors add noOcclusion so they do not hide the faces of the blocks next to
     * them.
     */
    public static final DeferredBlock<Block> NETHER_RUBY_DOOR = registerBlock(
            "nether_ruby_door",
            props -> new LegacyDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK).noOcclusion()
    );

    public static final DeferredBlock<Block> NETHER_RUBY_TRAPDOOR = registerBlock(
            "nether_ruby_trapdoor",
            props -> new LegacyTrapDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.NETHERRACK).noOcclusion()
    );

    /**
     * Every firerite shaped variant copies the iron block, while the full firerite block copies
     * the magma block. The variants therefore take iron's hardness, tool rule and colour, and only
     * the gravel sound matches the full block.
     */
    public static final DeferredBlock<Block> FIRERITE_STAIRS = registerBlock(
            "firerite_stairs",
            props -> new StairBlock(FIRERITE_BLOCK.get().defaultBlockState(), props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.GRAVEL)
    );

    public static final DeferredBlock<Block> FIRERITE_SLAB = registerBlock(
            "firerite_slab",
            SlabBlock::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.GRAVEL)
    );

    public static final DeferredBlock<Block> FIRERITE_BUTTON = registerBlock(
            "firerite_button",
            props -> new LegacyButtonBlock(BlockSetType.OAK, 20, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.GRAVEL)
    );

    public static final DeferredBlock<Block> FIRERITE_PRESSURE_PLATE = registerBlock(
            "firerite_pressure_plate",
            props -> new LegacyPressurePlateBlock(BlockSetType.OAK, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.GRAVEL)
    );

    public static final DeferredBlock<Block> FIRERITE_FENCE = registerBlock(
            "firerite_fence",
            FenceBlock::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.GRAVEL)
    );

    public static final DeferredBlock<Block> FIRERITE_FENCE_GATE = registerBlock(
            "firerite_fence_gate",
            props -> new LegacyFenceGateBlock(WoodType.CRIMSON, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.GRAVEL)
    );

    public static final DeferredBlock<Block> FIRERITE_WALL = registerBlock(
            "firerite_wall",
            WallBlock::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.GRAVEL)
    );

    public static final DeferredBlock<Block> FIRERITE_DOOR = registerBlock(
            "firerite_door",
            props -> new LegacyDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.GRAVEL).noOcclusion()
    );

    public static final DeferredBlock<Block> FIRERITE_TRAPDOOR = registerBlock(
            "firerite_trapdoor",
            props -> new LegacyTrapDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.GRAVEL).noOcclusion()
    );

    /**
     * Every blaze shaped variant repeats the constant light level of 8 from the full block. A
     * light setting on the base block does not pass on automatically, because each variant builds
     * its own Properties.
     */
    public static final DeferredBlock<Block> BLAZE_STAIRS = registerBlock(
            "blaze_stairs",
            props -> new StairBlock(BLAZE_BLOCK.get().defaultBlockState(), props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.METAL).lightLevel(state -> 8)
    );

    public static final DeferredBlock<Block> BLAZE_SLAB = registerBlock(
            "blaze_slab",
            SlabBlock::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.METAL).lightLevel(state -> 8)
    );

    public static final DeferredBlock<Block> BLAZE_BUTTON = registerBlock(
            "blaze_button",
            props -> new LegacyButtonBlock(BlockSetType.OAK, 20, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.METAL).lightLevel(state -> 8)
    );

    public static final DeferredBlock<Block> BLAZE_PRESSURE_PLATE = registerBlock(
            "blaze_pressure_plate",
            props -> new LegacyPressurePlateBlock(BlockSetType.OAK, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.METAL).lightLevel(state -> 8)
    );

    public static final DeferredBlock<Block> BLAZE_FENCE = registerBlock(
            "blaze_fence",
            FenceBlock::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.METAL).lightLevel(state -> 8)
    );

    public static final DeferredBlock<Block> BLAZE_FENCE_GATE = registerBlock(
            "blaze_fence_gate",
            props -> new LegacyFenceGateBlock(WoodType.CRIMSON, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.METAL).lightLevel(state -> 8)
    );

    public static final DeferredBlock<Block> BLAZE_WALL = registerBlock(
            "blaze_wall",
            WallBlock::new,
            copy(Blocks.IRON_BLOCK).sound(SoundType.METAL).lightLevel(state -> 8)
    );

    public static final DeferredBlock<Block> BLAZE_DOOR = registerBlock(
            "blaze_door",
            props -> new LegacyDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.METAL).lightLevel(state -> 8).noOcclusion()
    );

    public static final DeferredBlock<Block> BLAZE_TRAPDOOR = registerBlock(
            "blaze_trapdoor",
            props -> new LegacyTrapDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.IRON_BLOCK).sound(SoundType.METAL).lightLevel(state -> 8).noOcclusion()
    );

    /**
     * The emberstone shaped variants all copy stone with a stone sound, matching the full
     * emberstone block's properties.
     */
    public static final DeferredBlock<Block> EMBERSTONE_STAIRS = registerBlock(
            "emberstone_stairs",
            props -> new StairBlock(EMBERSTONE_BLOCK.get().defaultBlockState(), props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> EMBERSTONE_SLAB = registerBlock(
            "emberstone_slab",
            SlabBlock::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> EMBERSTONE_BUTTON = registerBlock(
            "emberstone_button",
            props -> new LegacyButtonBlock(BlockSetType.OAK, 20, props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> EMBERSTONE_PRESSURE_PLATE = registerBlock(
            "emberstone_pressure_plate",
            props -> new LegacyPressurePlateBlock(BlockSetType.OAK, props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> EMBERSTONE_FENCE = registerBlock(
            "emberstone_fence",
            FenceBlock::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> EMBERSTONE_FENCE_GATE = registerBlock(
            "emberstone_fence_gate",
            props -> new LegacyFenceGateBlock(WoodType.CRIMSON, props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> EMBERSTONE_WALL = registerBlock(
            "emberstone_wall",
            WallBlock::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> EMBERSTONE_DOOR = registerBlock(
            "emberstone_door",
            props -> new LegacyDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.STONE).sound(SoundType.STONE).noOcclusion()
    );

    public static final DeferredBlock<Block> EMBERSTONE_TRAPDOOR = registerBlock(
            "emberstone_trapdoor",
            props -> new LegacyTrapDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.STONE).sound(SoundType.STONE).noOcclusion()
    );

    /**
     * These variants copy bricks with the deepslate-bricks sound, the same pair used by the full
     * infernal bricks stone block.
     */
    public static final DeferredBlock<Block> INFERNAL_BRICKS_STONE_STAIRS = registerBlock(
            "infernal_bricks_stone_stairs",
            props -> new StairBlock(INFERNAL_BRICKS_STONE_BLOCK.get().defaultBlockState(), props),
            copy(Blocks.BRICKS).sound(SoundType.DEEPSLATE_BRICKS)
    );

    public static final DeferredBlock<Block> INFERNAL_BRICKS_STONE_SLAB = registerBlock(
            "infernal_bricks_stone_slab",
            SlabBlock::new,
            copy(Blocks.BRICKS).sound(SoundType.DEEPSLATE_BRICKS)
    );

    public static final DeferredBlock<Block> INFERNAL_BRICKS_STONE_BUTTON = registerBlock(
            "infernal_bricks_stone_button",
            props -> new LegacyButtonBlock(BlockSetType.OAK, 20, props),
            copy(Blocks.BRICKS).sound(SoundType.DEEPSLATE_BRICKS)
    );

    public static final DeferredBlock<Block> INFERNAL_BRICKS_STONE_PRESSURE_PLATE = registerBlock(
            "infernal_bricks_stone_pressure_plate",
            props -> new LegacyPressurePlateBlock(BlockSetType.OAK, props),
            copy(Blocks.BRICKS).sound(SoundType.DEEPSLATE_BRICKS)
    );

    public static final DeferredBlock<Block> INFERNAL_BRICKS_STONE_FENCE = registerBlock(
            "infernal_bricks_stone_fence",
            FenceBlock::new,
            copy(Blocks.BRICKS).sound(SoundType.DEEPSLATE_BRICKS)
    );

    public static final DeferredBlock<Block> INFERNAL_BRICKS_STONE_FENCE_GATE = registerBlock(
            "infernal_bricks_stone_fence_gate",
            props -> new LegacyFenceGateBlock(WoodType.CRIMSON, props),
            copy(Blocks.BRICKS).sound(SoundType.DEEPSLATE_BRICKS)
    );

    public static final DeferredBlock<Block> INFERNAL_BRICKS_STONE_WALL = registerBlock(
            "infernal_bricks_stone_wall",
            WallBlock::new,
            copy(Blocks.BRICKS).sound(SoundType.DEEPSLATE_BRICKS)
    );

    public static final DeferredBlock<Block> INFERNAL_BRICKS_STONE_DOOR = registerBlock(
            "infernal_bricks_stone_door",
            props -> new LegacyDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.BRICKS).sound(SoundType.DEEPSLATE_BRICKS).noOcclusion()
    );

    public static final DeferredBlock<Block> INFERNAL_BRICKS_STONE_TRAPDOOR = registerBlock(
            "infernal_bricks_stone_trapdoor",
            props -> new LegacyTrapDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.BRICKS).sound(SoundType.DEEPSLATE_BRICKS).noOcclusion()
    );

    /**
     * These variants copy the nether bricks, while the full molten bricks block copies the magma
     * block. The variants share only the nether-bricks sound with it.
     */
    public static final DeferredBlock<Block> MOLTEN_BRICKS_STAIRS = registerBlock(
            "molten_bricks_stairs",
            props -> new StairBlock(MOLTEN_BRICKS_BLOCK.get().defaultBlockState(), props),
            copy(Blocks.NETHER_BRICKS).sound(SoundType.NETHER_BRICKS)
    );

    public static final DeferredBlock<Block> MOLTEN_BRICKS_SLAB = registerBlock(
            "molten_bricks_slab",
            SlabBlock::new,
            copy(Blocks.NETHER_BRICKS).sound(SoundType.NETHER_BRICKS)
    );

    public static final DeferredBlock<Block> MOLTEN_BRICKS_BUTTON = registerBlock(
            "molten_bricks_button",
            props -> new LegacyButtonBlock(BlockSetType.OAK, 20, props),
            copy(Blocks.NETHER_BRICKS).sound(SoundType.NETHER_BRICKS)
    );

    public static final DeferredBlock<Block> MOLTEN_BRICKS_PRESSURE_PLATE = registerBlock(
            "molten_bricks_pressure_plate",
            props -> new LegacyPressurePlateBlock(BlockSetType.OAK, props),
            copy(Blocks.NETHER_BRICKS).sound(SoundType.NETHER_BRICKS)
    );

    public static final DeferredBlock<Block> MOLTEN_BRICKS_FENCE = registerBlock(
            "molten_bricks_fence",
            FenceBlock::new,
            copy(Blocks.NETHER_BRICKS).sound(SoundType.NETHER_BRICKS)
    );

    public static final DeferredBlock<Block> MOLTEN_BRICKS_FENCE_GATE = registerBlock(
            "molten_bricks_fence_gate",
            props -> new LegacyFenceGateBlock(WoodType.CRIMSON, props),
            copy(Blocks.NETHER_BRICKS).sound(SoundType.NETHER_BRICKS)
    );

    public static final DeferredBlock<Block> MOLTEN_BRICKS_WALL = registerBlock(
            "molten_bricks_wall",
            WallBlock::new,
            copy(Blocks.NETHER_BRICKS).sound(SoundType.NETHER_BRICKS)
    );

    public static final DeferredBlock<Block> MOLTEN_BRICKS_DOOR = registerBlock(
            "molten_bricks_door",
            props -> new LegacyDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.NETHER_BRICKS).sound(SoundType.NETHER_BRICKS).noOcclusion()
    );

    public static final DeferredBlock<Block> MOLTEN_BRICKS_TRAPDOOR = registerBlock(
            "molten_bricks_trapdoor",
            props -> new LegacyTrapDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.NETHER_BRICKS).sound(SoundType.NETHER_BRICKS).noOcclusion()
    );

    /**
     * Molten stone and infernal stone variants use the same stone copy as their full blocks.
     */
    public static final DeferredBlock<Block> MOLTEN_STONE_STAIRS = registerBlock(
            "molten_stone_stairs",
            props -> new StairBlock(MOLTEN_STONE_BLOCK.get().defaultBlockState(), props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> MOLTEN_STONE_SLAB = registerBlock(
            "molten_stone_slab",
            SlabBlock::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> MOLTEN_STONE_BUTTON = registerBlock(
            "molten_stone_button",
            props -> new LegacyButtonBlock(BlockSetType.OAK, 20, props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> MOLTEN_STONE_PRESSURE_PLATE = registerBlock(
            "molten_stone_pressure_plate",
            props -> new LegacyPressurePlateBlock(BlockSetType.OAK, props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> MOLTEN_STONE_FENCE = registerBlock(
            "molten_stone_fence",
            FenceBlock::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> MOLTEN_STONE_FENCE_GATE = registerBlock(
            "molten_stone_fence_gate",
            props -> new LegacyFenceGateBlock(WoodType.CRIMSON, props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> MOLTEN_STONE_WALL = registerBlock(
            "molten_stone_wall",
            WallBlock::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> MOLTEN_STONE_DOOR = registerBlock(
            "molten_stone_door",
            props -> new LegacyDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.STONE).sound(SoundType.STONE).noOcclusion()
    );

    public static final DeferredBlock<Block> MOLTEN_STONE_TRAPDOOR = registerBlock(
            "molten_stone_trapdoor",
            props -> new LegacyTrapDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.STONE).sound(SoundType.STONE).noOcclusion()
    );

    /**
     * The stairs read the infernal stone block's default state when the factory runs, which works
     * because that block is declared earlier.
     */
    public static final DeferredBlock<Block> INFERNAL_STONE_STAIRS = registerBlock(
            "infernal_stone_stairs",
            props -> new StairBlock(INFERNAL_STONE_BLOCK.get().defaultBlockState(), props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> INFERNAL_STONE_SLAB = registerBlock(
            "infernal_stone_slab",
            SlabBlock::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> INFERNAL_STONE_BUTTON = registerBlock(
            "infernal_stone_button",
            props -> new LegacyButtonBlock(BlockSetType.OAK, 20, props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> INFERNAL_STONE_PRESSURE_PLATE = registerBlock(
            "infernal_stone_pressure_plate",
            props -> new LegacyPressurePlateBlock(BlockSetType.OAK, props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> INFERNAL_STONE_FENCE = registerBlock(
            "infernal_stone_fence",
            FenceBlock::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> INFERNAL_STONE_FENCE_GATE = registerBlock(
            "infernal_stone_fence_gate",
            props -> new LegacyFenceGateBlock(WoodType.CRIMSON, props),
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> INFERNAL_STONE_WALL = registerBlock(
            "infernal_stone_wall",
            WallBlock::new,
            copy(Blocks.STONE).sound(SoundType.STONE)
    );

    public static final DeferredBlock<Block> INFERNAL_STONE_DOOR = registerBlock(
            "infernal_stone_door",
            props -> new LegacyDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.STONE).sound(SoundType.STONE).noOcclusion()
    );

    public static final DeferredBlock<Block> INFERNAL_STONE_TRAPDOOR = registerBlock(
            "infernal_stone_trapdoor",
            props -> new LegacyTrapDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.STONE).sound(SoundType.STONE).noOcclusion()
    );

    /**
     * The wooden shaped variants copy crimson planks without the strength(2.0F, 3.0F) override
     * that the planks block has, so they keep the crimson planks' own hardness.
     */
    public static final DeferredBlock<Block> INFERNO_ESSENCE_STAIRS = registerBlock(
            "inferno_essence_stairs",
            props -> new StairBlock(INFERNO_ESSENCE_PLANKS.get().defaultBlockState(), props),
            copy(Blocks.CRIMSON_PLANKS).sound(SoundType.NETHER_WOOD)
    );

    public static final DeferredBlock<Block> INFERNO_ESSENCE_SLAB = registerBlock(
            "inferno_essence_slab",
            SlabBlock::new,
            copy(Blocks.CRIMSON_PLANKS).sound(SoundType.NETHER_WOOD)
    );

    public static final DeferredBlock<Block> INFERNO_ESSENCE_BUTTON = registerBlock(
            "inferno_essence_button",
            props -> new LegacyButtonBlock(BlockSetType.OAK, 20, props),
            copy(Blocks.CRIMSON_PLANKS).sound(SoundType.NETHER_WOOD)
    );

    public static final DeferredBlock<Block> INFERNO_ESSENCE_PRESSURE_PLATE = registerBlock(
            "inferno_essence_pressure_plate",
            props -> new LegacyPressurePlateBlock(BlockSetType.OAK, props),
            copy(Blocks.CRIMSON_PLANKS).sound(SoundType.NETHER_WOOD)
    );

    public static final DeferredBlock<Block> INFERNO_ESSENCE_FENCE = registerBlock(
            "inferno_essence_fence",
            FenceBlock::new,
            copy(Blocks.CRIMSON_PLANKS).sound(SoundType.NETHER_WOOD)
    );

    public static final DeferredBlock<Block> INFERNO_ESSENCE_FENCE_GATE = registerBlock(
            "inferno_essence_fence_gate",
            props -> new LegacyFenceGateBlock(WoodType.CRIMSON, props),
            copy(Blocks.CRIMSON_PLANKS).sound(SoundType.NETHER_WOOD)
    );

    public static final DeferredBlock<Block> INFERNO_ESSENCE_WALL = registerBlock(
            "inferno_essence_wall",
            WallBlock::new,
            copy(Blocks.CRIMSON_PLANKS).sound(SoundType.NETHER_WOOD)
    );

    public static final DeferredBlock<Block> INFERNO_ESSENCE_DOOR = registerBlock(
            "inferno_essence_door",
            props -> new LegacyDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.CRIMSON_PLANKS).sound(SoundType.NETHER_WOOD).noOcclusion()
    );

    public static final DeferredBlock<Block> INFERNO_ESSENCE_TRAPDOOR = registerBlock(
            "inferno_essence_trapdoor",
            props -> new LegacyTrapDoorBlock(BlockSetType.OAK, props),
            copy(Blocks.CRIMSON_PLANKS).sound(SoundType.NETHER_WOOD).noOcclusion()
    );

    /**
     * Adds one entry to BLOCKS and returns its holder. The factory is stored and called later with
     * the properties, and the block it builds becomes the registered object. The bounded wildcard
     * lets any Block subclass constructor or lambda be passed, while every holder is typed as
     * DeferredBlock<Block>.
     */
    private static DeferredBlock<Block> registerBlock(
            String name,
            Function<BlockBehaviour.Properties, ? extends Block> blockFactory,
            BlockBehaviour.Properties properties
    ) {
        // The supplier returns the same Properties instance that was built during class
        // initialization. That instance is handed to the factory when registration runs, so it
        // must not be shared with or changed by another entry.
        return BLOCKS.registerBlock(name, blockFactory, () -> properties);
    }

    /**
     * Returns a fresh Properties object holding all of the source block's settings. Each call
     * builds a new object, so chaining setters on one copy never changes another block's
     * properties.
     */
    private static BlockBehaviour.Properties copy(Block sourceBlock) {
        return BlockBehaviour.Properties.ofFullCopy(sourceBlock);
    }

    /**
     * Attaching the register to the mod event bus is what makes it create and register the blocks
     * when the registry event fires. Calling this after that event has already fired would leave
     * every holder unresolved.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }

    /**
     * A private constructor stops instances from being made; the class is used only through its
     * static members.
     */
    private LegacyBlocks() {
    }
}
