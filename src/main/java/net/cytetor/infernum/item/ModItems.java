/*
 * Declares the mod's items under the infernum namespace and hands them to NeoForge's deferred item
 * register. Each static field queues one entry on the shared ITEMS register. An entry pairs a name
 * with a factory that receives the item properties and builds the item. The factory runs only when
 * the item registry event fires, so blocks and entity types fetched with get() inside it are
 * looked up then, not at class load. Spear tiers go through one helper that fixes the shared spear
 * values, so each tier varies only its material, three factors, fireSeconds and rarity. Nothing
 * reaches the game until register is called with the mod's event bus.
 */
package net.cytetor.infernum.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.datagen.ModJukeboxSongs;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.custom.AshEggItem;
import net.cytetor.infernum.item.custom.FireFishBucketItem;
import net.cytetor.infernum.item.custom.FireFishItem;
import net.cytetor.infernum.item.custom.InfernalAppleItem;
import net.cytetor.infernum.item.custom.InfernalBowItem;
import net.cytetor.infernum.item.custom.InfernalRoyalStaffItem;
import net.cytetor.infernum.item.custom.InfernalSpearItem;
import net.cytetor.infernum.item.custom.LavaFishBucketItem;
import net.cytetor.infernum.item.custom.LavaFishItem;
import net.cytetor.infernum.item.custom.LavagerArrowItem;
import net.cytetor.infernum.item.custom.MagmaFishBucketItem;
import net.cytetor.infernum.item.custom.MagmaFishItem;

/**
 * Holds static registry holders only; a DeferredItem here is a lazy handle whose get() returns the
 * item only after the item registry event has run, so code that runs earlier must keep the holder
 * rather than the item.
 */
public final class ModItems {

    /**
     * Declared first because every later static initializer calls registerItem on it. Java runs
     * static initializers top to bottom, so moving this field below them would leave it null when
     * they run. The namespace makes each id infernum:<name>, and the register rejects a second
     * entry with the same name.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("infernum");

    // ------------------------------------------------------------
    // Core materials and projectiles
    // ------------------------------------------------------------
    public static final DeferredItem<Item> INFERNAL_BEAST_HORN =
            ITEMS.registerItem("infernal_beast_horn", p -> new Item(
                    p.stacksTo(64)
                            .rarity(Rarity.RARE)
                            .fireResistant()
            ));

    /**
     * Unlike the horn and the gem, this relic stacks only to 16. fireResistant keeps the dropped
     * item from burning up in fire or lava, as for most items in this class.
     */
    public static final DeferredItem<Item> INFERNAL_TYRANT_RELIC =
            ITEMS.registerItem("infernal_tyrant_relic", p -> new Item(
                    p.stacksTo(16)
                            .rarity(Rarity.EPIC)
                            .fireResistant()
            ));

    /**
     * 64 is already the default stack size, so stacksTo(64) here and on other items only makes the
     * limit explicit; removing it would change nothing.
     */
    public static final DeferredItem<Item> INFERNAL_GEM =
            ITEMS.registerItem("infernal_gem", p -> new Item(
                    p.stacksTo(64)
                            .rarity(Rarity.EPIC)
                            .fireResistant()
            ));

    /**
     * The LavagerArrowItem subclass supplies the arrow's own behaviour. The properties only cap
     * the stack and make the dropped item survive fire and lava.
     */
    public static final DeferredItem<Item> LAVAGER_ARROW =
            ITEMS.registerItem("lavager_arrow", p -> new LavagerArrowItem(
                    p.stacksTo(64).fireResistant()
            ));

    /**
     * All item behaviour comes from InfernalAppleItem; no food properties are set here, so
     * edibility, if any, has to come from that class.
     */
    public static final DeferredItem<Item> INFERNAL_APPLE =
            ITEMS.registerItem("infernal_apple", p -> new InfernalAppleItem(
                    p.stacksTo(64)
                            .rarity(Rarity.EPIC)
                            .fireResistant()
            ));

    // ------------------------------------------------------------
    // Items / weapons / tools / food / fishes
    // ------------------------------------------------------------
    public static final DeferredItem<Item> ASH_EGG =
            ITEMS.registerItem(
                    "ash_egg",
                    AshEggItem::new,
                    p -> p.stacksTo(16).fireResistant()
            );

