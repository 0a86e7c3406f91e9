/*
 * Generates block-state definitions, block models and item models for the infernum namespace
 * during data generation. The base provider calls registerModels with a block generator and an
 * item generator. Item models go straight to itemModels, while block work runs through private
 * helpers that write models to blockModels.modelOutput and states to blockModels.blockStateOutput.
 * The three static templates name vanilla parent models and are shared by several helpers.
 * getKnownItems and getKnownBlocks narrow which registry entries the base provider expects output
 * for, so every entry they keep needs a matching generator call somewhere in registerModels.
 */
package net.cytetor.infernum.datagen;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.NonNull;

/**
 * The base collectors refuse a second blockstate, model or item model for the same key, so each
 * block or item may be handed to only one generator call. For example, listing a block both in the
 * legacy cube array and as a family base would break the run.
 */
public class ModModelProvider extends ModelProvider {

    /**
     * The namespace string passed here is repeated as a literal in getKnownItems and material;
     * changing one without the others makes them disagree.
     */
    public ModModelProvider(PackOutput output) {
        super(output, "infernum");
    }

    /**
     * Keeps only items registered under infernum that are either block items or entries of
     * ModItems.ITEMS, so other infernum items and every item of another namespace are not expected
     * to get a model here. A block item from LegacyBlocks passes through the BlockItem test even
     * though it is not in ModItems.ITEMS.
     */
    @Override
    protected Stream<? extends Holder<Item>> getKnownItems() {
        // The set is collected once before the registry stream, so each entry is checked against
        // it by a hash lookup instead of rescanning ModItems.ITEMS for every item.
        Set<Item> remakeItems = ModItems.ITEMS.getEntries().stream()
                .map(Holder::value)
                .collect(Collectors.toUnmodifiableSet());
        // The namespace filter runs first, so the instanceof and set tests only see this mod's
        // entries.
        return BuiltInRegistries.ITEM.listElements()
                .filter(holder -> holder.getKey().identifier().getNamespace().equals("infernum"))
                .filter(holder -> holder.value() instanceof BlockItem ||
                        remakeItems.contains(holder.value()) );
    }

    // Creates new texture config using the texture template
    private static final ModelTemplate ORIENTABLE_BLOCK_TEMPLATE = new ModelTemplate(
            Optional.of(Identifier.withDefaultNamespace("block/orientable")),
            Optional.empty(),
            TextureSlot.SIDE, TextureSlot.FRONT, TextureSlot.TOP
    );
    /**
     * Bottom, top and side slots over the vanilla cube_bottom_top parent; legacyRoyalFire and
     * scorchedGrass build their models through it.
     */
    private static final ModelTemplate CUBE_BOTTOM_TOP_TEMPLATE = new ModelTemplate(
            Optional.of(Identifier.withDefaultNamespace("block/cube_bottom_top")),
            Optional.empty(),
            TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE
    );
    /**
     * End and side slots over cube_column; infernalBlackstone uses it, with the end slot taking
     * the _top texture on both ends.
     */
    private static final ModelTemplate CUBE_COLUMN_TEMPLATE = new ModelTemplate(
            Optional.of(Identifier.withDefaultNamespace("block/cube_column")),
            Optional.empty(),
            TextureSlot.END, TextureSlot.SIDE
    );

