/*
 * Declares this mod's block items, materials, tools, weapons, a shield and armor as deferred
 * entries on a single item register under the "infernum" namespace. Each static field holds a
 * handle whose factory lambda runs only when the game fires item registration, so every handle
 * stays unbound until then. Setup code must call register with the mod event bus once. That call
 * lets the factories run and the handles resolve. The two list methods read the bound handles back
 * in a fixed order, so they can only be called after registration has finished.
 */
package net.cytetor.infernum.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SnowballItem;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.equipment.ArmorType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.item.custom.legacy.LegacyCombatItem;
import net.cytetor.infernum.item.custom.legacy.LegacyStaffItem;
import net.cytetor.infernum.item.custom.legacy.NetherRubyItem;

/**
 * Holds only static state: the register and its handles are created once, when the class is first
 * loaded, and the private constructor keeps instances from being made.
 */
public final class LegacyItems {
    /**
     * This must stay the first field. Every initializer below calls registerItem on it during
     * class initialization, and Java rejects reading a static field by simple name before its
     * declaration. The string is the namespace of every id here, so an entry named "firerite"
     * becomes infernum:firerite.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("infernum");

    /**
     * Every block item follows this pattern: the register passes in a properties object already
     * tied to the item's id, and the lambda wraps the LegacyBlocks handle in a BlockItem. The
     * block's get() sits inside the lambda, so it runs during item registration, after the block
     * registry is filled. Calling it at class load would throw, because the block handle is not
     * bound yet.
     */
    public static final DeferredItem<Item> NETHER_RUBY_BLOCK = ITEMS.registerItem("nether_ruby_block", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_BLOCK.get(), props.useBlockDescriptionPrefix()));
    /**
     * useBlockDescriptionPrefix makes the item take its display name from the block's translation
     * key (block.infernum.raw_nether_ruby_block) rather than an item key. As a result, one
     * language entry names both the placed block and the held stack.
     */
    public static final DeferredItem<Item> RAW_NETHER_RUBY_BLOCK = ITEMS.registerItem("raw_nether_ruby_block", props -> new BlockItem(LegacyBlocks.RAW_NETHER_RUBY_BLOCK.get(), props.useBlockDescriptionPrefix()));
    /**
     * The id string is what saved worlds and inventories store for this item. Renaming it leaves
     * existing stacks pointing at an id that no longer exists, while renaming only the Java field
     * changes nothing in saves.
     */
    public static final DeferredItem<Item> NETHER_RUBY_ORE = ITEMS.registerItem("nether_ruby_ore", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_ORE.get(), props.useBlockDescriptionPrefix()));
    /**
     * Each name passed to registerItem must be unique in this register. A second registration
     * under the same name makes the register throw when the entry is added, which happens while
     * this class is being initialized.
     */
    public static final DeferredItem<Item> DEEPSLATE_NETHER_RUBY_ORE = ITEMS.registerItem("deepslate_nether_ruby_ore", props -> new BlockItem(LegacyBlocks.DEEPSLATE_NETHER_RUBY_ORE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> FIRERITE_BLOCK = ITEMS.registerItem("firerite_block", props -> new BlockItem(LegacyBlocks.FIRERITE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> RAW_FIRERITE_BLOCK = ITEMS.registerItem("raw_firerite_block", props -> new BlockItem(LegacyBlocks.RAW_FIRERITE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    /**
     * Ores get the same plain BlockItem as storage blocks. What an ore yields when mined is not
     * configured on this item; the item only matters when the ore block itself is held or placed.
     */
    public static final DeferredItem<Item> FIRERITE_ORE = ITEMS.registerItem("firerite_ore", props -> new BlockItem(LegacyBlocks.FIRERITE_ORE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> DEEPSLATE_FIRERITE_ORE = ITEMS.registerItem("deepslate_firerite_ore", props -> new BlockItem(LegacyBlocks.DEEPSLATE_FIRERITE_ORE.get(), props.useBlockDescriptionPrefix()));
    /**
     * Field names, id strings and LegacyBlocks handles are paired by hand rather than derived from
     * one another. A new entry must keep all three in step, because a mismatch still compiles and
     * registers under the wrong name.
     */
    public static final DeferredItem<Item> BLAZE_BLOCK = ITEMS.registerItem("blaze_block", props -> new BlockItem(LegacyBlocks.BLAZE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> BLAZE_STONE_BLOCK = ITEMS.registerItem("blaze_stone_block", props -> new BlockItem(LegacyBlocks.BLAZE_STONE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> EMBERSTONE_BLOCK = ITEMS.registerItem("emberstone_block", props -> new BlockItem(LegacyBlocks.EMBERSTONE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> RAW_EMBERSTONE_BLOCK = ITEMS.registerItem("raw_emberstone_block", props -> new BlockItem(LegacyBlocks.RAW_EMBERSTONE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_BRICKS_STONE_BLOCK = ITEMS.registerItem("infernal_bricks_stone_block", props -> new BlockItem(LegacyBlocks.INFERNAL_BRICKS_STONE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_STONE_BLOCK = ITEMS.registerItem("infernal_stone_block", props -> new BlockItem(LegacyBlocks.INFERNAL_STONE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_BRICKS_BLOCK = ITEMS.registerItem("molten_bricks_block", props -> new BlockItem(LegacyBlocks.MOLTEN_BRICKS_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_GRANITE_BLOCK = ITEMS.registerItem("molten_granite_block", props -> new BlockItem(LegacyBlocks.MOLTEN_GRANITE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_STONE_BLOCK = ITEMS.registerItem("molten_stone_block", props -> new BlockItem(LegacyBlocks.MOLTEN_STONE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> ASH_BLOCK = ITEMS.registerItem("ash_block", props -> new BlockItem(LegacyBlocks.ASH_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> ABYSSIUM_STONE_BLOCK = ITEMS.registerItem("abyssium_stone_block", props -> new BlockItem(LegacyBlocks.ABYSSIUM_STONE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_RUNE_BLOCK = ITEMS.registerItem("infernal_rune_block", props -> new BlockItem(LegacyBlocks.INFERNAL_RUNE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> CHARRED_WOOL_BLOCK = ITEMS.registerItem("charred_wool_block", props -> new BlockItem(LegacyBlocks.CHARRED_WOOL_BLOCK.get(), props.useBlockDescriptionPrefix()));
    /**
     * A plain BlockItem only places its block. Any interaction the forge block offers once placed
     * is defined by the block, since this item adds no behaviour of its own.
     */
    public static final DeferredItem<Item> INFERNAL_FORGE_BLOCK = ITEMS.registerItem("infernal_forge_block", props -> new BlockItem(LegacyBlocks.INFERNAL_FORGE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> ROYAL_FIRE_BLOCK = ITEMS.registerItem("royal_fire_block", props -> new BlockItem(LegacyBlocks.ROYAL_FIRE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_OBSIDIAN_BLOCK = ITEMS.registerItem("infernal_obsidian_block", props -> new BlockItem(LegacyBlocks.INFERNAL_OBSIDIAN_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_EYE_STATUE_BLOCK = ITEMS.registerItem("infernal_eye_statue_block", props -> new BlockItem(LegacyBlocks.INFERNAL_EYE_STATUE_BLOCK.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> EMBERSTONE_ORE = ITEMS.registerItem("emberstone_ore", props -> new BlockItem(LegacyBlocks.EMBERSTONE_ORE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> NETHER_PYROCLAST_ORE = ITEMS.registerItem("nether_pyroclast_ore", props -> new BlockItem(LegacyBlocks.NETHER_PYROCLAST_ORE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> STONE_INFERNIUM_ORE = ITEMS.registerItem("stone_infernium_ore", props -> new BlockItem(LegacyBlocks.STONE_INFERNIUM_ORE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> DEEPSLATE_CINDERSTONE_ORE = ITEMS.registerItem("deepslate_cinderstone_ore", props -> new BlockItem(LegacyBlocks.DEEPSLATE_CINDERSTONE_ORE.get(), props.useBlockDescriptionPrefix()));
    /**
     * Plants, logs, leaves and the sapling below use the same plain BlockItem as the stone blocks.
     * Any rule about where they may be placed has to come from their block classes, because the
     * item adds none.
     */
    public static final DeferredItem<Item> BLAZEBLOOM = ITEMS.registerItem("blazebloom", props -> new BlockItem(LegacyBlocks.BLAZEBLOOM.get(), props.useBlockDescriptionPrefix()));
    /**
     * Log, wood and their stripped forms are four separate entries with four separate ids. Any
     * link between them, such as turning one into another, lives on the blocks and not on these
     * items.
     */
    public static final DeferredItem<Item> INFERNO_ESSENCE_LOG = ITEMS.registerItem("inferno_essence_log", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_LOG.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNO_ESSENCE_WOOD = ITEMS.registerItem("inferno_essence_wood", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_WOOD.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> STRIPPED_INFERNO_ESSENCE_LOG = ITEMS.registerItem("stripped_inferno_essence_log", props -> new BlockItem(LegacyBlocks.STRIPPED_INFERNO_ESSENCE_LOG.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> STRIPPED_INFERNO_ESSENCE_WOOD = ITEMS.registerItem("stripped_inferno_essence_wood", props -> new BlockItem(LegacyBlocks.STRIPPED_INFERNO_ESSENCE_WOOD.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNO_ESSENCE_PLANKS = ITEMS.registerItem("inferno_essence_planks", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_PLANKS.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNO_ESSENCE_LEAVES = ITEMS.registerItem("inferno_essence_leaves", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_LEAVES.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNO_ESSENCE_SAPLING = ITEMS.registerItem("inferno_essence_sapling", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_SAPLING.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_GRASS_BLOCK = ITEMS.registerItem("infernal_grass_block", props -> new BlockItem(LegacyBlocks.INFERNAL_GRASS_BLOCK.get(), props.useBlockDescriptionPrefix()));
    /**
     * The lambda parameter is the properties object the register has already bound to
     * "infernal_dirt_block". It must be the one handed to BlockItem, because a freshly built
     * Item.Properties would carry no id and item construction would fail.
     */
    public static final DeferredItem<Item> INFERNAL_DIRT_BLOCK  = ITEMS.registerItem("infernal_dirt_block", props-> new BlockItem(LegacyBlocks.INFERNAL_DIRT_BLOCK.get(), props.useBlockDescriptionPrefix()));
    /**
     * The shaped variants of the nether ruby block start here, in a fixed order: stairs, slab,
     * button, pressure plate, fence, fence gate, wall, door and trapdoor. Each one wraps the
     * LegacyBlocks entry of the same name.
     */
    public static final DeferredItem<Item> NETHER_RUBY_STAIRS = ITEMS.registerItem("nether_ruby_stairs", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_STAIRS.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> NETHER_RUBY_SLAB = ITEMS.registerItem("nether_ruby_slab", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_SLAB.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> NETHER_RUBY_BUTTON = ITEMS.registerItem("nether_ruby_button", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_BUTTON.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> NETHER_RUBY_PRESSURE_PLATE = ITEMS.registerItem("nether_ruby_pressure_plate", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_PRESSURE_PLATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> NETHER_RUBY_FENCE = ITEMS.registerItem("nether_ruby_fence", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_FENCE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> NETHER_RUBY_FENCE_GATE = ITEMS.registerItem("nether_ruby_fence_gate", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_FENCE_GATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> NETHER_RUBY_WALL = ITEMS.registerItem("nether_ruby_wall", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_WALL.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> NETHER_RUBY_DOOR = ITEMS.registerItem("nether_ruby_door", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_DOOR.get(), props.useBlockDescriptionPrefix()));
    /**
     * This is the last entry before the region markers. Those markers are editor folding comments
     * with no runtime effect, so entries may move between them freely as long as blockItems is
     * kept in step.
     */
    public static final DeferredItem<Item> NETHER_RUBY_TRAPDOOR = ITEMS.registerItem("nether_ruby_trapdoor", props -> new BlockItem(LegacyBlocks.NETHER_RUBY_TRAPDOOR.get(), props.useBlockDescriptionPrefix()));
// region Firerite Family
    public static final DeferredItem<Item> FIRERITE_STAIRS = ITEMS.registerItem("firerite_stairs", props -> new BlockItem(LegacyBlocks.FIRERITE_STAIRS.get(), props.useBlockDescriptionPrefix()));
    /**
     * The firerite shapes repeat the nine-variant order used for nether ruby, and blockItems lists
     * them in the same order. A variant added here also needs a matching get() there; otherwise it
     * is registered but missing from that list.
     */
    public static final DeferredItem<Item> FIRERITE_SLAB = ITEMS.registerItem("firerite_slab", props -> new BlockItem(LegacyBlocks.FIRERITE_SLAB.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> FIRERITE_BUTTON = ITEMS.registerItem("firerite_button", props -> new BlockItem(LegacyBlocks.FIRERITE_BUTTON.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> FIRERITE_PRESSURE_PLATE = ITEMS.registerItem("firerite_pressure_plate", props -> new BlockItem(LegacyBlocks.FIRERITE_PRESSURE_PLATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> FIRERITE_FENCE = ITEMS.registerItem("firerite_fence", props -> new BlockItem(LegacyBlocks.FIRERITE_FENCE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> FIRERITE_FENCE_GATE = ITEMS.registerItem("firerite_fence_gate", props -> new BlockItem(LegacyBlocks.FIRERITE_FENCE_GATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> FIRERITE_WALL = ITEMS.registerItem("firerite_wall", props -> new BlockItem(LegacyBlocks.FIRERITE_WALL.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> FIRERITE_DOOR = ITEMS.registerItem("firerite_door", props -> new BlockItem(LegacyBlocks.FIRERITE_DOOR.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> FIRERITE_TRAPDOOR = ITEMS.registerItem("firerite_trapdoor", props -> new BlockItem(LegacyBlocks.FIRERITE_TRAPDOOR.get(), props.useBlockDescriptionPrefix()));
//endregion

// region Blaze Family
    public static final DeferredItem<Item> BLAZE_STAIRS = ITEMS.registerItem("blaze_stairs", props -> new BlockItem(LegacyBlocks.BLAZE_STAIRS.get(), props.useBlockDescriptionPrefix()));
    /**
     * The blaze family comes between firerite and emberstone, both here and in blockItems. Keeping
     * the two orders identical makes the list easy to check against this file, though nothing at
     * runtime depends on the match.
     */
    public static final DeferredItem<Item> BLAZE_SLAB = ITEMS.registerItem("blaze_slab", props -> new BlockItem(LegacyBlocks.BLAZE_SLAB.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> BLAZE_BUTTON = ITEMS.registerItem("blaze_button", props -> new BlockItem(LegacyBlocks.BLAZE_BUTTON.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> BLAZE_PRESSURE_PLATE = ITEMS.registerItem("blaze_pressure_plate", props -> new BlockItem(LegacyBlocks.BLAZE_PRESSURE_PLATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> BLAZE_FENCE = ITEMS.registerItem("blaze_fence", props -> new BlockItem(LegacyBlocks.BLAZE_FENCE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> BLAZE_FENCE_GATE = ITEMS.registerItem("blaze_fence_gate", props -> new BlockItem(LegacyBlocks.BLAZE_FENCE_GATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> BLAZE_WALL = ITEMS.registerItem("blaze_wall", props -> new BlockItem(LegacyBlocks.BLAZE_WALL.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> BLAZE_DOOR = ITEMS.registerItem("blaze_door", props -> new BlockItem(LegacyBlocks.BLAZE_DOOR.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> BLAZE_TRAPDOOR = ITEMS.registerItem("blaze_trapdoor", props -> new BlockItem(LegacyBlocks.BLAZE_TRAPDOOR.get(), props.useBlockDescriptionPrefix()));
// endregion

// region Emberstone family
    public static final DeferredItem<Item> EMBERSTONE_STAIRS = ITEMS.registerItem("emberstone_stairs", props -> new BlockItem(LegacyBlocks.EMBERSTONE_STAIRS.get(), props.useBlockDescriptionPrefix()));
    /**
     * Emberstone appears both as a block family here and as a material with tools and armor
     * further down. The suffixes, such as emberstone_slab against emberstone, keep those ids
     * distinct in the one register.
     */
    public static final DeferredItem<Item> EMBERSTONE_SLAB = ITEMS.registerItem("emberstone_slab", props -> new BlockItem(LegacyBlocks.EMBERSTONE_SLAB.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> EMBERSTONE_BUTTON = ITEMS.registerItem("emberstone_button", props -> new BlockItem(LegacyBlocks.EMBERSTONE_BUTTON.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> EMBERSTONE_PRESSURE_PLATE = ITEMS.registerItem("emberstone_pressure_plate", props -> new BlockItem(LegacyBlocks.EMBERSTONE_PRESSURE_PLATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> EMBERSTONE_FENCE = ITEMS.registerItem("emberstone_fence", props -> new BlockItem(LegacyBlocks.EMBERSTONE_FENCE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> EMBERSTONE_FENCE_GATE = ITEMS.registerItem("emberstone_fence_gate", props -> new BlockItem(LegacyBlocks.EMBERSTONE_FENCE_GATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> EMBERSTONE_WALL = ITEMS.registerItem("emberstone_wall", props -> new BlockItem(LegacyBlocks.EMBERSTONE_WALL.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> EMBERSTONE_DOOR = ITEMS.registerItem("emberstone_door", props -> new BlockItem(LegacyBlocks.EMBERSTONE_DOOR.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> EMBERSTONE_TRAPDOOR = ITEMS.registerItem("emberstone_trapdoor", props -> new BlockItem(LegacyBlocks.EMBERSTONE_TRAPDOOR.get(), props.useBlockDescriptionPrefix()));
// endregion

// region Infernal Bricks Stone family
    public static final DeferredItem<Item> INFERNAL_BRICKS_STONE_STAIRS = ITEMS.registerItem("infernal_bricks_stone_stairs", props -> new BlockItem(LegacyBlocks.INFERNAL_BRICKS_STONE_STAIRS.get(), props.useBlockDescriptionPrefix()));
    /**
     * Field names in this family mirror their ids in upper case, for example
     * infernal_bricks_stone_pressure_plate as INFERNAL_BRICKS_STONE_PRESSURE_PLATE. That mirroring
     * is the only thing that makes a mismatched pair easy to spot.
     */
    public static final DeferredItem<Item> INFERNAL_BRICKS_STONE_SLAB = ITEMS.registerItem("infernal_bricks_stone_slab", props -> new BlockItem(LegacyBlocks.INFERNAL_BRICKS_STONE_SLAB.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_BRICKS_STONE_BUTTON = ITEMS.registerItem("infernal_bricks_stone_button", props -> new BlockItem(LegacyBlocks.INFERNAL_BRICKS_STONE_BUTTON.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_BRICKS_STONE_PRESSURE_PLATE = ITEMS.registerItem("infernal_bricks_stone_pressure_plate", props -> new BlockItem(LegacyBlocks.INFERNAL_BRICKS_STONE_PRESSURE_PLATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_BRICKS_STONE_FENCE = ITEMS.registerItem("infernal_bricks_stone_fence", props -> new BlockItem(LegacyBlocks.INFERNAL_BRICKS_STONE_FENCE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_BRICKS_STONE_FENCE_GATE = ITEMS.registerItem("infernal_bricks_stone_fence_gate", props -> new BlockItem(LegacyBlocks.INFERNAL_BRICKS_STONE_FENCE_GATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_BRICKS_STONE_WALL = ITEMS.registerItem("infernal_bricks_stone_wall", props -> new BlockItem(LegacyBlocks.INFERNAL_BRICKS_STONE_WALL.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_BRICKS_STONE_DOOR = ITEMS.registerItem("infernal_bricks_stone_door", props -> new BlockItem(LegacyBlocks.INFERNAL_BRICKS_STONE_DOOR.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_BRICKS_STONE_TRAPDOOR = ITEMS.registerItem("infernal_bricks_stone_trapdoor", props -> new BlockItem(LegacyBlocks.INFERNAL_BRICKS_STONE_TRAPDOOR.get(), props.useBlockDescriptionPrefix()));
//endregion

// region MOLTEN BRICKS Stone family
    public static final DeferredItem<Item> MOLTEN_BRICKS_STAIRS = ITEMS.registerItem("molten_bricks_stairs", props -> new BlockItem(LegacyBlocks.MOLTEN_BRICKS_STAIRS.get(), props.useBlockDescriptionPrefix()));
    /**
     * These ids follow the block handle names, molten_bricks_*, not the wording of the region
     * label above. The label text has no effect on either the ids or the handles.
     */
    public static final DeferredItem<Item> MOLTEN_BRICKS_SLAB = ITEMS.registerItem("molten_bricks_slab", props -> new BlockItem(LegacyBlocks.MOLTEN_BRICKS_SLAB.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_BRICKS_BUTTON = ITEMS.registerItem("molten_bricks_button", props -> new BlockItem(LegacyBlocks.MOLTEN_BRICKS_BUTTON.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_BRICKS_PRESSURE_PLATE = ITEMS.registerItem("molten_bricks_pressure_plate", props -> new BlockItem(LegacyBlocks.MOLTEN_BRICKS_PRESSURE_PLATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_BRICKS_FENCE = ITEMS.registerItem("molten_bricks_fence", props -> new BlockItem(LegacyBlocks.MOLTEN_BRICKS_FENCE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_BRICKS_FENCE_GATE = ITEMS.registerItem("molten_bricks_fence_gate", props -> new BlockItem(LegacyBlocks.MOLTEN_BRICKS_FENCE_GATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_BRICKS_WALL = ITEMS.registerItem("molten_bricks_wall", props -> new BlockItem(LegacyBlocks.MOLTEN_BRICKS_WALL.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_BRICKS_DOOR = ITEMS.registerItem("molten_bricks_door", props -> new BlockItem(LegacyBlocks.MOLTEN_BRICKS_DOOR.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_BRICKS_TRAPDOOR = ITEMS.registerItem("molten_bricks_trapdoor", props -> new BlockItem(LegacyBlocks.MOLTEN_BRICKS_TRAPDOOR.get(), props.useBlockDescriptionPrefix()));
// endregion

// region MOLTEN STONE family
    public static final DeferredItem<Item> MOLTEN_STONE_STAIRS = ITEMS.registerItem("molten_stone_stairs", props -> new BlockItem(LegacyBlocks.MOLTEN_STONE_STAIRS.get(), props.useBlockDescriptionPrefix()));
    /**
     * The molten stone shapes wrap the MOLTEN_STONE_* handles. The separate MOLTEN_GRANITE_BLOCK
     * registered earlier has no shaped variants in this file.
     */
    public static final DeferredItem<Item> MOLTEN_STONE_SLAB = ITEMS.registerItem("molten_stone_slab", props -> new BlockItem(LegacyBlocks.MOLTEN_STONE_SLAB.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_STONE_BUTTON = ITEMS.registerItem("molten_stone_button", props -> new BlockItem(LegacyBlocks.MOLTEN_STONE_BUTTON.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_STONE_PRESSURE_PLATE = ITEMS.registerItem("molten_stone_pressure_plate", props -> new BlockItem(LegacyBlocks.MOLTEN_STONE_PRESSURE_PLATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_STONE_FENCE = ITEMS.registerItem("molten_stone_fence", props -> new BlockItem(LegacyBlocks.MOLTEN_STONE_FENCE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_STONE_FENCE_GATE = ITEMS.registerItem("molten_stone_fence_gate", props -> new BlockItem(LegacyBlocks.MOLTEN_STONE_FENCE_GATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_STONE_WALL = ITEMS.registerItem("molten_stone_wall", props -> new BlockItem(LegacyBlocks.MOLTEN_STONE_WALL.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_STONE_DOOR = ITEMS.registerItem("molten_stone_door", props -> new BlockItem(LegacyBlocks.MOLTEN_STONE_DOOR.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> MOLTEN_STONE_TRAPDOOR = ITEMS.registerItem("molten_stone_trapdoor", props -> new BlockItem(LegacyBlocks.MOLTEN_STONE_TRAPDOOR.get(), props.useBlockDescriptionPrefix()));
// endregion

// region INFERNAL STONE family
    public static final DeferredItem<Item> INFERNAL_STONE_STAIRS = ITEMS.registerItem("infernal_stone_stairs", props -> new BlockItem(LegacyBlocks.INFERNAL_STONE_STAIRS.get(), props.useBlockDescriptionPrefix()));
    /**
     * The infernal stone shapes pair with INFERNAL_STONE_BLOCK above, not with
     * INFERNAL_BRICKS_STONE_BLOCK, which has its own family. Swapping the two handle names would
     * compile but place the wrong block.
     */
    public static final DeferredItem<Item> INFERNAL_STONE_SLAB = ITEMS.registerItem("infernal_stone_slab", props -> new BlockItem(LegacyBlocks.INFERNAL_STONE_SLAB.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_STONE_BUTTON = ITEMS.registerItem("infernal_stone_button", props -> new BlockItem(LegacyBlocks.INFERNAL_STONE_BUTTON.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_STONE_PRESSURE_PLATE = ITEMS.registerItem("infernal_stone_pressure_plate", props -> new BlockItem(LegacyBlocks.INFERNAL_STONE_PRESSURE_PLATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_STONE_FENCE = ITEMS.registerItem("infernal_stone_fence", props -> new BlockItem(LegacyBlocks.INFERNAL_STONE_FENCE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_STONE_FENCE_GATE = ITEMS.registerItem("infernal_stone_fence_gate", props -> new BlockItem(LegacyBlocks.INFERNAL_STONE_FENCE_GATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_STONE_WALL = ITEMS.registerItem("infernal_stone_wall", props -> new BlockItem(LegacyBlocks.INFERNAL_STONE_WALL.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_STONE_DOOR = ITEMS.registerItem("infernal_stone_door", props -> new BlockItem(LegacyBlocks.INFERNAL_STONE_DOOR.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNAL_STONE_TRAPDOOR = ITEMS.registerItem("infernal_stone_trapdoor", props -> new BlockItem(LegacyBlocks.INFERNAL_STONE_TRAPDOOR.get(), props.useBlockDescriptionPrefix()));
// endregion

// region INFERNO_ESSENCE family
    public static final DeferredItem<Item> INFERNO_ESSENCE_STAIRS = ITEMS.registerItem("inferno_essence_stairs", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_STAIRS.get(), props.useBlockDescriptionPrefix()));
    /**
     * Whether a button or pressure plate here reacts like wood or like stone is decided by the
     * block definitions. Nothing set on these items affects it.
     */
    public static final DeferredItem<Item> INFERNO_ESSENCE_SLAB = ITEMS.registerItem("inferno_essence_slab", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_SLAB.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNO_ESSENCE_BUTTON = ITEMS.registerItem("inferno_essence_button", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_BUTTON.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNO_ESSENCE_PRESSURE_PLATE = ITEMS.registerItem("inferno_essence_pressure_plate", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_PRESSURE_PLATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNO_ESSENCE_FENCE = ITEMS.registerItem("inferno_essence_fence", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_FENCE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNO_ESSENCE_FENCE_GATE = ITEMS.registerItem("inferno_essence_fence_gate", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_FENCE_GATE.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNO_ESSENCE_WALL = ITEMS.registerItem("inferno_essence_wall", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_WALL.get(), props.useBlockDescriptionPrefix()));
    public static final DeferredItem<Item> INFERNO_ESSENCE_DOOR = ITEMS.registerItem("inferno_essence_door", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_DOOR.get(), props.useBlockDescriptionPrefix()));
    /**
     * This is the last block item. It is also the last element of blockItems, which keeps that
     * list aligned with the declaration order.
     */
    public static final DeferredItem<Item> INFERNO_ESSENCE_TRAPDOOR = ITEMS.registerItem("inferno_essence_trapdoor", props -> new BlockItem(LegacyBlocks.INFERNO_ESSENCE_TRAPDOOR.get(), props.useBlockDescriptionPrefix()));
// endregion

//endregion BLOCKS

// region ITEMS
    public static final DeferredItem<Item> RAW_NETHER_RUBY = ITEMS.registerItem("raw_nether_ruby", props -> new Item(props.fireResistant()));
    /**
     * Material items set only fireResistant, so a dropped stack survives fire and lava. Everything
     * else stays at the Item defaults, including a stack size of 64.
     */
    public static final DeferredItem<Item> FIRERITE = ITEMS.registerItem("firerite", props -> new Item(props.fireResistant()));
    public static final DeferredItem<Item> RAW_FIRERITE = ITEMS.registerItem("raw_firerite", props -> new Item(props.fireResistant()));
    public static final DeferredItem<Item> INFERNIUM = ITEMS.registerItem("infernium", props -> new Item(props.fireResistant()));
    public static final DeferredItem<Item> RAW_INFERNIUM = ITEMS.registerItem("raw_infernium", props -> new Item(props.fireResistant()));
    public static final DeferredItem<Item> PYROCLAST = ITEMS.registerItem("pyroclast", props -> new Item(props.fireResistant()));
    public static final DeferredItem<Item> RAW_PYROCLAST = ITEMS.registerItem("raw_pyroclast", props -> new Item(props.fireResistant()));
    public static final DeferredItem<Item> RAW_CINDERSTONE = ITEMS.registerItem("raw_cinderstone", props -> new Item(props.fireResistant()));
    public static final DeferredItem<Item> CINDERSTONE = ITEMS.registerItem("cinderstone", props -> new Item(props.fireResistant()));
    public static final DeferredItem<Item> RAW_EMBERSTONE = ITEMS.registerItem("raw_emberstone", props -> new Item(props.fireResistant()));
    public static final DeferredItem<Item> EMBERSTONE = ITEMS.registerItem("emberstone", props -> new Item(props.fireResistant()));
    /**
     * stacksTo(16) caps a slot at 16 blaze hearts. Picking up a 17th starts a new stack instead of
     * overfilling this one.
     */
    public static final DeferredItem<Item> BLAZE_HEART = ITEMS.registerItem("blaze_heart", props -> new Item(props.fireResistant().stacksTo(16)));
    /**
     * stacksTo(1) makes each echo take a whole slot. EPIC rarity shows its name in light purple,
     * the colour the game uses for that rarity.
     */
    public static final DeferredItem<Item> ECHO_OF_DAMNATION = ITEMS.registerItem("echo_of_damnation", props -> new Item(props.fireResistant().stacksTo(1).rarity(Rarity.EPIC)));
    public static final DeferredItem<Item> INFERNUM_BONE = ITEMS.registerItem("infernum_bone", props -> new Item(props.fireResistant()));
    public static final DeferredItem<Item> CURSED_FLINT = ITEMS.registerItem("cursed_flint", props -> new Item(props.fireResistant()));
    /**
     * This entry is built as a NetherRubyItem instead of a plain Item, so any behaviour beyond a
     * material comes from that class. The properties it receives still carry fire resistance and
     * this entry's id.
     */
    public static final DeferredItem<Item> NETHER_RUBY = ITEMS.registerItem("nether_ruby", props -> new NetherRubyItem(props.fireResistant()));
    /**
     * A SnowballItem. Using it throws one ash dust from the held stack as a snowball projectile
     * and consumes it outside creative mode. The projectile is built from the held stack, so in
     * flight it shows this item.
     */
    public static final DeferredItem<Item> ASH_DUST = ITEMS.registerItem("ash_dust", props -> new SnowballItem(props.fireResistant()));
    /**
     * durability(2500) gives 2500 points of wear before the staff breaks and also limits the stack
     * to one, since damageable items cannot stack. UNCOMMON rarity colours the name yellow.
     */
    public static final DeferredItem<Item> INFERNUM_STAFF = ITEMS.registerItem("infernum_staff", props -> new LegacyStaffItem(props.fireResistant().durability(2500).rarity(Rarity.UNCOMMON)));
    /**
     * Built with pickaxe(), so it mines with the pickaxe tag at the FIRERITE material's speed. It
     * adds 8.0 attack damage on top of that material's bonus and uses a speed modifier of -2.3,
     * giving 4.0 - 2.3 = 1.7 attacks per second.
     */
    public static final DeferredItem<Item> INFERNUM_PAXEL = ITEMS.registerItem("infernum_paxel", props -> new Item(props.fireResistant().pickaxe(LegacyToolMaterials.FIRERITE, 8.0F, -2.3F).rarity(Rarity.UNCOMMON)));
    /**
     * The dagger takes NETHER_RUBY sword stats: 9.0 damage over the material bonus and 4.0 - 2.2 =
     * 1.8 attacks per second. It passes the WEAKENING_DAGGER effect and a false flag to
     * LegacyCombatItem; what that flag controls is decided inside that class.
     */
    public static final DeferredItem<Item> INFERNUM_DAGGER = ITEMS.registerItem("infernum_dagger", props -> new LegacyCombatItem(LegacyCombatItem.Effect.WEAKENING_DAGGER, false, props.fireResistant().sword(LegacyToolMaterials.NETHER_RUBY, 9.0F, -2.2F)));
    /**
     * The sword properties are applied before LegacyCombatItem is constructed, so the item arrives
     * with its damage and speed already set: 20.0 over the FIRERITE bonus, shown as 21 plus that
     * bonus, at 1.7 attacks per second. The effect and the true flag are the class's own
     * additions.
     */
    public static final DeferredItem<Item> INFERNUM_SWORD = ITEMS.registerItem("infernum_sword", props -> new LegacyCombatItem(LegacyCombatItem.Effect.INFERNUM_SWORD, true, props.fireResistant().sword(LegacyToolMaterials.FIRERITE, 20.0F, -2.3F).rarity(Rarity.UNCOMMON)));
    /**
     * Uses the ABYSSAL effect on FIRERITE sword stats: 17.0 damage over the bonus at 4.0 - 2.2 =
     * 1.8 attacks per second. RARE rarity shows the name in aqua.
     */
    public static final DeferredItem<Item> ABYSSAL_BLADE = ITEMS.registerItem("abyssal_blade", props -> new LegacyCombatItem(LegacyCombatItem.Effect.ABYSSAL, true, props.fireResistant().sword(LegacyToolMaterials.FIRERITE, 17.0F, -2.2F).rarity(Rarity.RARE)));
    /**
     * At 7.0 over the FIRERITE bonus, this has the smallest damage argument of the combat items
     * above, with the same 1.8 attacks per second as the dagger.
     */
    public static final DeferredItem<Item> INFERNO_FANG = ITEMS.registerItem("inferno_fang", props -> new LegacyCombatItem(LegacyCombatItem.Effect.INFERNO_FANG, true, props.fireResistant().sword(LegacyToolMaterials.FIRERITE, 7.0F, -2.2F).rarity(Rarity.UNCOMMON)));
    /**
     * BLOCKS_ATTACKS is a delayed component because the bypass tag can only be looked up once
     * registries exist, and getOrThrow fails if that tag is absent. Blocking starts 0.25 s, or 5
     * ticks, after the shield is raised. The single reduction covers every damage type within 90
     * degrees of facing and removes 0 + 1.0 × damage, so an 8-point hit is fully blocked. Hits
     * under 3 cost no durability; a 5-point hit costs floor(1 + 1.0 × 5) = 6 of the 672 points.
     */
    public static final DeferredItem<Item> INFERNO_SHIELD = ITEMS.registerItem("inferno_shield", props ->new ShieldItem(props.fireResistant().durability(672).delayedComponent(DataComponents.BLOCKS_ATTACKS, ctx -> new BlocksAttacks(0.25F, 1.0F, List.of(new BlocksAttacks.DamageReduction(90.0F, Optional.empty(), 0.0F, 1.0F)), new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F), Optional.of(ctx.getOrThrow(DamageTypeTags.BYPASSES_SHIELD)), Optional.of(SoundEvents.SHIELD_BLOCK), Optional.of(SoundEvents.SHIELD_BREAK))).component(DataComponents.BREAK_SOUND, SoundEvents.SHIELD_BREAK)));
    /**
     * Pickaxe damage is 3.0 over the NETHER_RUBY bonus, with 4.0 - 2.8 = 1.2 attacks per second.
     * Mining speed and which blocks drop loot come from the material.
     */
    public static final DeferredItem<Item> NETHER_RUBY_PICKAXE = ITEMS.registerItem("nether_ruby_pickaxe", props -> new Item(props.fireResistant().pickaxe(LegacyToolMaterials.NETHER_RUBY, 3.0F, -2.8F)));
    /**
     * Axes trade speed for damage: 9.0 over the bonus at 4.0 - 3.0 = 1.0 attack per second.
     */
    public static final DeferredItem<Item> NETHER_RUBY_AXE = ITEMS.registerItem("nether_ruby_axe", props -> new Item(props.fireResistant().axe(LegacyToolMaterials.NETHER_RUBY, 9.0F, -3.0F)));
    /**
     * Shovel stats match the nether ruby pickaxe numerically (3.0 damage, 1.2 attacks per second),
     * but it mines the shovel tag instead.
     */
    public static final DeferredItem<Item> NETHER_RUBY_SHOVEL = ITEMS.registerItem("nether_ruby_shovel", props -> new Item(props.fireResistant().shovel(LegacyToolMaterials.NETHER_RUBY, 3.0F, -2.8F)));
    /**
     * This is a plain Item built with sword(), with the same 9.0 and -2.2 as the dagger. The
     * difference is that this sword gets no LegacyCombatItem effect.
     */
    public static final DeferredItem<Item> NETHER_RUBY_SWORD = ITEMS.registerItem("nether_ruby_sword", props -> new Item(props.fireResistant().sword(LegacyToolMaterials.NETHER_RUBY, 9.0F, -2.2F)));
    /**
     * hoe(material, 0.0F, 0.0F) adds no damage beyond the material bonus. Because the speed
     * modifier is zero, it leaves attack speed at the base of 4.0 per second; the other four hoes
     * below use the same pair.
     */
    public static final DeferredItem<Item> NETHER_RUBY_HOE = ITEMS.registerItem("nether_ruby_hoe", props -> new Item(props.fireResistant().hoe(LegacyToolMaterials.NETHER_RUBY, 0.0F, 0.0F)));
    public static final DeferredItem<Item> EMBERSTONE_PICKAXE = ITEMS.registerItem("emberstone_pickaxe", props -> new Item(props.fireResistant().pickaxe(LegacyToolMaterials.EMBERSTONE, 2.0F, -2.8F)));
    /**
     * The emberstone axe is the slowest tool in the file: 4.0 - 3.2 = 0.8 attacks per second,
     * carrying 7.0 damage over the material bonus.
     */
    public static final DeferredItem<Item> EMBERSTONE_AXE = ITEMS.registerItem("emberstone_axe", props -> new Item(props.fireResistant().axe(LegacyToolMaterials.EMBERSTONE, 7.0F, -3.2F)));
    /**
     * At -2.9 the shovel swings 1.1 times per second, slightly slower than the emberstone
     * pickaxe's 1.2.
     */
    public static final DeferredItem<Item> EMBERSTONE_SHOVEL = ITEMS.registerItem("emberstone_shovel", props -> new Item(props.fireResistant().shovel(LegacyToolMaterials.EMBERSTONE, 2.0F, -2.9F)));
    /**
     * This is the only emberstone tool passed to LegacyCombatItem. It uses the EMBERSTONE effect
     * and a true flag over sword stats of 7.0 damage and 4.0 - 2.1 = 1.9 attacks per second.
     */
    public static final DeferredItem<Item> EMBERSTONE_SWORD = ITEMS.registerItem("emberstone_sword", props -> new LegacyCombatItem(LegacyCombatItem.Effect.EMBERSTONE, true, props.fireResistant().sword(LegacyToolMaterials.EMBERSTONE, 7.0F, -2.1F)));
    public static final DeferredItem<Item> EMBERSTONE_HOE = ITEMS.registerItem("emberstone_hoe", props -> new Item(props.fireResistant().hoe(LegacyToolMaterials.EMBERSTONE, 0.0F, 0.0F)));
    /**
     * The cinderstone pickaxe swings at 4.0 - 2.5 = 1.5 per second, faster than the nether ruby
     * and emberstone pickaxes at 1.2.
     */
    public static final DeferredItem<Item> CINDERSTONE_PICKAXE = ITEMS.registerItem("cinderstone_pickaxe", props -> new Item(props.fireResistant().pickaxe(LegacyToolMaterials.CINDERSTONE, 2.0F, -2.5F)));
    public static final DeferredItem<Item> CINDERSTONE_AXE = ITEMS.registerItem("cinderstone_axe", props -> new Item(props.fireResistant().axe(LegacyToolMaterials.CINDERSTONE, 10.0F, -3.0F)));
    /**
     * The shovel's 5.0 damage is the largest shovel damage argument here, at 4.0 - 2.3 = 1.7
     * attacks per second.
     */
    public static final DeferredItem<Item> CINDERSTONE_SHOVEL = ITEMS.registerItem("cinderstone_shovel", props -> new Item(props.fireResistant().shovel(LegacyToolMaterials.CINDERSTONE, 5.0F, -2.3F)));
    /**
     * A plain sword with 10.0 over the CINDERSTONE bonus at 4.0 - 2.4 = 1.6 attacks per second,
     * and no combat effect.
     */
    public static final DeferredItem<Item> CINDERSTONE_SWORD = ITEMS.registerItem("cinderstone_sword", props -> new Item(props.fireResistant().sword(LegacyToolMaterials.CINDERSTONE, 10.0F, -2.4F)));
    public static final DeferredItem<Item> CINDERSTONE_HOE = ITEMS.registerItem("cinderstone_hoe", props -> new Item(props.fireResistant().hoe(LegacyToolMaterials.CINDERSTONE, 0.0F, 0.0F)));
    /**
     * The infernium pickaxe swings at 4.0 - 2.3 = 1.7 per second with 2.0 damage over the bonus.
     */
    public static final DeferredItem<Item> INFERNIUM_PICKAXE = ITEMS.registerItem("infernium_pickaxe", props -> new Item(props.fireResistant().pickaxe(LegacyToolMaterials.INFERNIUM, 2.0F, -2.3F)));
    /**
     * The axe has 10.5 damage over the INFERNIUM bonus at 1.0 attack per second. The fractional
     * value is kept as given, since attribute modifiers are floating point.
     */
    public static final DeferredItem<Item> INFERNIUM_AXE = ITEMS.registerItem("infernium_axe", props -> new Item(props.fireResistant().axe(LegacyToolMaterials.INFERNIUM, 10.5F, -3.0F)));
    public static final DeferredItem<Item> INFERNIUM_SHOVEL = ITEMS.registerItem("infernium_shovel", props -> new Item(props.fireResistant().shovel(LegacyToolMaterials.INFERNIUM, 4.0F, -2.2F)));
    /**
     * The sword has 11.0 over the bonus at 1.9 attacks per second, the same speed as the firerite
     * and emberstone swords.
     */
    public static final DeferredItem<Item> INFERNIUM_SWORD = ITEMS.registerItem("infernium_sword", props -> new Item(props.fireResistant().sword(LegacyToolMaterials.INFERNIUM, 11.0F, -2.1F)));
    public static final DeferredItem<Item> INFERNIUM_HOE = ITEMS.registerItem("infernium_hoe", props -> new Item(props.fireResistant().hoe(LegacyToolMaterials.INFERNIUM, 0.0F, 0.0F)));
    /**
     * The pyroclast pickaxe swings at 4.0 - 2.2 = 1.8 per second with 3.0 damage over the bonus.
     */
    public static final DeferredItem<Item> PYROCLAST_PICKAXE = ITEMS.registerItem("pyroclast_pickaxe", props -> new Item(props.fireResistant().pickaxe(LegacyToolMaterials.PYROCLAST, 3.0F, -2.2F)));
    /**
     * The axe has 11.5 over the PYROCLAST bonus at 4.0 - 2.8 = 1.2 attacks per second, faster than
     * the other axes except firerite's.
     */
    public static final DeferredItem<Item> PYROCLAST_AXE = ITEMS.registerItem("pyroclast_axe", props -> new Item(props.fireResistant().axe(LegacyToolMaterials.PYROCLAST, 11.5F, -2.8F)));
    public static final DeferredItem<Item> PYROCLAST_SHOVEL = ITEMS.registerItem("pyroclast_shovel", props -> new Item(props.fireResistant().shovel(LegacyToolMaterials.PYROCLAST, 2.0F, -2.6F)));
    /**
     * A plain sword with 12.0 over the bonus at 1.8 attacks per second and no combat effect.
     */
    public static final DeferredItem<Item> PYROCLAST_SWORD = ITEMS.registerItem("pyroclast_sword", props -> new Item(props.fireResistant().sword(LegacyToolMaterials.PYROCLAST, 12.0F, -2.2F)));
    public static final DeferredItem<Item> PYROCLAST_HOE = ITEMS.registerItem("pyroclast_hoe", props -> new Item(props.fireResistant().hoe(LegacyToolMaterials.PYROCLAST, 0.0F, 0.0F)));
    /**
     * At -2.1, this has the fastest pickaxe swing here, 4.0 - 2.1 = 1.9 per second, with 4.0
     * damage over the FIRERITE bonus.
     */
    public static final DeferredItem<Item> FIRERITE_PICKAXE = ITEMS.registerItem("firerite_pickaxe", props -> new Item(props.fireResistant().pickaxe(LegacyToolMaterials.FIRERITE, 4.0F, -2.1F)));
    /**
     * 12.5 is the largest axe damage argument in the file, at 4.0 - 2.6 = 1.4 attacks per second.
     */
    public static final DeferredItem<Item> FIRERITE_AXE = ITEMS.registerItem("firerite_axe", props -> new Item(props.fireResistant().axe(LegacyToolMaterials.FIRERITE, 12.5F, -2.6F)));
    /**
     * The shovel swings at 4.0 - 2.4 = 1.6 per second with 3.0 damage over the bonus.
     */
    public static final DeferredItem<Item> FIRERITE_SHOVEL = ITEMS.registerItem("firerite_shovel", props -> new Item(props.fireResistant().shovel(LegacyToolMaterials.FIRERITE, 3.0F, -2.4F)));
    /**
     * Wrapped in LegacyCombatItem with the EMBERSTONE effect constant, the same constant
     * EMBERSTONE_SWORD uses. It has FIRERITE sword stats of 14.0 damage over the bonus and 1.9
     * attacks per second.
     */
    public static final DeferredItem<Item> FIRERITE_SWORD = ITEMS.registerItem("firerite_sword", props -> new LegacyCombatItem(LegacyCombatItem.Effect.EMBERSTONE, true, props.fireResistant().sword(LegacyToolMaterials.FIRERITE, 14.0F, -2.1F)));
    public static final DeferredItem<Item> FIRERITE_HOE = ITEMS.registerItem("firerite_hoe", props -> new Item(props.fireResistant().hoe(LegacyToolMaterials.FIRERITE, 0.0F, 0.0F)));
// endregion ITEMS

// region ARMORS
    public static final DeferredItem<Item> HELL_CROWN = ITEMS.registerItem("hell_crown", props -> new Item(props.fireResistant().rarity(Rarity.EPIC).humanoidArmor(LegacyArmorMaterials.HELL_CROWN, ArmorType.HELMET)));
    /**
     * humanoidArmor takes defense, toughness and a durability factor from the material, and the
     * worn slot from the ArmorType. Durability is that factor times a per-piece multiplier: 11 for
     * a helmet, 16 for a chestplate, 15 for leggings and 13 for boots. For example, a factor of 20
     * gives a helmet 220 points. The crown just above uses its own HELL_CROWN material with EPIC
     * rarity.
     */
    public static final DeferredItem<Item> NETHER_RUBY_HELMET = ITEMS.registerItem("nether_ruby_helmet", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.NETHER_RUBY, ArmorType.HELMET)));
    /**
     * The chestplate uses the same material with the CHESTPLATE type, so it gets the largest
     * multiplier, 16, and occupies the chest slot.
     */
    public static final DeferredItem<Item> NETHER_RUBY_CHESTPLATE = ITEMS.registerItem("nether_ruby_chestplate", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.NETHER_RUBY, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> NETHER_RUBY_LEGGINGS = ITEMS.registerItem("nether_ruby_leggings", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.NETHER_RUBY, ArmorType.LEGGINGS)));
    /**
     * Boots use multiplier 13, so with the same material they wear out sooner than the chestplate
     * or leggings.
     */
    public static final DeferredItem<Item> NETHER_RUBY_BOOTS = ITEMS.registerItem("nether_ruby_boots", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.NETHER_RUBY, ArmorType.BOOTS)));
    /**
     * On armor, fireResistant only keeps a dropped piece from burning in fire or lava. It does not
     * add fire protection while the piece is worn.
     */
    public static final DeferredItem<Item> EMBERSTONE_HELMET = ITEMS.registerItem("emberstone_helmet", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.EMBERSTONE, ArmorType.HELMET)));
    public static final DeferredItem<Item> EMBERSTONE_CHESTPLATE = ITEMS.registerItem("emberstone_chestplate", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.EMBERSTONE, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> EMBERSTONE_LEGGINGS = ITEMS.registerItem("emberstone_leggings", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.EMBERSTONE, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> EMBERSTONE_BOOTS = ITEMS.registerItem("emberstone_boots", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.EMBERSTONE, ArmorType.BOOTS)));
    public static final DeferredItem<Item> CINDERSTONE_HELMET = ITEMS.registerItem("cinderstone_helmet", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.CINDERSTONE, ArmorType.HELMET)));
    public static final DeferredItem<Item> CINDERSTONE_CHESTPLATE = ITEMS.registerItem("cinderstone_chestplate", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.CINDERSTONE, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> CINDERSTONE_LEGGINGS = ITEMS.registerItem("cinderstone_leggings", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.CINDERSTONE, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> CINDERSTONE_BOOTS = ITEMS.registerItem("cinderstone_boots", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.CINDERSTONE, ArmorType.BOOTS)));
    /**
     * Each piece names its ArmorType explicitly, and the slot comes only from that argument.
     * Passing the wrong type would put a piece in the wrong slot even though its id says
     * otherwise.
     */
    public static final DeferredItem<Item> INFERNIUM_HELMET = ITEMS.registerItem("infernium_helmet", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.INFERNIUM, ArmorType.HELMET)));
    public static final DeferredItem<Item> INFERNIUM_CHESTPLATE = ITEMS.registerItem("infernium_chestplate", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.INFERNIUM, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> INFERNIUM_LEGGINGS = ITEMS.registerItem("infernium_leggings", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.INFERNIUM, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> INFERNIUM_BOOTS = ITEMS.registerItem("infernium_boots", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.INFERNIUM, ArmorType.BOOTS)));
    public static final DeferredItem<Item> PYROCLAST_HELMET = ITEMS.registerItem("pyroclast_helmet", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.PYROCLAST, ArmorType.HELMET)));
    public static final DeferredItem<Item> PYROCLAST_CHESTPLATE = ITEMS.registerItem("pyroclast_chestplate", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.PYROCLAST, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> PYROCLAST_LEGGINGS = ITEMS.registerItem("pyroclast_leggings", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.PYROCLAST, ArmorType.LEGGINGS)));
    public static final DeferredItem<Item> PYROCLAST_BOOTS = ITEMS.registerItem("pyroclast_boots", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.PYROCLAST, ArmorType.BOOTS)));
    /**
     * The firerite set follows the same four-piece pattern, with defense values taken from
     * LegacyArmorMaterials.FIRERITE.
     */
    public static final DeferredItem<Item> FIRERITE_HELMET = ITEMS.registerItem("firerite_helmet", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.FIRERITE, ArmorType.HELMET)));
    public static final DeferredItem<Item> FIRERITE_CHESTPLATE = ITEMS.registerItem("firerite_chestplate", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.FIRERITE, ArmorType.CHESTPLATE)));
    public static final DeferredItem<Item> FIRERITE_LEGGINGS = ITEMS.registerItem("firerite_leggings", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.FIRERITE, ArmorType.LEGGINGS)));
    /**
     * This is the last registered entry. Registration never consults blockItems or legacyItems, so
     * an entry can exist in the game without appearing in either list.
     */
    public static final DeferredItem<Item> FIRERITE_BOOTS = ITEMS.registerItem("firerite_boots", props -> new Item(props.fireResistant().humanoidArmor(LegacyArmorMaterials.FIRERITE, ArmorType.BOOTS)));
    // endregion ARMORS

    public static java.util.List<Item> blockItems() {
        // Builds a new immutable List.of on every call by resolving each block item handle above.
        // get() throws if registration has not run, so this is only valid after the item registry
        // is filled. Order follows this file: single blocks first, then nine shapes for each
        // family, with every block item field appearing once.
        return java.util.List.of(
            NETHER_RUBY_BLOCK.get(), RAW_NETHER_RUBY_BLOCK.get(), NETHER_RUBY_ORE.get(), DEEPSLATE_NETHER_RUBY_ORE.get(),
            FIRERITE_BLOCK.get(), RAW_FIRERITE_BLOCK.get(), FIRERITE_ORE.get(), DEEPSLATE_FIRERITE_ORE.get(),
            BLAZE_BLOCK.get(), BLAZE_STONE_BLOCK.get(), EMBERSTONE_BLOCK.get(), RAW_EMBERSTONE_BLOCK.get(), INFERNAL_BRICKS_STONE_BLOCK.get(),
            INFERNAL_STONE_BLOCK.get(), MOLTEN_BRICKS_BLOCK.get(), MOLTEN_GRANITE_BLOCK.get(), MOLTEN_STONE_BLOCK.get(),
            ASH_BLOCK.get(), ABYSSIUM_STONE_BLOCK.get(), INFERNAL_RUNE_BLOCK.get(), CHARRED_WOOL_BLOCK.get(), INFERNAL_FORGE_BLOCK.get(),
            ROYAL_FIRE_BLOCK.get(), INFERNAL_OBSIDIAN_BLOCK.get(), INFERNAL_EYE_STATUE_BLOCK.get(), EMBERSTONE_ORE.get(),
            NETHER_PYROCLAST_ORE.get(), STONE_INFERNIUM_ORE.get(), DEEPSLATE_CINDERSTONE_ORE.get(), BLAZEBLOOM.get(),
            INFERNO_ESSENCE_LOG.get(), INFERNO_ESSENCE_WOOD.get(), STRIPPED_INFERNO_ESSENCE_LOG.get(), STRIPPED_INFERNO_ESSENCE_WOOD.get(),
            INFERNO_ESSENCE_PLANKS.get(), INFERNO_ESSENCE_LEAVES.get(), INFERNO_ESSENCE_SAPLING.get(),
            INFERNAL_GRASS_BLOCK.get(), INFERNAL_DIRT_BLOCK.get(),

            NETHER_RUBY_STAIRS.get(), NETHER_RUBY_SLAB.get(), NETHER_RUBY_BUTTON.get(), NETHER_RUBY_PRESSURE_PLATE.get(),
            NETHER_RUBY_FENCE.get(), NETHER_RUBY_FENCE_GATE.get(), NETHER_RUBY_WALL.get(), NETHER_RUBY_DOOR.get(),
            NETHER_RUBY_TRAPDOOR.get(),

            FIRERITE_STAIRS.get(), FIRERITE_SLAB.get(), FIRERITE_BUTTON.get(), FIRERITE_PRESSURE_PLATE.get(),
            FIRERITE_FENCE.get(), FIRERITE_FENCE_GATE.get(), FIRERITE_WALL.get(), FIRERITE_DOOR.get(), FIRERITE_TRAPDOOR.get(),

            BLAZE_STAIRS.get(), BLAZE_SLAB.get(), BLAZE_BUTTON.get(), BLAZE_PRESSURE_PLATE.get(),
            BLAZE_FENCE.get(), BLAZE_FENCE_GATE.get(), BLAZE_WALL.get(), BLAZE_DOOR.get(), BLAZE_TRAPDOOR.get(),

            EMBERSTONE_STAIRS.get(), EMBERSTONE_SLAB.get(), EMBERSTONE_BUTTON.get(), EMBERSTONE_PRESSURE_PLATE.get(),
            EMBERSTONE_FENCE.get(), EMBERSTONE_FENCE_GATE.get(), EMBERSTONE_WALL.get(), EMBERSTONE_DOOR.get(), EMBERSTONE_TRAPDOOR.get(),

            INFERNAL_BRICKS_STONE_STAIRS.get(), INFERNAL_BRICKS_STONE_SLAB.get(), INFERNAL_BRICKS_STONE_BUTTON.get(), INFERNAL_BRICKS_STONE_PRESSURE_PLATE.get(),
            INFERNAL_BRICKS_STONE_FENCE.get(), INFERNAL_BRICKS_STONE_FENCE_GATE.get(), INFERNAL_BRICKS_STONE_WALL.get(), INFERNAL_BRICKS_STONE_DOOR.get(), INFERNAL_BRICKS_STONE_TRAPDOOR.get(),

            MOLTEN_BRICKS_STAIRS.get(), MOLTEN_BRICKS_SLAB.get(), MOLTEN_BRICKS_BUTTON.get(), MOLTEN_BRICKS_PRESSURE_PLATE.get(),
            MOLTEN_BRICKS_FENCE.get(), MOLTEN_BRICKS_FENCE_GATE.get(), MOLTEN_BRICKS_WALL.get(), MOLTEN_BRICKS_DOOR.get(), MOLTEN_BRICKS_TRAPDOOR.get(),
            MOLTEN_STONE_STAIRS.get(), MOLTEN_STONE_SLAB.get(), MOLTEN_STONE_BUTTON.get(), MOLTEN_STONE_PRESSURE_PLATE.get(),
            MOLTEN_STONE_FENCE.get(), MOLTEN_STONE_FENCE_GATE.get(), MOLTEN_STONE_WALL.get(), MOLTEN_STONE_DOOR.get(), MOLTEN_STONE_TRAPDOOR.get(),
            INFERNAL_STONE_STAIRS.get(), INFERNAL_STONE_SLAB.get(), INFERNAL_STONE_BUTTON.get(), INFERNAL_STONE_PRESSURE_PLATE.get(),
            INFERNAL_STONE_FENCE.get(), INFERNAL_STONE_FENCE_GATE.get(), INFERNAL_STONE_WALL.get(), INFERNAL_STONE_DOOR.get(), INFERNAL_STONE_TRAPDOOR.get(),

            INFERNO_ESSENCE_STAIRS.get(), INFERNO_ESSENCE_SLAB.get(), INFERNO_ESSENCE_BUTTON.get(),
            INFERNO_ESSENCE_PRESSURE_PLATE.get(), INFERNO_ESSENCE_FENCE.get(), INFERNO_ESSENCE_FENCE_GATE.get(),
            INFERNO_ESSENCE_WALL.get(), INFERNO_ESSENCE_DOOR.get(), INFERNO_ESSENCE_TRAPDOOR.get()
        );
    }

    /**
     * Returns every non-block item registered here in one immutable list: materials, special
     * weapons, the shield, tools and all armor. Like blockItems, it resolves the handles on each
     * call and is only valid after registration.
     */
    public static java.util.List<Item> legacyItems() {
        // The crown sits among the special items right after ash dust rather than with the armor
        // sets, so a caller walking this list reaches it before the staff. The armor sets come
        // last, four pieces per material.
        return java.util.List.of(
            RAW_NETHER_RUBY.get(), FIRERITE.get(), RAW_FIRERITE.get(), INFERNIUM.get(), RAW_INFERNIUM.get(), PYROCLAST.get(),
            RAW_PYROCLAST.get(), RAW_CINDERSTONE.get(), CINDERSTONE.get(), RAW_EMBERSTONE.get(), EMBERSTONE.get(), BLAZE_HEART.get(),
            ECHO_OF_DAMNATION.get(), INFERNUM_BONE.get(), CURSED_FLINT.get(), NETHER_RUBY.get(), ASH_DUST.get(), HELL_CROWN.get(),
            INFERNUM_STAFF.get(), INFERNUM_PAXEL.get(), INFERNUM_DAGGER.get(), INFERNUM_SWORD.get(), ABYSSAL_BLADE.get(),
            INFERNO_FANG.get(), INFERNO_SHIELD.get(), NETHER_RUBY_PICKAXE.get(), NETHER_RUBY_AXE.get(), NETHER_RUBY_SHOVEL.get(),
            NETHER_RUBY_SWORD.get(), NETHER_RUBY_HOE.get(), EMBERSTONE_PICKAXE.get(), EMBERSTONE_AXE.get(), EMBERSTONE_SHOVEL.get(),
            EMBERSTONE_SWORD.get(), EMBERSTONE_HOE.get(), CINDERSTONE_PICKAXE.get(), CINDERSTONE_AXE.get(), CINDERSTONE_SHOVEL.get(),
            CINDERSTONE_SWORD.get(), CINDERSTONE_HOE.get(), INFERNIUM_PICKAXE.get(), INFERNIUM_AXE.get(), INFERNIUM_SHOVEL.get(),
            INFERNIUM_SWORD.get(), INFERNIUM_HOE.get(), PYROCLAST_PICKAXE.get(), PYROCLAST_AXE.get(), PYROCLAST_SHOVEL.get(),
            PYROCLAST_SWORD.get(), PYROCLAST_HOE.get(), FIRERITE_PICKAXE.get(), FIRERITE_AXE.get(), FIRERITE_SHOVEL.get(),
            FIRERITE_SWORD.get(), FIRERITE_HOE.get(), NETHER_RUBY_HELMET.get(), NETHER_RUBY_CHESTPLATE.get(), NETHER_RUBY_LEGGINGS.get(), NETHER_RUBY_BOOTS.get(),
            EMBERSTONE_HELMET.get(), EMBERSTONE_CHESTPLATE.get(), EMBERSTONE_LEGGINGS.get(), EMBERSTONE_BOOTS.get(),
            CINDERSTONE_HELMET.get(), CINDERSTONE_CHESTPLATE.get(), CINDERSTONE_LEGGINGS.get(), CINDERSTONE_BOOTS.get(),
            INFERNIUM_HELMET.get(), INFERNIUM_CHESTPLATE.get(), INFERNIUM_LEGGINGS.get(), INFERNIUM_BOOTS.get(),
            PYROCLAST_HELMET.get(), PYROCLAST_CHESTPLATE.get(), PYROCLAST_LEGGINGS.get(), PYROCLAST_BOOTS.get(),
            FIRERITE_HELMET.get(), FIRERITE_CHESTPLATE.get(), FIRERITE_LEGGINGS.get(), FIRERITE_BOOTS.get()
        );
    }

    /**
     * Attaches the register to the mod event bus so its entries are created when item registration
     * fires. It must run during mod construction, before that event; otherwise every handle in
     * this class stays unbound and each get() throws.
     */
    public static void register(IEventBus modEventBus) {
        // A DeferredRegister can be attached to only one bus, and attaching it again throws, so
        // this call must not be repeated.
        ITEMS.register(modEventBus);
    }

    /**
     * Private and empty so the class cannot be instantiated; all use goes through its static
     * fields and methods.
     */
    private LegacyItems() {
    }
}