    /**
     * Uses the three-argument form: the second argument builds the item from properties and the
     * third adjusts those properties first. The result is the same as the single-lambda form used
     * elsewhere, but a plain constructor reference can stand in for the lambda, as ASH_EGG does
     * with AshEggItem::new.
     */
    public static final DeferredItem<Item> EMBER_ASH =
            ITEMS.registerItem(
                    "ember_ash",
                    Item::new,
                    p -> p.stacksTo(64).fireResistant()
            );

    /**
     * Typed as the subclass rather than Item, so callers get an InfernalRoyalStaffItem from get()
     * without a cast. stacksTo(1) keeps each staff in its own slot.
     */
    public static final DeferredItem<InfernalRoyalStaffItem> INFERNAL_ROYAL_STAFF =
            ITEMS.registerItem("infernal_royal_staff", p -> new InfernalRoyalStaffItem(
                    p.stacksTo(1).fireResistant()
            ));

    // Registers a fire-resistant spear; the remaining spear values are shared by all tiers.
    private static DeferredItem<InfernalSpearItem> registerSpear(
            String name,
            ToolMaterial material,
            float swingDuration,
            float chargeDamageMultiplier,
            float chargeDelay,
            float fireSeconds,
            Rarity rarity
    ) {
        // Each call queues one item. The factory passes the tier's material and three tier factors
        // to p.spear, followed by six fixed values that are the same for every tier, and then sets
        // the rarity. fireSeconds goes to the InfernalSpearItem constructor, not to the
        // properties. Changing a fixed value changes all six spears at once; a tier that needs its
        // own value needs a new parameter here.
        return ITEMS.registerItem(
                name,
                p -> new InfernalSpearItem(
                        p.spear(
                                material,
                                swingDuration,
                                chargeDamageMultiplier,
                                chargeDelay,
                                4.0F,
                                9.0F,
                                8.25F,
                                5.1F,
                                12.5F,
                                4.6F
                        )
                                .rarity(rarity)
                                .fireResistant(),
                        fireSeconds
                )
        );
    }

    /**
     * Lowest tier: 0.92 swing duration, 0.84 charge multiplier, 0.70 charge delay, 2 fire seconds.
     * From here to the pyroclast spear, each tier raises the multiplier by 0.04 and fireSeconds by
     * one, and lowers swing duration and charge delay by 0.02 each.
     */
    public static final DeferredItem<InfernalSpearItem> EMBERSTONE_SPEAR =
            registerSpear("emberstone_spear", LegacyToolMaterials.EMBERSTONE, 0.92F, 0.84F, 0.70F, 2.0F, Rarity.COMMON);

    /**
     * Shares common rarity with the emberstone spear, so only the material and one step in the
     * four numbers set them apart: 0.90, 0.88, 0.68 and 3 seconds.
     */
    public static final DeferredItem<InfernalSpearItem> CINDERSTONE_SPEAR =
            registerSpear("cinderstone_spear", LegacyToolMaterials.CINDERSTONE, 0.90F, 0.88F, 0.68F, 3.0F, Rarity.COMMON);

    /**
     * The first uncommon tier, one step past cinderstone on each number: 0.88, 0.92, 0.66 and 4
     * seconds.
     */
    public static final DeferredItem<InfernalSpearItem> INFERNIUM_SPEAR =
            registerSpear("infernium_spear", LegacyToolMaterials.INFERNIUM, 0.88F, 0.92F, 0.66F, 4.0F, Rarity.UNCOMMON);

    /**
     * The last tier on the even step: 0.86, 0.96, 0.64 and 5 seconds.
     */
    public static final DeferredItem<InfernalSpearItem> PYROCLAST_SPEAR =
            registerSpear("pyroclast_spear", LegacyToolMaterials.PYROCLAST, 0.86F, 0.96F, 0.64F, 5.0F, Rarity.UNCOMMON);

    /**
     * Breaks the step. The multiplier jumps 0.06 to 1.02 and fireSeconds jumps two, to 7. Swing
     * duration 0.80 and charge delay 0.58 are the lowest of all six spears.
     */
    public static final DeferredItem<InfernalSpearItem> NETHER_RUBY_SPEAR =
            registerSpear("nether_ruby_spear", LegacyToolMaterials.NETHER_RUBY, 0.80F, 1.02F, 0.58F, 7.0F, Rarity.RARE);