    // Method generating block states, models, and items
    protected void registerModels(@NonNull BlockModelGenerators blockModels, ItemModelGenerators itemModels) {

        // ITEM MODELS

        // Item Textures
        itemModels.generateFlatItem(ModItems.INFERNAL_BEAST_HORN.get(), ModelTemplates.FLAT_ITEM);
        // Each generateFlatItem writes a model named item/<item id> whose single layer is the
        // texture of the same name, and points the item at that model; for an item registered as
        // infernum:x, both the model and the texture are infernum:item/x. An item kept by
        // getKnownItems but missing from these calls is left without a model.
        itemModels.generateFlatItem(ModItems.INFERNAL_TYRANT_RELIC.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_GEM.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.LAVAGER_ARROW.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_APPLE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.ASH_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.EMBER_ASH.get(), ModelTemplates.FLAT_ITEM);
        // The handheld parent changes how the staff is held, not the texture naming, which stays
        // item/<id>.
        itemModels.generateFlatItem(ModItems.INFERNAL_ROYAL_STAFF.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(ModItems.LAVA_FISH.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.LAVA_FISH_BUCKET.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MAGMA_FISH.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MAGMA_FISH_BUCKET.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.FIRE_FISH.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.FIRE_FISH_BUCKET.get(), ModelTemplates.FLAT_ITEM);
        // The disc uses the music-disc parent, again with the texture at item/<id>.
        itemModels.generateFlatItem(ModItems.MARCH_OF_THE_ASHEN_DOMINION_MUSIC_DISC.get(), ModelTemplates.MUSIC_DISC);

        // Spear Textures
        itemModels.generateSpear(ModItems.EMBERSTONE_SPEAR.get());
        // Spears go through the generator's own spear method rather than a flat model.
        itemModels.generateSpear(ModItems.CINDERSTONE_SPEAR.get());
        itemModels.generateSpear(ModItems.INFERNIUM_SPEAR.get());
        itemModels.generateSpear(ModItems.PYROCLAST_SPEAR.get());
        itemModels.generateSpear(ModItems.NETHER_RUBY_SPEAR.get());
        itemModels.generateSpear(ModItems.FIRERITE_SPEAR.get());

        // Bow Textures
        itemModels.generateBow(ModItems.INFERNAL_BOW.get());
        // generateBow points the idle state at the item's model location and builds the pulling
        // stages; this call writes that idle flat model itself, so the two lines belong together.
        itemModels.createFlatItemModel(ModItems.INFERNAL_BOW.get(), ModelTemplates.FLAT_ITEM);

        // Boats & Chest Boats
        itemModels.generateFlatItem(ModItems.INFERNO_ESSENCE_BOAT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNO_ESSENCE_CHEST_BOAT.get(), ModelTemplates.FLAT_ITEM);

        // BLOCK MODELS

        // Simple Textures
        fireBeeNest(blockModels);
        // Each call writes into keyed collectors and none reads back what an earlier call
        // produced, so the order of the sections in this method does not change the output.
        infernalTerrainBlocks(blockModels);

        // Flat Items Models
        plantBlockWithFlatItem(blockModels, itemModels, ModBlocks.SCORCHED_SHORT_GRASS.get());
        // Each plant gets a cross block model and a flat item, so a plant registered as infernum:x
        // needs both block/x and item/x textures.
        plantBlockWithFlatItem(blockModels, itemModels, ModBlocks.DEAD_INFERNAL_BUSH.get());
        plantBlockWithFlatItem(blockModels, itemModels, ModBlocks.ASH_BLOOM.get());
        // The shrub has four growth stages, so it uses its own helper rather than
        // plantBlockWithFlatItem.
        emberShrub(blockModels, itemModels);

        // Woods Models: Cinderwood
        blockModels.woodProvider(ModBlocks.CINDERWOOD_LOG.get()).log(ModBlocks.CINDERWOOD_LOG.get())
                .wood(ModBlocks.CINDERWOOD_WOOD.get());
        // The stripped pair needs its own provider because woodProvider takes its textures from
        // the block it is given, here the stripped log's side texture and its _top texture.
        blockModels.woodProvider(ModBlocks.STRIPPED_CINDERWOOD_LOG.get())
                .log(ModBlocks.STRIPPED_CINDERWOOD_LOG.get())
                .wood(ModBlocks.STRIPPED_CINDERWOOD_WOOD.get());
        // Leaves become a plain cube with one texture, block/<leaves id>, on all faces.
        blockModels.createTrivialCube(ModBlocks.CINDERWOOD_LEAVES.get());
        // The sapling follows the same cross-plus-flat-item path as the ground plants above.
        plantBlockWithFlatItem(blockModels, itemModels, ModBlocks.CINDERWOOD_SAPLING.get());
        // Family Models: Cinderwood
        blockModels.family(ModBlocks.CINDERWOOD_PLANKS.get())
                .stairs(ModBlocks.CINDERWOOD_STAIRS.get())
                .slab(ModBlocks.CINDERWOOD_SLAB.get())
                .pressurePlate(ModBlocks.CINDERWOOD_PRESSURE_PLATE.get())
                .button(ModBlocks.CINDERWOOD_BUTTON.get())
                .fence(ModBlocks.CINDERWOOD_FENCE.get())
                .fenceGate(ModBlocks.CINDERWOOD_FENCE_GATE.get())
                .wall(ModBlocks.CINDERWOOD_WALL.get())
                .door(ModBlocks.CINDERWOOD_DOOR.get())
                .trapdoor(ModBlocks.CINDERWOOD_TRAPDOOR.get());

        // Legacy Blocks
        legacyBlocks(blockModels);

        // SPAWN EGGS

        // Passive Mobs
        itemModels.generateFlatItem(ModItems.EMBER_HOUND_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        // Spawn eggs use the same flat naming: an egg registered as infernum:x_spawn_egg reads the
        // texture item/x_spawn_egg.
        itemModels.generateFlatItem(ModItems.PYERLING_WYRN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_PHANTOM_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_PHANTOM_KING_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_EYE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_HORSE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.ASHBONE_HORSE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.FLAME_HORSE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.VOLCARNIS_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.SCORCHED_WOOLIE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.ASH_CHICKEN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.EMBER_BOAR_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.CINDER_COW_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_RABBIT_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MAGMA_BEAR_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MAGMA_GOLEM_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MAGMA_CAMEL_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MAGMA_PANDA_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.FIRE_BEE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.QUEEN_FIRE_BEE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.FIRE_FOX_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_BAT_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.ASH_RAVAGER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);

        // Neutral Mobs
        itemModels.generateFlatItem(ModItems.INFERNAL_KNIGHT_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_VILLAGER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.DEMON_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MALFURYX_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.OBSIDIAN_GHAST_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_HOARDE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);

        // Hostile Mobs
        itemModels.generateFlatItem(ModItems.INFERNO_ZOMBIE_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_ZOMBILAGER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.FLAME_SKELETON_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.LAVA_WITCH_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.LAVA_SLIME_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MAGMA_CREEPER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MAGMA_SPIDER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MAGMA_STRIDER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.EMBER_SERPENT_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_VEX_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.LAVAGER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.LAVACATOR_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_VOKER_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_WRAITH_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNO_ENDERMAN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.FLAME_PARCHED_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_HUSK_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);

        // Boss Mobs
        itemModels.generateFlatItem(ModItems.INFERNAL_BEAST_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNAL_TYRANT_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.INFERNUM_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);

        // Fish Mobs
        itemModels.generateFlatItem(ModItems.LAVA_FISH_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.MAGMA_FISH_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.FIRE_FISH_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);

        // Marine Mobs
        itemModels.generateFlatItem(ModItems.MAGMA_DOLPHIN_SPAWN_EGG.get(), ModelTemplates.FLAT_ITEM);
    }

    /**
     * Generates every LegacyBlocks entry: 22 single-texture cubes, two blocks with separate
     * bottom, top and side textures, two cross plants, the inferno-essence log and wood set, and
     * nine block families. The plants here get their item models through blockModels, unlike the
     * modern plants, which use itemModels.
     */
    private void legacyBlocks(BlockModelGenerators blockModels) {
        // Each entry becomes a cube with one texture named after the block, so a block registered
        // as infernum:x reads block/x on all six faces. A block that needs distinct faces has to
        // be removed from this array and given its own helper, or it would be generated twice.
        Block[] cubes = {
                LegacyBlocks.RAW_NETHER_RUBY_BLOCK.get(),
                LegacyBlocks.NETHER_RUBY_ORE.get(),
                LegacyBlocks.DEEPSLATE_NETHER_RUBY_ORE.get(),
                LegacyBlocks.RAW_FIRERITE_BLOCK.get(),
                LegacyBlocks.FIRERITE_ORE.get(),
                LegacyBlocks.DEEPSLATE_FIRERITE_ORE.get(),
                LegacyBlocks.BLAZE_STONE_BLOCK.get(),
                LegacyBlocks.RAW_EMBERSTONE_BLOCK.get(),
                LegacyBlocks.MOLTEN_GRANITE_BLOCK.get(),
                LegacyBlocks.ASH_BLOCK.get(),
                LegacyBlocks.ABYSSIUM_STONE_BLOCK.get(),
                LegacyBlocks.INFERNAL_RUNE_BLOCK.get(),
                LegacyBlocks.CHARRED_WOOL_BLOCK.get(),
                LegacyBlocks.INFERNAL_FORGE_BLOCK.get(),
                LegacyBlocks.INFERNAL_OBSIDIAN_BLOCK.get(),
                LegacyBlocks.INFERNAL_EYE_STATUE_BLOCK.get(),
                LegacyBlocks.EMBERSTONE_ORE.get(),
                LegacyBlocks.NETHER_PYROCLAST_ORE.get(),
                LegacyBlocks.STONE_INFERNIUM_ORE.get(),
                LegacyBlocks.DEEPSLATE_CINDERSTONE_ORE.get(),
                LegacyBlocks.INFERNO_ESSENCE_LEAVES.get(),
                LegacyBlocks.INFERNAL_DIRT_BLOCK.get()
        };

        // Each cube is independent of the others, so the array order has no effect on the output.
        for (Block block : cubes) {
            blockModels.createTrivialCube(block);
        }

        // These two helpers use per-face textures and must not also appear in the cube array
        // above.
        legacyRoyalFire(blockModels);
        legacyInfernalGrass(blockModels);
        // legacyPlantBlock differs from plantBlockWithFlatItem only in how the item model is made;
        // see its item step.
        legacyPlantBlock(blockModels, LegacyBlocks.BLAZEBLOOM.get());

        // Log and wood share a provider keyed on the log, so the wood model reuses the log's side
        // texture on every face and needs no texture of its own; the log reads <log id> for its
        // sides and <log id>_top for its ends.
        blockModels.woodProvider(LegacyBlocks.INFERNO_ESSENCE_LOG.get())
                .log(LegacyBlocks.INFERNO_ESSENCE_LOG.get())
                .wood(LegacyBlocks.INFERNO_ESSENCE_WOOD.get());
        blockModels.woodProvider(LegacyBlocks.STRIPPED_INFERNO_ESSENCE_LOG.get())
                .log(LegacyBlocks.STRIPPED_INFERNO_ESSENCE_LOG.get())
                .wood(LegacyBlocks.STRIPPED_INFERNO_ESSENCE_WOOD.get());
        legacyPlantBlock(blockModels, LegacyBlocks.INFERNO_ESSENCE_SAPLING.get());

        // All ten parameters are typed Block and passed by position, so swapping two shapes still
        // compiles but gives each the other's model. Keep the order base, stairs, slab, pressure
        // plate, button, fence, fence gate, wall, door, trapdoor.
        legacyFamily(blockModels, LegacyBlocks.NETHER_RUBY_BLOCK.get(),
                LegacyBlocks.NETHER_RUBY_STAIRS.get(),
                LegacyBlocks.NETHER_RUBY_SLAB.get(),
                LegacyBlocks.NETHER_RUBY_PRESSURE_PLATE.get(),
                LegacyBlocks.NETHER_RUBY_BUTTON.get(),
                LegacyBlocks.NETHER_RUBY_FENCE.get(),
                LegacyBlocks.NETHER_RUBY_FENCE_GATE.get(),
                LegacyBlocks.NETHER_RUBY_WALL.get(),
                LegacyBlocks.NETHER_RUBY_DOOR.get(),
                LegacyBlocks.NETHER_RUBY_TRAPDOOR.get());
        legacyFamily(blockModels, LegacyBlocks.FIRERITE_BLOCK.get(),
                LegacyBlocks.FIRERITE_STAIRS.get(),
                LegacyBlocks.FIRERITE_SLAB.get(),
                LegacyBlocks.FIRERITE_PRESSURE_PLATE.get(),
                LegacyBlocks.FIRERITE_BUTTON.get(),
                LegacyBlocks.FIRERITE_FENCE.get(),
                LegacyBlocks.FIRERITE_FENCE_GATE.get(),
                LegacyBlocks.FIRERITE_WALL.get(),
                LegacyBlocks.FIRERITE_DOOR.get(),
                LegacyBlocks.FIRERITE_TRAPDOOR.get());
        legacyFamily(blockModels, LegacyBlocks.BLAZE_BLOCK.get(),
                LegacyBlocks.BLAZE_STAIRS.get(),
                LegacyBlocks.BLAZE_SLAB.get(),
                LegacyBlocks.BLAZE_PRESSURE_PLATE.get(),
                LegacyBlocks.BLAZE_BUTTON.get(),
                LegacyBlocks.BLAZE_FENCE.get(),
                LegacyBlocks.BLAZE_FENCE_GATE.get(),
                LegacyBlocks.BLAZE_WALL.get(),
                LegacyBlocks.BLAZE_DOOR.get(),
                LegacyBlocks.BLAZE_TRAPDOOR.get());
        legacyFamily(blockModels, LegacyBlocks.EMBERSTONE_BLOCK.get(),
                LegacyBlocks.EMBERSTONE_STAIRS.get(),
                LegacyBlocks.EMBERSTONE_SLAB.get(),
                LegacyBlocks.EMBERSTONE_PRESSURE_PLATE.get(),
                LegacyBlocks.EMBERSTONE_BUTTON.get(),
                LegacyBlocks.EMBERSTONE_FENCE.get(),
                LegacyBlocks.EMBERSTONE_FENCE_GATE.get(),
                LegacyBlocks.EMBERSTONE_WALL.get(),
                LegacyBlocks.EMBERSTONE_DOOR.get(),
                LegacyBlocks.EMBERSTONE_TRAPDOOR.get());
        legacyFamily(blockModels, LegacyBlocks.INFERNAL_BRICKS_STONE_BLOCK.get(),
                LegacyBlocks.INFERNAL_BRICKS_STONE_STAIRS.get(),
                LegacyBlocks.INFERNAL_BRICKS_STONE_SLAB.get(),
                LegacyBlocks.INFERNAL_BRICKS_STONE_PRESSURE_PLATE.get(),
                LegacyBlocks.INFERNAL_BRICKS_STONE_BUTTON.get(),
                LegacyBlocks.INFERNAL_BRICKS_STONE_FENCE.get(),
                LegacyBlocks.INFERNAL_BRICKS_STONE_FENCE_GATE.get(),
                LegacyBlocks.INFERNAL_BRICKS_STONE_WALL.get(),
                LegacyBlocks.INFERNAL_BRICKS_STONE_DOOR.get(),
                LegacyBlocks.INFERNAL_BRICKS_STONE_TRAPDOOR.get());
        legacyFamily(blockModels, LegacyBlocks.MOLTEN_BRICKS_BLOCK.get(),
                LegacyBlocks.MOLTEN_BRICKS_STAIRS.get(),
                LegacyBlocks.MOLTEN_BRICKS_SLAB.get(),
                LegacyBlocks.MOLTEN_BRICKS_PRESSURE_PLATE.get(),
                LegacyBlocks.MOLTEN_BRICKS_BUTTON.get(),
                LegacyBlocks.MOLTEN_BRICKS_FENCE.get(),
                LegacyBlocks.MOLTEN_BRICKS_FENCE_GATE.get(),
                LegacyBlocks.MOLTEN_BRICKS_WALL.get(),
                LegacyBlocks.MOLTEN_BRICKS_DOOR.get(),
                LegacyBlocks.MOLTEN_BRICKS_TRAPDOOR.get());
        legacyFamily(blockModels, LegacyBlocks.MOLTEN_STONE_BLOCK.get(),
                LegacyBlocks.MOLTEN_STONE_STAIRS.get(),
                LegacyBlocks.MOLTEN_STONE_SLAB.get(),
                LegacyBlocks.MOLTEN_STONE_PRESSURE_PLATE.get(),
                LegacyBlocks.MOLTEN_STONE_BUTTON.get(),
                LegacyBlocks.MOLTEN_STONE_FENCE.get(),
                LegacyBlocks.MOLTEN_STONE_FENCE_GATE.get(),
                LegacyBlocks.MOLTEN_STONE_WALL.get(),
                LegacyBlocks.MOLTEN_STONE_DOOR.get(),
                LegacyBlocks.MOLTEN_STONE_TRAPDOOR.get());
        legacyFamily(blockModels, LegacyBlocks.INFERNAL_STONE_BLOCK.get(),
                LegacyBlocks.INFERNAL_STONE_STAIRS.get(),
                LegacyBlocks.INFERNAL_STONE_SLAB.get(),
                LegacyBlocks.INFERNAL_STONE_PRESSURE_PLATE.get(),
                LegacyBlocks.INFERNAL_STONE_BUTTON.get(),
                LegacyBlocks.INFERNAL_STONE_FENCE.get(),
                LegacyBlocks.INFERNAL_STONE_FENCE_GATE.get(),
                LegacyBlocks.INFERNAL_STONE_WALL.get(),
                LegacyBlocks.INFERNAL_STONE_DOOR.get(),
                LegacyBlocks.INFERNAL_STONE_TRAPDOOR.get());
        // Every shape of a family takes the base block's texture, so these shapes all read
        // block/<planks id>.
        legacyFamily(blockModels, LegacyBlocks.INFERNO_ESSENCE_PLANKS.get(),
                LegacyBlocks.INFERNO_ESSENCE_STAIRS.get(),
                LegacyBlocks.INFERNO_ESSENCE_SLAB.get(),
                LegacyBlocks.INFERNO_ESSENCE_PRESSURE_PLATE.get(),
                LegacyBlocks.INFERNO_ESSENCE_BUTTON.get(),
                LegacyBlocks.INFERNO_ESSENCE_FENCE.get(),
                LegacyBlocks.INFERNO_ESSENCE_FENCE_GATE.get(),
                LegacyBlocks.INFERNO_ESSENCE_WALL.get(),
                LegacyBlocks.INFERNO_ESSENCE_DOOR.get(),
                LegacyBlocks.INFERNO_ESSENCE_TRAPDOOR.get());
    }

    /**
     * Builds the same cross model as plantBlockWithFlatItem, but produces the item model through
     * blockModels.registerSimpleFlatItemModel and wraps the state with plainVariant.
     */
    private void legacyPlantBlock(BlockModelGenerators blockModels, Block block) {
        // The same slot instance is given both to the template and to the mapping below, so the
        // cross key the template requires is the one the mapping fills.
        TextureSlot cross = TextureSlot.create("cross");
        ModelTemplate crossTemplate = new ModelTemplate(
                Optional.of(mcLocation("block/cross")),
                Optional.empty(),
                TextureSlot.PARTICLE,
                cross);
        // The model is written at the block's own model location, so a block registered as
        // infernum:x yields model infernum:block/x, with both particle and cross set to texture
        // block/x.
        Identifier model = crossTemplate.create(
                ModelLocationUtils.getModelLocation(block),
                new TextureMapping()
                        .put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(block))
                        .put(cross, TextureMapping.getBlockTexture(block)),
                blockModels.modelOutput);
        // Dispatching with a single variant gives every block state the same unrotated model.
        blockModels.blockStateOutput.accept(MultiVariantGenerator.dispatch(block, BlockModelGenerators.plainVariant(model)));
        // This item model takes its layer from the block texture, so the legacy plants need no
        // separate item/ texture, whereas the modern plants read item/<id>.
        blockModels.registerSimpleFlatItemModel(block);
    }

    /**
     * A thin wrapper that makes each of the nine legacy families one call with fixed argument
     * positions.
     */
    private void legacyFamily(BlockModelGenerators blockModels, Block base, Block stairs, Block slab,
                              Block pressurePlate, Block button, Block fence, Block fenceGate, Block wall,
                              Block door, Block trapdoor) {
        // family(base) also writes the base block's own full-cube model and state, so a family
        // base must not appear in the cube array as well.
        blockModels.family(base)
                .stairs(stairs)
                .slab(slab)
                .pressurePlate(pressurePlate)
                .button(button)
                .fence(fence)
                .fenceGate(fenceGate)
                .wall(wall)
                .door(door)
                .trapdoor(trapdoor);
    }

    /**
     * Needs three textures for the block: block/<id>_bottom, block/<id>_top and block/<id>_side;
     * the particle entry reuses the bottom texture.
     */
    private void legacyRoyalFire(BlockModelGenerators blockModels) {
        Block block = LegacyBlocks.ROYAL_FIRE_BLOCK.get();
        // The lambda ignores its Block argument and reads the captured block, so this provider
        // yields these textures whatever block it is applied to.
        TexturedModel.Provider provider = TexturedModel.createDefault(
                ignored -> new TextureMapping()
                        .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(block, "_bottom"))
                        .put(TextureSlot.TOP, TextureMapping.getBlockTexture(block, "_top"))
                        .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(block, "_side"))
                        .put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(block, "_bottom")),
                CUBE_BOTTOM_TOP_TEMPLATE
        );
        // createTrivialBlock writes the model at the block's location and a blockstate that maps
        // every state to that single model.
        blockModels.createTrivialBlock(block, provider);
    }

    /**
     * The texture paths are fixed literals passed through material rather than derived from the
     * block's id, so renaming the block leaves them at infernum:block/infernal_grass_bottom, _top
     * and _side.
     */
    private void legacyInfernalGrass(BlockModelGenerators blockModels) {
        Block block = LegacyBlocks.INFERNAL_GRASS_BLOCK.get();
        // The vanilla CUBE_BOTTOM_TOP template names the same parent and slots as
        // CUBE_BOTTOM_TOP_TEMPLATE.
        TexturedModel.Provider provider = TexturedModel.createDefault(
                ignored -> new TextureMapping()
                        .put(TextureSlot.BOTTOM, material("block/infernal_grass_bottom"))
                        .put(TextureSlot.TOP, material("block/infernal_grass_top"))
                        .put(TextureSlot.SIDE, material("block/infernal_grass_side")),
                ModelTemplates.CUBE_BOTTOM_TOP
        );
        blockModels.createTrivialBlock(block, provider);
    }

    // Fire Bee Nest Model
    private void fireBeeNest(BlockModelGenerators blockModels) {
        // Create textures config
        Block block = ModBlocks.FIRE_BEE_NEST.get();
        // The normal nest uses block/<id>_side, block/<id>_front and block/<id>_top.
        TextureMapping normalTextures = new TextureMapping()
                .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(block, "_side"))
                .put(TextureSlot.FRONT, TextureMapping.getBlockTexture(block, "_front"))
                .put(TextureSlot.TOP, TextureMapping.getBlockTexture(block, "_top"));
        // This mapping differs from the normal one only in FRONT, which takes
        // block/<id>_front_honey.
        TextureMapping honeyTextures = new TextureMapping()
                .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(block, "_side"))
                .put(TextureSlot.FRONT, TextureMapping.getBlockTexture(block, "_front_honey"))
                .put(TextureSlot.TOP, TextureMapping.getBlockTexture(block, "_top"));
        // Create block with textures config + below for honey change
        Identifier normalModel = ORIENTABLE_BLOCK_TEMPLATE.create(
                block,
                normalTextures,
                blockModels.modelOutput);
        // createWithSuffix writes this model at the block's location plus _honey, so block/<id>
        // and block/<id>_honey exist side by side without a duplicate key.
        Identifier honeyModel = ORIENTABLE_BLOCK_TEMPLATE.createWithSuffix(
                block,
                "_honey",
                honeyTextures,
                blockModels.modelOutput);
        // Convert models to variants
        MultiVariant normalVariant = BlockModelGenerators.plainVariant(normalModel);
        // HONEY_LEVEL runs from 0 to 5, and each value gets a selection; levels 0 to 4 show the
        // plain front, and only 5 shows the honey front. The facing dispatch then rotates about Y,
        // with NORTH unrotated, EAST 90, SOUTH 180 and WEST 270, so the front face of the
        // orientable parent, which faces north, turns to match FACING. For example, honey level 5
        // facing SOUTH uses the _honey model turned by 180 degrees.
        MultiVariant honeyVariant = BlockModelGenerators.plainVariant(honeyModel);
        // Changes to the blockState
        blockModels.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(block)
                        .with(
                                PropertyDispatch.initial(BeehiveBlock.HONEY_LEVEL)
                                        .select(0, normalVariant)
                                        .select(1, normalVariant)
                                        .select(2, normalVariant)
                                        .select(3, normalVariant)
                                        .select(4, normalVariant)
                                        .select(5, honeyVariant))
                        .with(
                                PropertyDispatch.modify(BeehiveBlock.FACING)
                                        .select(Direction.NORTH, BlockModelGenerators.NOP)
                                        .select(Direction.EAST, BlockModelGenerators.Y_ROT_90)
                                        .select(Direction.SOUTH, BlockModelGenerators.Y_ROT_180)
                                        .select(Direction.WEST, BlockModelGenerators.Y_ROT_270)));
    }

    /**
     * Five single-texture cubes, followed by two blocks that need separate textures per face.
     */
    private void infernalTerrainBlocks(BlockModelGenerators blockModels) {
        blockModels.createTrivialCube(ModBlocks.INFERNAL_STONE.get());
        blockModels.createTrivialCube(ModBlocks.INFERNAL_COBBLESTONE.get());
        blockModels.createTrivialCube(ModBlocks.ASHEN_SOIL.get());
        blockModels.createTrivialCube(ModBlocks.BURNT_SAND.get());
        blockModels.createTrivialCube(ModBlocks.INFERNAL_BEDROCK.get());

        // These two blocks have their own helpers and must not be added to the createTrivialCube
        // list above.
        scorchedGrass(blockModels);
        infernalBlackstone(blockModels);
    }

    /**
     * The bottom borrows ASHEN_SOIL's block texture, so scorched grass has no bottom file of its
     * own; the top and sides come from block/<id>_top and block/<id>_side, and the particle uses
     * the side texture.
     */
    private void scorchedGrass(BlockModelGenerators blockModels) {
        Block block = ModBlocks.SCORCHED_GRASS.get();
        TexturedModel.Provider provider = TexturedModel.createDefault(
                ignored -> new TextureMapping()
                        .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(ModBlocks.ASHEN_SOIL.get()))
                        .put(TextureSlot.TOP, TextureMapping.getBlockTexture(block, "_top"))
                        .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(block, "_side"))
                        .put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(block, "_side")),
                CUBE_BOTTOM_TOP_TEMPLATE
        );
        blockModels.createTrivialBlock(block, provider);
    }

    /**
     * A column with block/<id> on the four sides and block/<id>_top on both ends.
     */
    private void infernalBlackstone(BlockModelGenerators blockModels) {
        Block block = ModBlocks.INFERNAL_BLACKSTONE.get();
        TexturedModel.Provider provider = TexturedModel.createDefault(
                ignored -> new TextureMapping()
                        .put(TextureSlot.SIDE, TextureMapping.getBlockTexture(block))
                        .put(TextureSlot.END, TextureMapping.getBlockTexture(block, "_top"))
                        .put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(block)),
                CUBE_COLUMN_TEMPLATE
        );
        // The single blockstate has no axis handling, so the column is always drawn upright.
        blockModels.createTrivialBlock(block, provider);
    }

    /**
     * Writes a cross model from the block texture, one state used for every block state, and a
     * flat item from the item texture. A block registered as infernum:x needs both block/x and
     * item/x.
     */
    private void plantBlockWithFlatItem(BlockModelGenerators blockModels, ItemModelGenerators itemModels, Block block) {
        // A fresh slot is made on each call and shared between the template and the mapping, the
        // same pattern as legacyPlantBlock.
        TextureSlot cross = TextureSlot.create("cross");
        ModelTemplate crossTemplate = new ModelTemplate(
                Optional.of(mcLocation("block/cross")),
                Optional.empty(),
                TextureSlot.PARTICLE,
                cross);
        // The model is written at the block's own model location, with particle and cross both
        // reading block/<id>.
        Identifier model = crossTemplate.create(
                ModelLocationUtils.getModelLocation(block),
                new TextureMapping()
                        .put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(block))
                        .put(cross, TextureMapping.getBlockTexture(block)),
                blockModels.modelOutput);
        // The state holds one variant built from the model alone, with no rotation given.
        MultiVariant variant = BlockModelGenerators.variant(new Variant(model));
        blockModels.blockStateOutput.accept(MultiVariantGenerator.dispatch(block, variant));
        // The item model reads item/<id>, unlike legacyPlantBlock, whose item reads the block
        // texture.
        itemModels.generateFlatItem(block.asItem(), ModelTemplates.FLAT_ITEM);
    }

    /**
     * Builds four cross models, one per growth stage, and selects between them by age. The flat
     * item written here is for EMBER_BERRIES, not for the shrub block's own item.
     */
    private void emberShrub(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
        Block block = ModBlocks.EMBER_SHRUB.get();
        TextureSlot cross = TextureSlot.create("cross");
        ModelTemplate crossTemplate = new ModelTemplate(
                Optional.of(mcLocation("block/cross")),
                Optional.empty(),
                TextureSlot.PARTICLE,
                cross);
        // The array size and the loop bound must match the age range 0 to 3 dispatched below; a
        // higher maximum age would need a fifth model and a fifth select.
        MultiVariant[] stages = new MultiVariant[4];
        // Age 2, for example, writes model block/<id>_stage2, whose particle and cross both read
        // texture block/<id>_stage2.
        for (int age = 0; age <= 3; age++) {
            Identifier model = crossTemplate.createWithSuffix(
                    block,
                    "_stage" + age,
                    new TextureMapping()
                            .put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(block, "_stage" + age))
                            .put(cross, TextureMapping.getBlockTexture(block, "_stage" + age)),
                    blockModels.modelOutput);
            // Storing each variant by its age index lets the dispatch below pick stages[n] for age
            // n.
            stages[age] = BlockModelGenerators.plainVariant(model);
        }
        // The dispatch is keyed on SweetBerryBushBlock.AGE itself, so the shrub's states must use
        // that same property for these selections to apply.
        blockModels.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(block)
                        .with(PropertyDispatch.initial(SweetBerryBushBlock.AGE)
                                .select(0, stages[0])
                                .select(1, stages[1])
                                .select(2, stages[2])
                                .select(3, stages[3])));

        // The berries item gets the usual flat model, item/<berries id>, with a texture of the
        // same name.
        itemModels.generateFlatItem(ModItems.EMBER_BERRIES.get(), ModelTemplates.FLAT_ITEM);
    }

    /**
     * Builds a Material under the infernum namespace; "block/infernal_grass_top" becomes
     * infernum:block/infernal_grass_top.
     */
    private static Material material(String path) {
        return new Material(Identifier.fromNamespaceAndPath("infernum", path));
    }

    /**
     * Starts from the base provider's block set and drops INFERNAL_PORTAL by identity, since no
     * generator here writes a state for it. Any other block left without a generator call is still
     * expected to get one.
     */
    @Override
    protected @NonNull Stream<? extends Holder<Block>> getKnownBlocks() {
        return super.getKnownBlocks()
                .filter((block) -> block.value() != ModBlocks.INFERNAL_PORTAL.get());
    }

}
