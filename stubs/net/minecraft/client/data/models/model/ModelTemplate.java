// Stand-in for Minecraft's ModelTemplate: a parent model and its texture slots; create() writes a model
// JSON (parent and the slots' textures) to the model output.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModelTemplate {
    private final Optional<Identifier> model;
    private final Optional<String> suffix;
    private final List<TextureSlot> requiredSlots;

    public ModelTemplate(Optional<Identifier> model, Optional<String> suffix, TextureSlot... requiredSlots) {
        this.model = model;
        this.suffix = suffix;
        this.requiredSlots = List.of(requiredSlots);
    }

    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        return this.create(ModelLocationUtils.getModelLocation(block, this.suffix.orElse("")), textures, output);
    }

    public Identifier createWithSuffix(Block block, String suffix, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        return this.create(ModelLocationUtils.getModelLocation(block, suffix + this.suffix.orElse("")), textures, output);
    }

    public Identifier create(Item item, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        return this.create(ModelLocationUtils.getModelLocation(item, this.suffix.orElse("")), textures, output);
    }

    public Identifier create(Identifier location, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        JsonObject json = new JsonObject();
        this.model.ifPresent(parent -> json.addProperty("parent", parent.toString()));
        if (!this.requiredSlots.isEmpty()) {
            JsonObject slots = new JsonObject();
            this.requiredSlots.forEach(slot -> slots.addProperty(slot.id(), textures.get(slot).sprite().toString()));
            json.add("textures", slots);
        }
        output.accept(location, json);
        return location;
    }
}
