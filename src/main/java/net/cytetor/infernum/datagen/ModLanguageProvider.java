/*
 * Builds the English (en_us) language file for the infernum namespace during data generation. The
 * generator calls addTranslations once, and each call inside it records one translation key with
 * its display text. addItem, addBlock and addEntityType take the key from a registered object's
 * description id, while add with a string spells the key out in full. Objects are read through the
 * holders in ModItems, ModBlocks and ModEntities, so those registrations must exist before this
 * runs. Entries from LegacyLanguageEntries are appended at the end through the same add method, so
 * they land in the same file.
 */
package net.cytetor.infernum.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.ModItems;

/**
 * NeoForge's LanguageProvider gathers every key/value pair into one map and writes it as a single
 * JSON file. Adding a key that is already present makes it throw, so each key may appear only once
 * across this method and the legacy entries.
 */
public class ModLanguageProvider extends LanguageProvider {

    public ModLanguageProvider(PackOutput output) {
        // The namespace and locale place the generated file at assets/infernum/lang/en_us.json.
        super(output, "infernum", "en_us");
    }

    /**
     * addItem, addBlock and addEntityType call get() on the holder and read its description id.
     * For example, an item registered as infernum:x yields the key item.infernum.x, so renaming a
     * registry id moves its key automatically. Raw string keys below do not follow such renames.
     */
    @Override
    protected void addTranslations() {

        // ITEMS
        addItem(ModItems.INFERNAL_BEAST_HORN, "Infernal Beast Horn");
        addItem(ModItems.INFERNAL_TYRANT_RELIC, "Infernal Tyrant Relic");
        addItem(ModItems.INFERNAL_GEM, "Infernal Gem");
        addItem(ModItems.LAVAGER_ARROW, "Lavager Arrow");
        addItem(ModItems.INFERNAL_APPLE, "Infernal Apple");
        addItem(ModItems.ASH_EGG, "Ash Egg");
        addItem(ModItems.EMBER_ASH, "Ember Ash");
        // The bucket and the fish are separate items with separate description ids, so their keys
        // never collide.
        addItem(ModItems.LAVA_FISH_BUCKET,"Bucket of Lava Fish");
        addItem(ModItems.LAVA_FISH, "Lava Fish");
        addItem(ModItems.MAGMA_FISH_BUCKET, "Bucket of Magma Fish");
        addItem(ModItems.MAGMA_FISH, "Magma Fish");
        addItem(ModItems.FIRE_FISH_BUCKET, "Bucket of Fire Fish");
        addItem(ModItems.FIRE_FISH, "Fire Fish");
        addItem(ModItems.EMBER_BERRIES, "Ember Berries");
        addItem(ModItems.INFERNAL_ROYAL_STAFF, "Infernal Royal Staff");
        // This sets only the disc item's name. The song credit shown for the disc is added under
        // raw keys in the music disc section.
        addItem(ModItems.MARCH_OF_THE_ASHEN_DOMINION_MUSIC_DISC, "March of The Ashen Dominion Music Disc");

        //WEAPONS/TOOLS ITEMS

        addItem(ModItems.EMBERSTONE_SPEAR, "Ember Stone Spear");
        addItem(ModItems.CINDERSTONE_SPEAR, "Cinderstone Spear");
        addItem(ModItems.INFERNIUM_SPEAR, "Infernium Spear");
        addItem(ModItems.PYROCLAST_SPEAR, "Pyroclast Spear");
        addItem(ModItems.NETHER_RUBY_SPEAR, "Nether Ruby Spear");
        addItem(ModItems.FIRERITE_SPEAR, "Firerite Spear");
        addItem(ModItems.INFERNAL_BOW, "Infernal Bow");


        // BLOCKS
        addBlock(ModBlocks.FIRE_BEE_NEST,"Fire Bee Nest");
        addBlock(ModBlocks.INFERNAL_BEDROCK, "Infernal Bedrock");
        addBlock(ModBlocks.INFERNAL_BLACKSTONE, "Infernal Blackstone");
        addBlock(ModBlocks.INFERNAL_COBBLESTONE, "Infernal Cobblestone");
        addBlock(ModBlocks.INFERNAL_STONE, "Infernal Stone");
        addBlock(ModBlocks.BURNT_SAND, "Burnt Sand");
        addBlock(ModBlocks.ASHEN_SOIL, "Ashen Soil");
        addBlock(ModBlocks.SCORCHED_GRASS, "Scorched Grass");
        addBlock(ModBlocks.SCORCHED_SHORT_GRASS, "Scorched Short Grass");
        addBlock(ModBlocks.DEAD_INFERNAL_BUSH, "Dead Infernal Bush");
        addBlock(ModBlocks.EMBER_SHRUB, "Ember Shrub");
        addBlock(ModBlocks.ASH_BLOOM, "Ash Bloom");
        addBlock(ModBlocks.INFERNAL_PORTAL, "Infernal Portal Block");

        //CINDERWOOD TREE SET
        addBlock(ModBlocks.CINDERWOOD_LOG, "Cinderwood Log");
        addBlock(ModBlocks.CINDERWOOD_WOOD, "Cinderwood Wood");
        addBlock(ModBlocks.STRIPPED_CINDERWOOD_LOG, "Stripped Cinderwood Log");
        addBlock(ModBlocks.STRIPPED_CINDERWOOD_WOOD, "Stripped Cinderwood Wood");
        addBlock(ModBlocks.CINDERWOOD_PLANKS, "Cinderwood Planks");
        addBlock(ModBlocks.CINDERWOOD_LEAVES, "Cinderwood Leaves");
        addBlock(ModBlocks.CINDERWOOD_SAPLING, "Cinderwood Sapling");

        //CINDERWOOD STRUCTURES
        addBlock(ModBlocks.CINDERWOOD_STAIRS, "Cinderwood Stairs");
        addBlock(ModBlocks.CINDERWOOD_SLAB, "Cinderwood Slab");
        addBlock(ModBlocks.CINDERWOOD_WALL, "Cinderwood Wall");
        addBlock(ModBlocks.CINDERWOOD_FENCE, "Cinderwood Fence");
        addBlock(ModBlocks.CINDERWOOD_FENCE_GATE, "Cinderwood Fence Gate");
        addBlock(ModBlocks.CINDERWOOD_DOOR, "Cinderwood Door");
        addBlock(ModBlocks.CINDERWOOD_TRAPDOOR, "Cinderwood Trapdoor");
        addBlock(ModBlocks.CINDERWOOD_BUTTON, "Cinderwood Button");
        addBlock(ModBlocks.CINDERWOOD_PRESSURE_PLATE, "Cinderwood Pressure Plate");

        // SPAWN EGG ENTITIES
        addEntityType(ModEntities.EMBER_HOUND, "Ember Hound");
        // Entities and their spawn eggs come in pairs. addEntityType writes the entity.* key used
        // for the mob's name, and addItem writes the item.* key for the egg. The egg's name is not
        // derived from the entity's, so each pair needs both calls.
        addItem(ModItems.EMBER_HOUND_SPAWN_EGG, "Ember Hound Spawn Egg");

        addEntityType(ModEntities.PYERLING_WYRN, "Pyerling Wyrn");
        addItem(ModItems.PYERLING_WYRN_SPAWN_EGG, "Pyerling Wyrn Spawn Egg");

        addEntityType(ModEntities.INFERNAL_PHANTOM, "Infernal Phantom");
        addItem(ModItems.INFERNAL_PHANTOM_SPAWN_EGG, "Infernal Phantom Spawn Egg");

        addEntityType(ModEntities.INFERNAL_PHANTOM_KING, "Infernal Phantom King");
        addItem(ModItems.INFERNAL_PHANTOM_KING_SPAWN_EGG, "Infernal Phantom King Spawn Egg");

        addEntityType(ModEntities.INFERNAL_EYE, "Infernal Eye");
        addItem(ModItems.INFERNAL_EYE_SPAWN_EGG, "Infernal Eye Spawn Egg");

        addEntityType(ModEntities.INFERNAL_HORSE, "Infernal Horse");
        addItem(ModItems.INFERNAL_HORSE_SPAWN_EGG, "Infernal Horse Spawn Egg");

        addEntityType(ModEntities.ASHBONE_HORSE, "Ashbone Horse");
        addItem(ModItems.ASHBONE_HORSE_SPAWN_EGG, "Ashbone Horse Spawn Egg");

        addEntityType(ModEntities.FLAME_HORSE, "Flame Horse");
        addItem(ModItems.FLAME_HORSE_SPAWN_EGG, "Flame Horse Spawn Egg");

        addEntityType(ModEntities.VOLCARNIS, "Volcarnis");
        addItem(ModItems.VOLCARNIS_SPAWN_EGG, "Volcarnis Spawn Egg");

        addEntityType(ModEntities.SCORCHED_WOOLIE, "Scorched Woolie");
        addItem(ModItems.SCORCHED_WOOLIE_SPAWN_EGG, "Scorched Woolie Spawn Egg");

        addEntityType(ModEntities.ASH_CHICKEN, "Ash Chicken");
        addItem(ModItems.ASH_CHICKEN_SPAWN_EGG, "Ash Chicken Spawn Egg");

        addEntityType(ModEntities.EMBER_BOAR, "Ember Boar");
        addItem(ModItems.EMBER_BOAR_SPAWN_EGG, "Ember Boar Spawn Egg");

        addEntityType(ModEntities.CINDER_COW, "Cinder Cow");
        addItem(ModItems.CINDER_COW_SPAWN_EGG, "Cinder Cow Spawn Egg");

        addEntityType(ModEntities.INFERNAL_RABBIT, "Infernal Rabbit");
        addItem(ModItems.INFERNAL_RABBIT_SPAWN_EGG, "Infernal Rabbit Spawn Egg");

        addEntityType(ModEntities.MAGMA_BEAR, "Magma Bear");
        addItem(ModItems.MAGMA_BEAR_SPAWN_EGG, "Magma Bear Spawn Egg");

        addEntityType(ModEntities.MAGMA_GOLEM, "Magma Golem");
        addItem(ModItems.MAGMA_GOLEM_SPAWN_EGG, "Magma Golem Spawn Egg");

        addEntityType(ModEntities.MAGMA_CAMEL, "Magma Camel");
        addItem(ModItems.MAGMA_CAMEL_SPAWN_EGG, "Magma Camel Spawn Egg");

        addEntityType(ModEntities.MAGMA_PANDA, "Magma Panda");
        addItem(ModItems.MAGMA_PANDA_SPAWN_EGG, "Magma Panda Spawn Egg");

        addEntityType(ModEntities.FIRE_BEE, "Fire Bee");
        addItem(ModItems.FIRE_BEE_SPAWN_EGG, "Fire Bee Spawn Egg");

        addEntityType(ModEntities.QUEEN_FIRE_BEE, "Queen Fire Bee");
        addItem(ModItems.QUEEN_FIRE_BEE_SPAWN_EGG, "Queen Fire Bee Spawn Egg");

        addEntityType(ModEntities.FIRE_FOX, "Fire Fox");
        addItem(ModItems.FIRE_FOX_SPAWN_EGG, "Fire Fox Spawn Egg");

        addEntityType(ModEntities.INFERNAL_BAT, "Infernal Bat");
        addItem(ModItems.INFERNAL_BAT_SPAWN_EGG, "Infernal Bat Spawn Egg");

        addEntityType(ModEntities.ASH_RAVAGER, "Ash Ravager");
        addItem(ModItems.ASH_RAVAGER_SPAWN_EGG, "Ash Ravager Spawn Egg");

        addEntityType(ModEntities.INFERNAL_KNIGHT, "Infernal Knight");
        addItem(ModItems.INFERNAL_KNIGHT_SPAWN_EGG, "Infernal Knight Spawn Egg");

        addEntityType(ModEntities.INFERNAL_VILLAGER, "Infernal Villager");
        addItem(ModItems.INFERNAL_VILLAGER_SPAWN_EGG, "Infernal Villager Spawn Egg");

        // This raw key is not derived from a holder. It has the shape of the Infernal Villager
        // entity key followed by ".infernal_master", the form vanilla uses for villager profession
        // names. It must be edited by hand if the entity or profession id changes.
        add("entity.infernum.infernal_villager.infernal_master", "Infernal Master");

        // Boats need two keys. add(Item, ...) with get() keys the item held in the inventory, and
        // addEntityType keys the placed boat entity. Calling get() here needs the item to be
        // registered, the same precondition addItem has.
        add(ModItems.INFERNO_ESSENCE_BOAT.get(), "Inferno Essence Boat");
        addEntityType(ModEntities.INFERNO_ESSENCE_BOAT, "Inferno Essence Boat");

        add(ModItems.INFERNO_ESSENCE_CHEST_BOAT.get(), "Inferno Essence Chest Boat");
        addEntityType(ModEntities.INFERNO_ESSENCE_CHEST_BOAT, "Inferno Essence Chest Boat");

        addEntityType(ModEntities.DEMON, "Demon");
        addItem(ModItems.DEMON_SPAWN_EGG, "Demon Spawn Egg");

        addEntityType(ModEntities.MALFURYX, "Malfuryx");
        addItem(ModItems.MALFURYX_SPAWN_EGG, "Malfuryx Spawn Egg");

        addEntityType(ModEntities.OBSIDIAN_GHAST, "Obsidian Ghast");
        addItem(ModItems.OBSIDIAN_GHAST_SPAWN_EGG, "Obsidian Ghast Spawn Egg");

        addEntityType(ModEntities.INFERNAL_HOARDE, "Infernal Hoarde");
        addItem(ModItems.INFERNAL_HOARDE_SPAWN_EGG, "Infernal Hoarde Spawn Egg");

        addEntityType(ModEntities.INFERNO_ZOMBIE, "Inferno Zombie");
        addItem(ModItems.INFERNO_ZOMBIE_SPAWN_EGG, "Inferno Zombie Spawn Egg");

        addEntityType(ModEntities.INFERNAL_ZOMBILAGER, "Infernal Zombilager");
        addItem(ModItems.INFERNAL_ZOMBILAGER_SPAWN_EGG, "Infernal Zombilager Spawn Egg");

        addEntityType(ModEntities.FLAME_SKELETON, "Flame Skeleton");
        addItem(ModItems.FLAME_SKELETON_SPAWN_EGG, "Flame Skeleton Spawn Egg");

        addEntityType(ModEntities.LAVA_WITCH, "Lava Witch");
        addItem(ModItems.LAVA_WITCH_SPAWN_EGG, "Lava Witch Spawn Egg");

        addEntityType(ModEntities.LAVA_SLIME, "Lava Slime");
        addItem(ModItems.LAVA_SLIME_SPAWN_EGG, "Lava Slime Spawn Egg");

        addEntityType(ModEntities.MAGMA_CREEPER, "Magma Creeper");
        addItem(ModItems.MAGMA_CREEPER_SPAWN_EGG, "Magma Creeper Spawn Egg");

        addEntityType(ModEntities.MAGMA_SPIDER, "Magma Spider");
        addItem(ModItems.MAGMA_SPIDER_SPAWN_EGG, "Magma Spider Spawn Egg");

        addEntityType(ModEntities.MAGMA_STRIDER, "Magma Strider");
        addItem(ModItems.MAGMA_STRIDER_SPAWN_EGG, "Magma Strider Spawn Egg");

        addEntityType(ModEntities.EMBER_SERPENT, "Ember Serpent");
        addItem(ModItems.EMBER_SERPENT_SPAWN_EGG, "Ember Serpent Spawn Egg");

        addEntityType(ModEntities.INFERNAL_VEX, "Infernal Vex");
        addItem(ModItems.INFERNAL_VEX_SPAWN_EGG, "Infernal Vex Spawn Egg");

        addEntityType(ModEntities.LAVAGER, "Lavager");
        addItem(ModItems.LAVAGER_SPAWN_EGG, "Lavager Spawn Egg");

        addEntityType(ModEntities.LAVACATOR, "Lavacator");
        addItem(ModItems.LAVACATOR_SPAWN_EGG, "Lavacator Spawn Egg");

        addEntityType(ModEntities.INFERNAL_VOKER, "Infernal Voker");
        addItem(ModItems.INFERNAL_VOKER_SPAWN_EGG, "Infernal Voker Spawn Egg");

        addEntityType(ModEntities.INFERNAL_WRAITH, "Infernal Wraith");
        addItem(ModItems.INFERNAL_WRAITH_SPAWN_EGG, "Infernal Wraith Spawn Egg");

        addEntityType(ModEntities.INFERNO_ENDERMAN, "Inferno Enderman");
        addItem(ModItems.INFERNO_ENDERMAN_SPAWN_EGG, "Inferno Enderman Spawn Egg");

        addEntityType(ModEntities.FLAME_PARCHED, "Flame Parched");
        addItem(ModItems.FLAME_PARCHED_SPAWN_EGG, "Flame Parched Spawn Egg");

        addEntityType(ModEntities.INFERNAL_HUSK, "Infernal Husk");
        addItem(ModItems.INFERNAL_HUSK_SPAWN_EGG, "Infernal Husk Spawn Egg");

        addEntityType(ModEntities.INFERNAL_BEAST, "Infernal Beast");
        addItem(ModItems.INFERNAL_BEAST_SPAWN_EGG, "Infernal Beast Spawn Egg");

        addEntityType(ModEntities.INFERNAL_TYRANT, "Infernal Tyrant");
        addItem(ModItems.INFERNAL_TYRANT_SPAWN_EGG, "Infernal Tyrant Spawn Egg");

        addEntityType(ModEntities.INFERNUM, "Infernum");
        addItem(ModItems.INFERNUM_SPAWN_EGG, "Infernum Spawn Egg");

        // This reuses the text of the Lava Fish item, but the entity.* prefix keeps the key
        // distinct from the item.* key. The duplicate-key check therefore does not trip.
        addEntityType(ModEntities.LAVA_FISH, "Lava Fish");
        addItem(ModItems.LAVA_FISH_SPAWN_EGG, "Lava Fish Spawn Egg");

        addEntityType(ModEntities.MAGMA_FISH, "Magma Fish");
        addItem(ModItems.MAGMA_FISH_SPAWN_EGG, "Magma Fish Spawn Egg");

        addEntityType(ModEntities.FIRE_FISH, "Fire Fish");
        addItem(ModItems.FIRE_FISH_SPAWN_EGG, "Fire Fish Spawn Egg");

        addEntityType(ModEntities.MAGMA_DOLPHIN, "Magma Dolphin");
        addItem(ModItems.MAGMA_DOLPHIN_SPAWN_EGG, "Magma Dolphin Spawn Egg");

        // These entity types have no spawn eggs, so only their entity key is added.
        addEntityType(ModEntities.PYERLING_FIREBALL, "Pyerling Fireball");
        addEntityType(ModEntities.INFERNAL_PHANTOM_FIREBALL, "Infernal Phantom Fireball");
        addEntityType(ModEntities.INFERNAL_FANGS, "Infernal Fangs");
        addEntityType(ModEntities.LAVAGER_ARROW, "Lavager Arrow");
        addEntityType(ModEntities.INFERNAL_SKULL, "Infernal Skull");
        // Ash Egg, like Lavager Arrow, is registered both as an item and as an entity, and each
        // gets its own key.
        addEntityType(ModEntities.ASH_EGG, "Ash Egg");
        addEntityType(ModEntities.INFERNAL_LIGHTNING, "Infernal Lightning");

        // MUSIC DISC
        add("item.infernum.march_of_the_ashen_dominion_music_disc.desc",
                "Emberwright - March of the Ashen Dominion");
        // The same credit text goes under the disc item's ".desc" key and under the jukebox_song
        // key for the song id. Either lookup then shows identical text.
        add("jukebox_song.infernum.march_of_the_ashen_dominion",
                "Emberwright - March of the Ashen Dominion");
        // ModSoundsProvider passes this exact key as the disc sound's subtitle. If one string
        // changes without the other, the subtitle shows the raw key.
        add("sounds.infernum.march_of_the_ashen_dominion", "March of the Ashen Dominion");

        //FIRE STORM MESSAGES
        add("message.infernum.firestorm.warning", "The air grows unbearably hot...");
        // The firestorm keys are looked up by plain string, not through a registered object. A
        // mismatch here or at the lookup site shows up only in game, as the untranslated key.
        add("message.infernum.firestorm.start", "A Firestorm has begun.");
        add("message.infernum.firestorm.end", "The Firestorm subsides... but its influence remains.");

        // CREATIVE TABS INFERNUM
        add("creativetab.infernum.blocks", "Infernum Blocks");

        // Creative tab titles are plain keys and must match the keys the tabs' title components
        // request.
        add("creativetab.infernum.items", "Infernum Items");

        add("creativetab.infernum.spawn_eggs", "Infernum Spawn Eggs");

        // ADVANCEMENTS
        add("advancements.infernum.root.title", "Welcome to Infernum");
        // Advancement text is keyed as advancements.infernum.<id>.title and .description. The <id>
        // must match what the advancement definitions reference, because nothing checks this at
        // compile time.
        add("advancements.infernum.root.description", "Enter the realm of ash, flame, and ruin.");

        add("advancements.infernum.find_infernal_workshop.title", "Industrial Hellscape");
        add("advancements.infernum.find_infernal_workshop.description", "Discover an Infernal Workshop.");

        add("advancements.infernum.trade_with_infernal_master.title", "Ashes to Assets");
        add("advancements.infernum.trade_with_infernal_master.description", "Complete a trade with an Infernal Master.");

        add("advancements.infernum.obtain_emberstone.title", "Embers of Industry");
        add("advancements.infernum.obtain_emberstone.description", "Obtain Emberstone, the first step in Infernal forging.");

        add("advancements.infernum.obtain_infernium.title", "Into the Infernium");
        add("advancements.infernum.obtain_infernium.description", "Obtain a piece of Infernium.");

        add("advancements.infernum.obtain_nether_ruby.title", "Ruby of the Nether");
        add("advancements.infernum.obtain_nether_ruby.description", "Obtain a Nether Ruby.");

        add("advancements.infernum.obtain_firerite.title", "Forged in Hellfire");
        add("advancements.infernum.obtain_firerite.description", "Obtain Firerite, the height of Infernal metallurgy.");

        add("advancements.infernum.collect_all_materials.title", "Infernal Geologist");
        add("advancements.infernum.collect_all_materials.description", "Collect every major material found throughout Infernum.");

        add("advancements.infernum.tame_ember_hound.title", "Hell's Best Friend");
        add("advancements.infernum.tame_ember_hound.description", "Tame an Ember Hound.");

        add("advancements.infernum.lava_is_a_road.title", "Lava Is a Road");
        add("advancements.infernum.lava_is_a_road.description", "Obtain an Inferno Essence Boat built to cross molten seas.");

        add("advancements.infernum.break_the_horde.title", "Break the Horde");
        add("advancements.infernum.break_the_horde.description", "Defeat the Infernal Hoarde.");

        add("advancements.infernum.the_prince_falls.title", "The Prince Falls");
        add("advancements.infernum.the_prince_falls.description", "Defeat the Infernal Tyrant.");

        add("advancements.infernum.no_king_rules_forever.title", "No King Rules Forever");
        add("advancements.infernum.no_king_rules_forever.description", "Defeat Infernum, ruler of the realm.");

        add("advancements.infernum.master_of_infernum.title", "Master of Infernum");
        add("advancements.infernum.master_of_infernum.description", "Overcome the king and claim the greatest trophies of his realm.");

        // This runs last and hands the provider's own add method to LegacyLanguageEntries. Its
        // pairs go into the same en_us file and face the same duplicate-key check as everything
        // above.
        LegacyLanguageEntries.addTranslations(this::add);
    }
}
