// Stand-in for Minecraft's Items: the vanilla items the mod uses (and an iron axe for stripping, and the animals'
// breeding food), as plain Items (the axe an AxeItem, block items BlockItems), registered under their vanilla ids.
package net.minecraft.world.item;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air");
    /**
     * Unlike Minecraft, the bow, buckets, potions, saddle, ender pearls and shears here keep the
     * default stack size of 64 and have no durability.
     */
    public static final Item BOW = register("bow");
    public static final Item POTION = register("potion");
    public static final Item SPLASH_POTION = register("splash_potion");
    public static final Item COAL = register("coal");
    public static final Item BLAZE_POWDER = register("blaze_powder");
    public static final Item LAVA_BUCKET = register("lava_bucket");
    public static final Item WATER_BUCKET = register("water_bucket");
    public static final Item BUCKET = register("bucket");
    public static final Item BONE = register("bone");
    public static final Item BONE_MEAL = register("bone_meal");
    public static final Item BLAZE_ROD = register("blaze_rod");
    public static final Item NETHERRACK = register("netherrack");
    /**
     * Unlike Minecraft, this golden apple has no food component in this stub, and neither do the
     * meats, fish and carrots below, so using them does nothing.
     */
    public static final Item GOLDEN_APPLE = register("golden_apple");
    public static final Item SADDLE = register("saddle");

    public static final Item MAGMA_CREAM = register("magma_cream");
    public static final Item FIRE_CHARGE = register("fire_charge");
    public static final Item GOLDEN_DANDELION = register("golden_dandelion");
    public static final Item RAW_IRON = register("raw_iron");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item RAW_GOLD = register("raw_gold");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item RAW_COPPER = register("raw_copper");
    public static final Item COPPER_INGOT = register("copper_ingot");
    /**
     * Sand, glass, cobblestone, stone and the wools below are plain items in this stub, so
     * Item.byBlock does not find them and their description ids take the item prefix, unlike
     * Minecraft, where they are block items with the block prefix.
     */
    public static final Item SAND = register("sand");
    public static final Item GLASS = register("glass");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item STONE = register("stone");
    public static final Item CLAY_BALL = register("clay_ball");
    public static final Item BRICK = register("brick");
    public static final Item BEEF = register("beef");
    public static final Item COOKED_BEEF = register("cooked_beef");
    public static final Item PORKCHOP = register("porkchop");
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop");
    public static final Item CHICKEN = register("chicken");
    public static final Item COOKED_CHICKEN = register("cooked_chicken");
    public static final Item MUTTON = register("mutton");
    public static final Item COOKED_MUTTON = register("cooked_mutton");
    public static final Item RABBIT = register("rabbit");
    public static final Item COOKED_RABBIT = register("cooked_rabbit");
    public static final Item COD = register("cod");
    public static final Item COOKED_COD = register("cooked_cod");
    public static final Item SALMON = register("salmon");
    public static final Item COOKED_SALMON = register("cooked_salmon");
    public static final Item CARROT = register("carrot");
    public static final Item GOLDEN_CARROT = register("golden_carrot");
    public static final Item DANDELION = register("dandelion");
    /**
     * Unlike Minecraft, ancient debris and netherite scrap are not fire resistant in this stub.
     */
    public static final Item ANCIENT_DEBRIS = register("ancient_debris");
    public static final Item NETHERITE_SCRAP = register("netherite_scrap");
    public static final Item IRON_AXE = register("iron_axe", AxeItem::new);
    public static final Item ARROW = register("arrow");
    public static final Item BAMBOO = register("bamboo");
    public static final Item EMERALD = register("emerald");
    public static final Item ENDER_PEARL = register("ender_pearl");
    public static final Item FEATHER = register("feather");
    public static final Item GHAST_TEAR = register("ghast_tear");
    public static final Item GLOWSTONE_DUST = register("glowstone_dust");
    public static final Item GUNPOWDER = register("gunpowder");
    public static final Item HONEYCOMB = register("honeycomb");
    public static final Item IRON_NUGGET = register("iron_nugget");
    public static final Item LEATHER = register("leather");
    public static final Item PHANTOM_MEMBRANE = register("phantom_membrane");
    public static final Item RABBIT_HIDE = register("rabbit_hide");
    public static final Item REDSTONE = register("redstone");
    public static final Item ROTTEN_FLESH = register("rotten_flesh");
    public static final Item SPIDER_EYE = register("spider_eye");
    public static final Item STRING = register("string");
    public static final Item SHEARS = register("shears");
    public static final Item WHEAT = register("wheat");
    public static final Item WHEAT_SEEDS = register("wheat_seeds");
    public static final Item SWEET_BERRIES = register("sweet_berries");
    public static final Item WHITE_WOOL = register("white_wool");
    public static final Item ORANGE_WOOL = register("orange_wool");
    /**
     * These block items get the item description prefix in this stub, while Minecraft gives block
     * items the block prefix.
     */
    public static final Item MAGMA_BLOCK = register("magma_block", properties -> new BlockItem(Blocks.MAGMA_BLOCK, properties));
    public static final Item OBSIDIAN = register("obsidian", properties -> new BlockItem(Blocks.OBSIDIAN, properties));
    public static final Item POPPY = register("poppy", properties -> new BlockItem(Blocks.POPPY, properties));

    private Items() {
    }

    private static Item register(String name) {
        return register(name, Item::new);
    }

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }
}
