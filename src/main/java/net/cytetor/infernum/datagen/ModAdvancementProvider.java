/*
 * Builds Infernum's advancement tree as hand-assembled Gson JSON and writes each advancement into
 * the data pack. run calls fourteen static builders and passes each result to save, which turns a
 * path into an identifier and an output file. Each builder composes its JSON through the shared
 * helpers advancement, display, criteria and requirements, plus one criterion helper per trigger.
 * Advancements link only by parent id strings: a single root entered by changing into the infernal
 * dimension, a workshop-to-trade pair, an ore chain ending in collect_all_materials, a boss chain
 * ending in master_of_infernum, and two standalone entries under the root.
 */
package net.cytetor.infernum.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;

/**
 * Generates Infernum's native advancement JSON directly.
 */
public final class ModAdvancementProvider implements DataProvider {
    /**
     * This value must equal the "infernum" namespace joined with the path that run saves root()
     * under, because child advancements point at it as their parent. The other parent strings
     * below are literals that must likewise match their save paths.
     */
    private static final String ROOT_ID = "infernum:infernum/root";
    /**
     * These three ids are placed into criterion conditions, so each must name a dimension,
     * structure or entity type that exists when the game loads the advancement.
     */
    private static final String INFERNAL_DIMENSION = "infernum:infernal";
    private static final String INFERNAL_WORKSHOP_STRUCTURE = "infernum:infernal_workshop";
    private static final String INFERNAL_VILLAGER = "infernum:infernal_villager";

    /**
     * Maps an identifier to a JSON file inside the data pack's advancement folder, for example
     * infernum:infernum/root to data/infernum/advancement/infernum/root.json.
     */
    private final PackOutput.PathProvider pathProvider;