    /**
     * Has the highest multiplier, 1.10, and the longest fire time, 9 seconds, at epic rarity. Its
     * swing duration 0.84 and charge delay 0.62 are above the nether ruby spear's, so these two
     * values do not fall steadily with rarity.
     */
    public static final DeferredItem<InfernalSpearItem> FIRERITE_SPEAR =
            registerSpear("firerite_spear", LegacyToolMaterials.FIRERITE, 0.84F, 1.10F, 0.62F, 9.0F, Rarity.EPIC);

    /**
     * Only durability is set, so unlike the spears and the staff this bow is not fire resistant.
     * 768 is its maximum damage value.
     */
    public static final DeferredItem<InfernalBowItem> INFERNAL_BOW =
            ITEMS.registerItem("infernal_bow", p -> new InfernalBowItem(
                    p.durability(768)
            ));

    /**
     * A BlockItem bound to the shrub block, so using it on a block places the shrub, while the
     * food component also lets it be eaten. The block is fetched with get() inside the factory, so
     * it is looked up when the item is built and must be registered by then. Vanilla's builder
     * turns nutrition and modifier into saturation as nutrition × modifier × 2, here 2 × 0.2 × 2 =
     * 0.8.
     */
    public static final DeferredItem<BlockItem> EMBER_BERRIES =
            ITEMS.registerItem("ember_berries", p -> new BlockItem(
                    ModBlocks.EMBER_SHRUB.get(), p.food(new FoodProperties.Builder()
                    .nutrition(2)
                    .saturationModifier(0.2f)
                    .build())
            ));

    /**
     * Always edible, like the other fish; 4 nutrition at a 0.4 saturation modifier.
     */
    public static final DeferredItem<LavaFishItem> LAVA_FISH =
            ITEMS.registerItem("lava_fish", p -> new LavaFishItem(
                    p.food(new FoodProperties.Builder()
                            .nutrition(4)
                            .saturationModifier(0.4f)
                            .alwaysEdible()
                            .build())
                            .fireResistant()
                            .stacksTo(16)
            ));

    /**
     * By the same nutrition × modifier × 2 rule this fish gives 5 × 0.6 × 2 = 6.0 saturation,
     * against 3.2 for the lava fish. Each builder call on p sets its own value, so putting
     * stacksTo before or after fireResistant makes no difference.
     */
    public static final DeferredItem<MagmaFishItem> MAGMA_FISH =
            ITEMS.registerItem("magma_fish", p -> new MagmaFishItem(
                    p.food(new FoodProperties.Builder()
                            .nutrition(5)
                            .saturationModifier(0.6f)
                            .alwaysEdible()
                            .build())
                            .stacksTo(16)
                            .fireResistant()
            ));

    /**
     * Sits between the other two fish: the same 4 nutrition as the lava fish but a 0.5 modifier,
     * so 4 × 0.5 × 2 = 4.0 saturation instead of 3.2.
     */
    public static final DeferredItem<FireFishItem> FIRE_FISH =
            ITEMS.registerItem("fire_fish", p -> new FireFishItem(
                    p.food(new FoodProperties.Builder()
                            .nutrition(4)
                            .saturationModifier(0.5f)
                            .alwaysEdible()
                            .build())
                            .stacksTo(16)
                            .fireResistant()
            ));

    // ------------------------------------------------------------
    // Fish buckets
    // ------------------------------------------------------------
    public static final DeferredItem<LavaFishBucketItem> LAVA_FISH_BUCKET =
            ITEMS.registerItem("lava_fish_bucket", p -> new LavaFishBucketItem(
                    p.stacksTo(1)
                            .fireResistant()
            ));

    /**
     * Like the lava fish bucket, it stacks to one and survives fire. Any behaviour beyond that
     * comes from MagmaFishBucketItem.
     */
    public static final DeferredItem<MagmaFishBucketItem> MAGMA_FISH_BUCKET =
            ITEMS.registerItem("magma_fish_bucket", p -> new MagmaFishBucketItem(
                    p.stacksTo(1)
                            .fireResistant()
            ));

