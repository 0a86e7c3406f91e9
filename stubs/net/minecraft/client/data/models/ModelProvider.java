// Stand-in for Minecraft's ModelProvider (NeoForge's form, with a mod id): collects block states, models
// and item definitions (a repeat fails the run), gives block items without one their block's model, fails
// on known blocks or items left without one, and writes assets/<ns>/{blockstates,models,items}.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModelProvider implements DataProvider {
    private final PackOutput.PathProvider blockStatePathProvider;
    private final PackOutput.PathProvider itemInfoPathProvider;
    private final PackOutput.PathProvider modelPathProvider;
    protected final String modId;

    public ModelProvider(PackOutput output, String modId) {
        this.blockStatePathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.itemInfoPathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "items");
        this.modelPathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.modId = modId;
    }

    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
    }

    protected Stream<? extends Holder<Block>> getKnownBlocks() {
        return BuiltInRegistries.BLOCK.listElements().filter(holder -> holder.key().identifier().getNamespace().equals(this.modId));
    }

    protected Stream<? extends Holder<Item>> getKnownItems() {
        return BuiltInRegistries.ITEM.listElements().filter(holder -> holder.key().identifier().getNamespace().equals(this.modId));
    }

    protected Identifier mcLocation(String path) {
        return Identifier.withDefaultNamespace(path);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        Map<Block, JsonObject> blockStates = new LinkedHashMap<>();
        Map<Item, Identifier> items = new LinkedHashMap<>();
        Map<Identifier, JsonElement> models = new LinkedHashMap<>();
        this.registerModels(new BlockModelGenerators(generator -> put(blockStates, generator.block(), generator.create(), "blockstate"),
                        (item, model) -> put(items, item, model, "item model"), (id, model) -> put(models, id, model, "model")),
                new ItemModelGenerators((item, model) -> put(items, item, model, "item model"), (id, model) -> put(models, id, model, "model")));
        List<Block> missingStates = this.getKnownBlocks().map(Holder::value).filter(block -> !blockStates.containsKey(block)).toList();
        if (!missingStates.isEmpty()) {
            throw new IllegalStateException("Missing blockstate definitions for: " + missingStates);
        }
        this.getKnownItems().map(Holder::value).filter(item -> item instanceof BlockItem && !items.containsKey(item))
                .forEach(item -> items.put(item, ModelLocationUtils.getModelLocation(((BlockItem) item).getBlock())));
        List<Item> missingItems = this.getKnownItems().map(Holder::value).filter(item -> !items.containsKey(item)).toList();
        if (!missingItems.isEmpty()) {
            throw new IllegalStateException("Missing item model definitions for: " + missingItems);
        }
        List<CompletableFuture<?>> writes = new ArrayList<>();
        blockStates.forEach((block, json) -> writes.add(DataProvider.saveStable(cache, json,
                this.blockStatePathProvider.json(BuiltInRegistries.BLOCK.getKey(block)))));
        models.forEach((id, json) -> writes.add(DataProvider.saveStable(cache, json, this.modelPathProvider.json(id))));
        items.forEach((item, model) -> {
            // Each item definition here is a plain model reference; vanilla writes whatever item
            // model the generators supply, so conditions and selects, as for a drawn bow, never
            // appear in this stub's output.
            JsonObject reference = new JsonObject();
            reference.addProperty("type", "minecraft:model");
            reference.addProperty("model", model.toString());
            JsonObject json = new JsonObject();
            json.add("model", reference);
            writes.add(DataProvider.saveStable(cache, json, this.itemInfoPathProvider.json(item.getId().identifier())));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    private static <K, V> void put(Map<K, V> map, K key, V value, String kind) {
        if (map.put(key, value) != null) {
            throw new IllegalStateException("Duplicate " + kind + " definition for " + key);
        }
    }

    @Override
    public String getName() {
        return "Model Definitions";
    }
}