    public ModAdvancementProvider(PackOutput output) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Each builder runs immediately while this argument list is evaluated. The combined future
        // completes once every save has finished, and it fails if any single save fails.
        return CompletableFuture.allOf(
                save(output, "infernum/root", root()),
                save(output, "infernum/find_infernal_workshop", findInfernalWorkshop()),
                save(output, "infernum/trade_with_infernal_master", tradeWithInfernalMaster()),
                save(output, "infernum/obtain_emberstone", obtainEmberstone()),
                save(output, "infernum/obtain_infernium", obtainInfernium()),
                save(output, "infernum/obtain_nether_ruby", obtainNetherRuby()),
                save(output, "infernum/obtain_firerite", obtainFirerite()),
                save(output, "infernum/collect_all_materials", collectAllMaterials()),
                save(output, "infernum/tame_ember_hound", tameEmberHound()),
                save(output, "infernum/lava_is_a_road", lavaIsARoad()),
                save(output, "infernum/break_the_horde", breakTheHorde()),
                save(output, "infernum/the_prince_falls", thePrinceFalls()),
                save(output, "infernum/no_king_rules_forever", noKingRulesForever()),
                save(output, "infernum/master_of_infernum", masterOfInfernum())
        );
    }

    /**
     * Every path is placed in the fixed "infernum" namespace, so "infernum/obtain_firerite"
     * becomes infernum:infernum/obtain_firerite and is written as infernum/obtain_firerite.json
     * under the advancement folder.
     */
    private CompletableFuture<?> save(CachedOutput output, String path, JsonObject advancement) {
        Identifier id = Identifier.fromNamespaceAndPath("infernum", path);
        // saveStable writes through the cached output with a fixed key order, so regenerating
        // unchanged advancements yields identical files.
        return DataProvider.saveStable(output, advancement, pathProvider.json(id));
    }

    @Override
    public String getName() {
        return "Infernum Advancements";
    }

    /**
     * This is the only advancement given a background texture, because the game draws the tab
     * background from the tree's root.
     */
    private static JsonObject root() {
        JsonObject display = display(
                "infernum:infernal_gem",
                "advancements.infernum.root",
                "minecraft:gui/advancements/backgrounds/nether",
                "task",
                true,
                true,
                false
        );

        // A null parent leaves out the "parent" key, which makes this advancement the root. An
        // experience value of 0 means no rewards block is written.
        return advancement(
                null,
                display,
                criteria("enter_infernum", changedDimensionCriterion(INFERNAL_DIMENSION)),
                requirements("enter_infernum"),
                0
        );
    }

    private static JsonObject findInfernalWorkshop() {
        return advancement(
                ROOT_ID,
                display("minecraft:smithing_table", "advancements.infernum.find_infernal_workshop", null, "task", true, true, false),
                criteria("find_workshop", locationStructureCriterion(INFERNAL_WORKSHOP_STRUCTURE)),
                requirements("find_workshop"),
                0
        );
    }

    /**
     * The parent is the save path of findInfernalWorkshop, so this entry only appears in the tree
     * after the workshop advancement.
     */
    private static JsonObject tradeWithInfernalMaster() {
        return advancement(
                "infernum:infernum/find_infernal_workshop",
                display("minecraft:emerald", "advancements.infernum.trade_with_infernal_master", null, "goal", true, true, false),
                criteria("trade_with_infernal_villager", villagerTradeCriterion(INFERNAL_VILLAGER)),
                requirements("trade_with_infernal_villager"),
                25
        );
    }

    private static JsonObject obtainEmberstone() {
        return advancement(
                ROOT_ID,
                display("infernum:emberstone", "advancements.infernum.obtain_emberstone", null, "task", true, true, false),
                criteria("obtain_emberstone", inventoryCriterion("infernum:emberstone")),
                requirements("obtain_emberstone"),
                0
        );
    }

    private static JsonObject obtainInfernium() {
        return advancement(
                "infernum:infernum/obtain_emberstone",
                display("infernum:infernium", "advancements.infernum.obtain_infernium", null, "task", true, true, false),
                criteria("obtain_infernium", inventoryCriterion("infernum:infernium")),
                requirements("obtain_infernium"),
                0
        );
    }

    private static JsonObject obtainNetherRuby() {
        return advancement(
                "infernum:infernum/obtain_infernium",
                display("infernum:nether_ruby", "advancements.infernum.obtain_nether_ruby", null, "goal", true, true, false),
                criteria("obtain_nether_ruby", inventoryCriterion("infernum:nether_ruby")),
                requirements("obtain_nether_ruby"),
                25
        );
    }

    private static JsonObject obtainFirerite() {
        return advancement(
                "infernum:infernum/obtain_nether_ruby",
                display("infernum:firerite", "advancements.infernum.obtain_firerite", null, "goal", true, true, false),
                criteria("obtain_firerite", inventoryCriterion("infernum:firerite")),
                requirements("obtain_firerite"),
                50
        );
    }

    /**
     * Each of the six materials has its own criterion and its own requirement group, so the player
     * must have held all six, not just any one of them. Completing it grants 100 experience.
     */
    private static JsonObject collectAllMaterials() {
        return advancement(
                "infernum:infernum/obtain_firerite",
                display("infernum:firerite_pickaxe", "advancements.infernum.collect_all_materials", null, "challenge", true, true, false),
                criteria(
                        "emberstone", inventoryCriterion("infernum:emberstone"),
                        "cinderstone", inventoryCriterion("infernum:cinderstone"),
                        "infernium", inventoryCriterion("infernum:infernium"),
                        "pyroclast", inventoryCriterion("infernum:pyroclast"),
                        "nether_ruby", inventoryCriterion("infernum:nether_ruby"),
                        "firerite", inventoryCriterion("infernum:firerite")
                ),
                requirements("emberstone", "cinderstone", "infernium", "pyroclast", "nether_ruby", "firerite"),
                100
        );
    }

    private static JsonObject tameEmberHound() {
        return advancement(
                ROOT_ID,
                display("infernum:ember_hound_spawn_egg", "advancements.infernum.tame_ember_hound", null, "goal", true, true, false),
                criteria("tame_ember_hound", tameAnimalCriterion("infernum:ember_hound")),
                requirements("tame_ember_hound"),
                25
        );
    }

    private static JsonObject lavaIsARoad() {
        return advancement(
                ROOT_ID,
                display("infernum:inferno_essence_boat", "advancements.infernum.lava_is_a_road", null, "goal", true, true, false),
                criteria("obtain_inferno_boat", inventoryCriterion("infernum:inferno_essence_boat")),
                requirements("obtain_inferno_boat"),
                25
        );
    }

    private static JsonObject breakTheHorde() {
        return advancement(
                ROOT_ID,
                display("infernum:infernal_hoarde_spawn_egg", "advancements.infernum.break_the_horde", null, "goal", true, true, false),
                criteria("defeat_infernal_hoarde", killedEntityCriterion("infernum:infernal_hoarde")),
                requirements("defeat_infernal_hoarde"),
                75
        );
    }

    private static JsonObject thePrinceFalls() {
        return advancement(
                "infernum:infernum/break_the_horde",
                display("infernum:infernal_tyrant_relic", "advancements.infernum.the_prince_falls", null, "goal", true, true, false),
                criteria("defeat_infernal_tyrant", killedEntityCriterion("infernum:infernal_tyrant")),
                requirements("defeat_infernal_tyrant"),
                150
        );
    }

    private static JsonObject noKingRulesForever() {
        return advancement(
                "infernum:infernum/the_prince_falls",
                display("infernum:infernum_spawn_egg", "advancements.infernum.no_king_rules_forever", null, "challenge", true, true, false),
                criteria("defeat_infernum", killedEntityCriterion("infernum:infernum")),
                requirements("defeat_infernum"),
                250
        );
    }

    /**
     * Uses the same all-of pattern as collectAllMaterials, with five items. It sits at the end of
     * the boss chain and grants the largest reward in the tree, 500 experience.
     */
    private static JsonObject masterOfInfernum() {
        return advancement(
                "infernum:infernum/no_king_rules_forever",
                display("infernum:hell_crown", "advancements.infernum.master_of_infernum", null, "challenge", true, true, false),
                criteria(
                        "beast_horn", inventoryCriterion("infernum:infernal_beast_horn"),
                        "tyrant_relic", inventoryCriterion("infernum:infernal_tyrant_relic"),
                        "infernal_gem", inventoryCriterion("infernum:infernal_gem"),
                        "firerite", inventoryCriterion("infernum:firerite"),
                        "inferno_boat", inventoryCriterion("infernum:inferno_essence_boat")
                ),
                requirements("beast_horn", "tyrant_relic", "infernal_gem", "firerite", "inferno_boat"),
                500
        );
    }

    /**
     * Assembles the top-level advancement object. A "rewards" block is added only for positive
     * experience, so 25 gives {"experience":25}, while 0 or a negative value adds nothing.
     * "sends_telemetry_event" is always written as false.
     */
    private static JsonObject advancement(String parent, JsonObject display, JsonObject criteria, JsonArray requirements, int experience) {
        JsonObject advancement = new JsonObject();
        if (parent != null) {
            advancement.addProperty("parent", parent);
        }
        advancement.add("display", display);
        advancement.add("criteria", criteria);
        advancement.add("requirements", requirements);
        if (experience > 0) {
            JsonObject rewards = new JsonObject();
            rewards.addProperty("experience", experience);
            advancement.add("rewards", rewards);
        }
        advancement.addProperty("sends_telemetry_event", false);
        return advancement;
    }

    /**
     * Derives both translation keys from one base. For example, "advancements.infernum.root"
     * yields "advancements.infernum.root.title" and "advancements.infernum.root.description". A
     * null background is left out. The frame strings passed in are "task", "goal" or "challenge".
     */
    private static JsonObject display(String iconId, String translationBase, String background, String frame, boolean showToast, boolean announceToChat, boolean hidden) {
        JsonObject display = new JsonObject();
        display.add("icon", icon(iconId));
        display.add("title", trans(translationBase + ".title"));
        display.add("description", trans(translationBase + ".description"));
        if (background != null) {
            display.addProperty("background", background);
        }
        display.addProperty("frame", frame);
        display.addProperty("show_toast", showToast);
        display.addProperty("announce_to_chat", announceToChat);
        display.addProperty("hidden", hidden);
        return display;
    }

    /**
     * The icon is an item stack object that carries only the item id.
     */
    private static JsonObject icon(String itemId) {
        JsonObject icon = new JsonObject();
        icon.addProperty("id", itemId);
        return icon;
    }

    /**
     * Produces a translatable text component, so the displayed text comes from the language files
     * rather than from this JSON.
     */
    private static JsonObject trans(String translationKey) {
        JsonObject component = new JsonObject();
        component.addProperty("translate", translationKey);
        return component;
    }

    /**
     * Takes alternating name and criterion arguments. An odd count throws here. A pair given in
     * the wrong order fails with a ClassCastException at the casts. A repeated name replaces the
     * earlier criterion, because JsonObject.add overwrites existing keys.
     */
    private static JsonObject criteria(Object... entries) {
        if (entries.length % 2 != 0) {
            throw new IllegalArgumentException("Advancement criteria require name/value pairs.");
        }

        JsonObject criteria = new JsonObject();
        for (int index = 0; index < entries.length; index += 2) {
            String name = (String) entries[index];
            JsonElement criterion = (JsonElement) entries[index + 1];
            criteria.add(name, criterion);
        }
        return criteria;
    }

    /**
     * Wraps each name in its own one-element group. The outer array requires every group, and a
     * group is met by any one of its names, so requirements("a", "b") gives [["a"],["b"]], which
     * needs both. Each name must match a key produced by criteria.
     */
    private static JsonArray requirements(String... criterionNames) {
        JsonArray requirements = new JsonArray();
        for (String criterionName : criterionNames) {
            JsonArray requirementGroup = new JsonArray();
            requirementGroup.add(criterionName);
            requirements.add(requirementGroup);
        }
        return requirements;
    }

    private static JsonObject criterion(String trigger) {
        JsonObject criterion = new JsonObject();
        criterion.addProperty("trigger", trigger);
        return criterion;
    }

    /**
     * Builds on the one-argument overload and then attaches the trigger-specific conditions
     * object.
     */
    private static JsonObject criterion(String trigger, JsonObject conditions) {
        JsonObject criterion = criterion(trigger);
        criterion.add("conditions", conditions);
        return criterion;
    }

    /**
     * Fires when the player arrives in the given dimension; the "to" key names the destination.
     */
    private static JsonObject changedDimensionCriterion(String dimensionId) {
        JsonObject conditions = new JsonObject();
        conditions.addProperty("to", dimensionId);
        return criterion("minecraft:changed_dimension", conditions);
    }

    /**
     * Each id becomes its own item predicate, and the trigger needs every predicate satisfied at
     * once. For "infernum:emberstone" the conditions are
     * {"items":[{"items":["infernum:emberstone"]}]}. Every caller in this class passes a single
     * id.
     */
    private static JsonObject inventoryCriterion(String... itemIds) {
        JsonArray requiredItems = new JsonArray();
        for (String itemId : itemIds) {
            JsonArray itemSet = new JsonArray();
            itemSet.add(itemId);

            JsonObject itemPredicate = new JsonObject();
            itemPredicate.add("items", itemSet);
            requiredItems.add(itemPredicate);
        }

        JsonObject conditions = new JsonObject();
        conditions.add("items", requiredItems);
        return criterion("minecraft:inventory_changed", conditions);
    }

    /**
     * The structure id sits inside the player's location predicate, so the criterion is met while
     * the player stands within that structure.
     */
    private static JsonObject locationStructureCriterion(String structureId) {
        JsonObject location = new JsonObject();
        location.addProperty("structures", structureId);

        JsonObject player = new JsonObject();
        player.add("location", location);

        JsonObject conditions = new JsonObject();
        conditions.add("player", player);
        return criterion("minecraft:location", conditions);
    }

    /**
     * Matches trades only with a villager whose entity type is the given id.
     */
    private static JsonObject villagerTradeCriterion(String villagerEntityType) {
        JsonObject villager = new JsonObject();
        villager.addProperty("type", villagerEntityType);

        JsonObject conditions = new JsonObject();
        conditions.add("villager", villager);
        return criterion("minecraft:villager_trade", conditions);
    }

    /**
     * Matches taming only when the tamed entity has the given type.
     */
    private static JsonObject tameAnimalCriterion(String entityType) {
        JsonObject entity = new JsonObject();
        entity.addProperty("type", entityType);

        JsonObject conditions = new JsonObject();
        conditions.add("entity", entity);
        return criterion("minecraft:tame_animal", conditions);
    }

    /**
     * Counts only kills of the given entity type that the player makes.
     */
    private static JsonObject killedEntityCriterion(String entityType) {
        JsonObject entity = new JsonObject();
        entity.addProperty("type", entityType);

        JsonObject conditions = new JsonObject();
        conditions.add("entity", entity);
        return criterion("minecraft:player_killed_entity", conditions);
    }
}