    /**
     * Follows the same one-per-slot, fire-resistant pattern as the other two buckets, with its own
     * subclass.
     */
    public static final DeferredItem<FireFishBucketItem> FIRE_FISH_BUCKET =
            ITEMS.registerItem("fire_fish_bucket", p -> new FireFishBucketItem(
                    p.stacksTo(1)
                            .fireResistant()
            ));

    // ------------------------------------------------------------
    // Jukebox discs / boats / spawn eggs
    // ------------------------------------------------------------
    public static final DeferredItem<Item> MARCH_OF_THE_ASHEN_DOMINION_MUSIC_DISC =
            ITEMS.registerItem("march_of_the_ashen_dominion_music_disc", p -> new Item(
                    p.jukeboxPlayable(ModJukeboxSongs.MARCH_OF_THE_ASHEN_DOMINION_KEY)
                            .stacksTo(1)
            ));

    /**
     * BoatItem takes the boat entity type itself. The type is fetched with get() inside the
     * factory, so the lookup happens when the item is built, not when this class loads, and it
     * works only once the entity type's own registration has run.
     */
    public static final DeferredItem<Item> INFERNO_ESSENCE_BOAT =
            ITEMS.registerItem("inferno_essence_boat", p -> new BoatItem(
                    ModEntities.INFERNO_ESSENCE_BOAT.get(),
                    p.stacksTo(1).fireResistant()
            ));

    /**
     * Uses the same BoatItem class as the plain boat. Only the entity type passed in decides that
     * a chest boat is placed.
     */
    public static final DeferredItem<Item> INFERNO_ESSENCE_CHEST_BOAT =
            ITEMS.registerItem("inferno_essence_chest_boat", p -> new BoatItem(
                    ModEntities.INFERNO_ESSENCE_CHEST_BOAT.get(),
                    p.stacksTo(1).fireResistant()
            ));

