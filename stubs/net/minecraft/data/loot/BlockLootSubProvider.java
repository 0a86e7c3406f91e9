// Stand-in for Minecraft's BlockLootSubProvider: collects block tables from the usual helpers (written as
// loot table JSON; leaves give no sticks); every known block with a loot table key must get one.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    protected final Set<Item> explosionResistant;
    protected final FeatureFlagSet enabledFeatures;
    protected final Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.enabledFeatures = enabledFeatures;
        this.registries = registries;
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() {
        return BuiltInRegistries.BLOCK;
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        this.generate();
        Set<ResourceKey<LootTable>> done = new HashSet<>();
        // Every known block is checked here, while Minecraft's version skips blocks its feature
        // flags leave disabled, so enabledFeatures is never read in this stub.
        for (Block block : this.getKnownBlocks()) {
            block.getLootTable().filter(done::add).ifPresent(key -> {
                LootTable.Builder builder = this.map.remove(key);
                if (builder == null) {
                    throw new IllegalStateException("Missing loottable '" + key.identifier() + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
                }
                output.accept(key, builder);
            });
        }
        if (!this.map.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + this.map.keySet());
        }
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        this.add(block, factory.apply(block));
    }

    protected void add(Block block, LootTable.Builder builder) {
        this.map.put(block.getLootTable().orElseThrow(() -> new IllegalStateException(block + " has no loot table")), builder);
    }

    public void dropSelf(Block block) {
        this.dropOther(block, block);
    }

    public void dropOther(Block block, ItemLike drop) {
        this.add(block, this.createSingleItemTable(drop));
    }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.lootTable().withPool(this.applyExplosionCondition(item, LootPool.lootPool().add(LootItem.lootTableItem(item))));
    }

    protected LootTable.Builder createSingleItemTableWithSilkTouch(Block block, ItemLike drop) {
        return this.createSilkTouchDispatchTable(block, this.applyExplosionCondition(block, LootItem.lootTableItem(drop)));
    }

    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block).when(hasSilkTouch()).otherwise(otherwise)));
    }

    protected LootTable.Builder createLeavesDrops(Block leaves, Block sapling, float... chances) {
        LootItemCondition.Builder shearsOrSilkTouch = () -> condition("minecraft:any_of", "terms", array(
                condition("minecraft:match_tool", "predicate", object("items", new JsonPrimitive("minecraft:shears"))), hasSilkTouch().toJson()));
        JsonArray fortune = new JsonArray();
        for (float chance : chances) {
            fortune.add(chance);
        }
        JsonObject bonus = condition("minecraft:table_bonus", "chances", fortune);
        bonus.addProperty("enchantment", "minecraft:fortune");
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(leaves).when(shearsOrSilkTouch)
                .otherwise(this.applyExplosionCondition(sapling, LootItem.lootTableItem(sapling)).when(() -> bonus))));
    }

    protected LootTable.Builder createSlabItemTable(Block slab) {
        LootItemCondition.Builder isDouble = () -> condition("minecraft:block_state_property", "properties", object("type", new JsonPrimitive("double")));
        return LootTable.lootTable().withPool(LootPool.lootPool().add(this.applyExplosionDecay(slab, LootItem.lootTableItem(slab)
                .apply(() -> {
                    JsonObject count = SetItemCountFunction.setCount(ConstantValue.exactly(2.0F)).toJson();
                    count.add("conditions", array(blockCondition(slab, isDouble.toJson())));
                    return count;
                }))));
    }

    protected LootTable.Builder createDoorTable(Block door) {
        JsonObject lowerHalf = condition("minecraft:block_state_property", "properties", object("half", new JsonPrimitive("lower")));
        return LootTable.lootTable().withPool(this.applyExplosionCondition(door,
                LootPool.lootPool().add(LootItem.lootTableItem(door).when(() -> blockCondition(door, lowerHalf)))));
    }

    @SuppressWarnings("unchecked")
    protected <T extends LootPoolEntryContainer.Builder<T>> T applyExplosionDecay(ItemLike item, LootPoolEntryContainer.Builder<T> builder) {
        return this.explosionResistant.contains(item.asItem()) ? (T) builder
                : builder.apply(() -> object("function", new JsonPrimitive("minecraft:explosion_decay")));
    }

    private LootPoolEntryContainer.Builder<?> applyExplosionCondition(ItemLike item, LootPoolEntryContainer.Builder<?> builder) {
        return this.explosionResistant.contains(item.asItem()) ? builder : builder.when(BlockLootSubProvider::survivesExplosion);
    }

    private LootPool.Builder applyExplosionCondition(ItemLike item, LootPool.Builder pool) {
        return this.explosionResistant.contains(item.asItem()) ? pool : pool.when(BlockLootSubProvider::survivesExplosion);
    }

    private static LootItemCondition.Builder hasSilkTouch() {
        JsonObject enchantment = object("enchantments", new JsonPrimitive("minecraft:silk_touch"));
        enchantment.add("levels", object("min", new JsonPrimitive(1)));
        return () -> condition("minecraft:match_tool", "predicate",
                object("predicates", object("minecraft:enchantments", array(enchantment))));
    }

    private static JsonObject survivesExplosion() {
        return object("condition", new JsonPrimitive("minecraft:survives_explosion"));
    }

    private static JsonObject blockCondition(Block block, JsonObject condition) {
        condition.addProperty("block", BuiltInRegistries.BLOCK.getKey(block).toString());
        return condition;
    }

    private static JsonObject condition(String type, String key, JsonElement value) {
        JsonObject json = object("condition", new JsonPrimitive(type));
        json.add(key, value);
        return json;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject json = new JsonObject();
        json.add(key, value);
        return json;
    }

    private static JsonArray array(JsonElement... elements) {
        JsonArray json = new JsonArray();
        for (JsonElement element : elements) {
            json.add(element);
        }
        return json;
    }
}