    /**
     * The entity type is attached through p.spawnEgg rather than passed to the constructor, and
     * SpawnEggItem reads it from the properties. Every egg below has this shape and differs only
     * in its name and ModEntities holder.
     */
    public static final DeferredItem<SpawnEggItem> EMBER_HOUND_SPAWN_EGG =
            ITEMS.registerItem("ember_hound_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.EMBER_HOUND.get())
            ));

    /**
     * The id string and the entity holder are written separately and nothing ties them together.
     * The egg spawns whatever type the holder supplies, whatever its id says.
     */
    public static final DeferredItem<SpawnEggItem> PYERLING_WYRN_SPAWN_EGG =
            ITEMS.registerItem("pyerling_wyrn_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.PYERLING_WYRN.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_PHANTOM_SPAWN_EGG =
            ITEMS.registerItem("infernal_phantom_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_PHANTOM.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_PHANTOM_KING_SPAWN_EGG =
            ITEMS.registerItem("infernal_phantom_king_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_PHANTOM_KING.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_EYE_SPAWN_EGG =
            ITEMS.registerItem("infernal_eye_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_EYE.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_HORSE_SPAWN_EGG =
            ITEMS.registerItem("infernal_horse_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_HORSE.get())
            ));

    public static final DeferredItem<SpawnEggItem> ASHBONE_HORSE_SPAWN_EGG =
            ITEMS.registerItem("ashbone_horse_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.ASHBONE_HORSE.get())
            ));

    public static final DeferredItem<SpawnEggItem> FLAME_HORSE_SPAWN_EGG =
            ITEMS.registerItem("flame_horse_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.FLAME_HORSE.get())
            ));

    public static final DeferredItem<SpawnEggItem> VOLCARNIS_SPAWN_EGG =
            ITEMS.registerItem("volcarnis_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.VOLCARNIS.get())
            ));

    public static final DeferredItem<SpawnEggItem> SCORCHED_WOOLIE_SPAWN_EGG =
            ITEMS.registerItem("scorched_woolie_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.SCORCHED_WOOLIE.get())
            ));

    public static final DeferredItem<SpawnEggItem> ASH_CHICKEN_SPAWN_EGG =
            ITEMS.registerItem("ash_chicken_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.ASH_CHICKEN.get())
            ));

    public static final DeferredItem<SpawnEggItem> EMBER_BOAR_SPAWN_EGG =
            ITEMS.registerItem("ember_boar_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.EMBER_BOAR.get())
            ));

    public static final DeferredItem<SpawnEggItem> CINDER_COW_SPAWN_EGG =
            ITEMS.registerItem("cinder_cow_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.CINDER_COW.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_RABBIT_SPAWN_EGG =
            ITEMS.registerItem("infernal_rabbit_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_RABBIT.get())
            ));

    public static final DeferredItem<SpawnEggItem> MAGMA_BEAR_SPAWN_EGG =
            ITEMS.registerItem("magma_bear_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.MAGMA_BEAR.get())
            ));

    public static final DeferredItem<SpawnEggItem> MAGMA_GOLEM_SPAWN_EGG =
            ITEMS.registerItem("magma_golem_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.MAGMA_GOLEM.get())
            ));

    public static final DeferredItem<SpawnEggItem> MAGMA_CAMEL_SPAWN_EGG =
            ITEMS.registerItem("magma_camel_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.MAGMA_CAMEL.get())
            ));

    public static final DeferredItem<SpawnEggItem> MAGMA_PANDA_SPAWN_EGG =
            ITEMS.registerItem("magma_panda_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.MAGMA_PANDA.get())
            ));

    public static final DeferredItem<SpawnEggItem> FIRE_BEE_SPAWN_EGG =
            ITEMS.registerItem("fire_bee_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.FIRE_BEE.get())
            ));

    public static final DeferredItem<SpawnEggItem> QUEEN_FIRE_BEE_SPAWN_EGG =
            ITEMS.registerItem("queen_fire_bee_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.QUEEN_FIRE_BEE.get())
            ));

    public static final DeferredItem<SpawnEggItem> FIRE_FOX_SPAWN_EGG =
            ITEMS.registerItem("fire_fox_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.FIRE_FOX.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_BAT_SPAWN_EGG =
            ITEMS.registerItem("infernal_bat_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_BAT.get())
            ));

    public static final DeferredItem<SpawnEggItem> ASH_RAVAGER_SPAWN_EGG =
            ITEMS.registerItem("ash_ravager_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.ASH_RAVAGER.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_KNIGHT_SPAWN_EGG =
            ITEMS.registerItem("infernal_knight_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_KNIGHT.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_VILLAGER_SPAWN_EGG =
            ITEMS.registerItem("infernal_villager_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_VILLAGER.get())
            ));

    public static final DeferredItem<SpawnEggItem> DEMON_SPAWN_EGG =
            ITEMS.registerItem("demon_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.DEMON.get())
            ));

    public static final DeferredItem<SpawnEggItem> MALFURYX_SPAWN_EGG =
            ITEMS.registerItem("malfuryx_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.MALFURYX.get())
            ));

    public static final DeferredItem<SpawnEggItem> OBSIDIAN_GHAST_SPAWN_EGG =
            ITEMS.registerItem("obsidian_ghast_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.OBSIDIAN_GHAST.get())
            ));

    /**
     * As with every egg, the entity holder is resolved with get() only when the item is built. The
     * entity type must therefore be registered under ModEntities before item registration reaches
     * this entry.
     */
    public static final DeferredItem<SpawnEggItem> INFERNAL_HOARDE_SPAWN_EGG =
            ITEMS.registerItem("infernal_hoarde_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_HOARDE.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNO_ZOMBIE_SPAWN_EGG =
            ITEMS.registerItem("inferno_zombie_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNO_ZOMBIE.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_ZOMBILAGER_SPAWN_EGG =
            ITEMS.registerItem("infernal_zombilager_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_ZOMBILAGER.get())
            ));

    public static final DeferredItem<SpawnEggItem> FLAME_SKELETON_SPAWN_EGG =
            ITEMS.registerItem("flame_skeleton_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.FLAME_SKELETON.get())
            ));

    public static final DeferredItem<SpawnEggItem> LAVA_WITCH_SPAWN_EGG =
            ITEMS.registerItem("lava_witch_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.LAVA_WITCH.get())
            ));

    public static final DeferredItem<SpawnEggItem> LAVA_SLIME_SPAWN_EGG =
            ITEMS.registerItem("lava_slime_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.LAVA_SLIME.get())
            ));

    public static final DeferredItem<SpawnEggItem> MAGMA_CREEPER_SPAWN_EGG =
            ITEMS.registerItem("magma_creeper_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.MAGMA_CREEPER.get())
            ));

    public static final DeferredItem<SpawnEggItem> MAGMA_SPIDER_SPAWN_EGG =
            ITEMS.registerItem("magma_spider_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.MAGMA_SPIDER.get())
            ));

    public static final DeferredItem<SpawnEggItem> MAGMA_STRIDER_SPAWN_EGG =
            ITEMS.registerItem("magma_strider_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.MAGMA_STRIDER.get())
            ));

    public static final DeferredItem<SpawnEggItem> EMBER_SERPENT_SPAWN_EGG =
            ITEMS.registerItem("ember_serpent_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.EMBER_SERPENT.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_VEX_SPAWN_EGG =
            ITEMS.registerItem("infernal_vex_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_VEX.get())
            ));

    public static final DeferredItem<SpawnEggItem> LAVAGER_SPAWN_EGG =
            ITEMS.registerItem("lavager_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.LAVAGER.get())
            ));

    public static final DeferredItem<SpawnEggItem> LAVACATOR_SPAWN_EGG =
            ITEMS.registerItem("lavacator_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.LAVACATOR.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_VOKER_SPAWN_EGG =
            ITEMS.registerItem("infernal_voker_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_VOKER.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_WRAITH_SPAWN_EGG =
            ITEMS.registerItem("infernal_wraith_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_WRAITH.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNO_ENDERMAN_SPAWN_EGG =
            ITEMS.registerItem("inferno_enderman_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNO_ENDERMAN.get())
            ));

    public static final DeferredItem<SpawnEggItem> FLAME_PARCHED_SPAWN_EGG =
            ITEMS.registerItem("flame_parched_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.FLAME_PARCHED.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_HUSK_SPAWN_EGG =
            ITEMS.registerItem("infernal_husk_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_HUSK.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_BEAST_SPAWN_EGG =
            ITEMS.registerItem("infernal_beast_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_BEAST.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNAL_TYRANT_SPAWN_EGG =
            ITEMS.registerItem("infernal_tyrant_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNAL_TYRANT.get())
            ));

    public static final DeferredItem<SpawnEggItem> INFERNUM_SPAWN_EGG =
            ITEMS.registerItem("infernum_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.INFERNUM.get())
            ));

    /**
     * ModItems.LAVA_FISH, the food, and ModEntities.LAVA_FISH, the mob, are separate holders in
     * separate registers. The same constant name can refer to both without a clash, and the item
     * ids differ by the _spawn_egg suffix.
     */
    public static final DeferredItem<SpawnEggItem> LAVA_FISH_SPAWN_EGG =
            ITEMS.registerItem("lava_fish_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.LAVA_FISH.get())
            ));

    public static final DeferredItem<SpawnEggItem> MAGMA_FISH_SPAWN_EGG =
            ITEMS.registerItem("magma_fish_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.MAGMA_FISH.get())
            ));

    public static final DeferredItem<SpawnEggItem> FIRE_FISH_SPAWN_EGG =
            ITEMS.registerItem("fire_fish_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.FIRE_FISH.get())
            ));

    /**
     * The last entry queued. Because field initializers run in declaration order, this is also the
     * last item the register adds when the event fires.
     */
    public static final DeferredItem<SpawnEggItem> MAGMA_DOLPHIN_SPAWN_EGG =
            ITEMS.registerItem("magma_dolphin_spawn_egg", p -> new SpawnEggItem(
                    p.spawnEgg(ModEntities.MAGMA_DOLPHIN.get())
            ));

    // ------------------------------------------------------------
    // Registration hook
    // ------------------------------------------------------------
    public static void register(IEventBus eventBus) {
        // Pass the mod's event bus, once, during mod construction. The register then adds its
        // entries when the item registry event fires. Calling this static method first triggers
        // class initialization, which runs every field initializer above, so all entries are
        // queued before the register is attached.
        ITEMS.register(eventBus);
    }

    /**
     * Private so the class cannot be instantiated; everything it offers is static.
     */
    private ModItems() {}
}
