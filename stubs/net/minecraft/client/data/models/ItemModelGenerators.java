// Stand-in for Minecraft's ItemModelGenerators: writes item models and item definitions through the
// provider's outputs. Plain: a spear is one handheld model; a bow's definition names its base model only.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import java.util.function.BiConsumer;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    public final BiConsumer<Item, Identifier> itemModelOutput;
    public final BiConsumer<Identifier, JsonElement> modelOutput;

    public ItemModelGenerators(BiConsumer<Item, Identifier> itemModelOutput, BiConsumer<Identifier, JsonElement> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public Identifier createFlatItemModel(Item item, ModelTemplate template) {
        return template.create(item, new TextureMapping().put(TextureSlot.LAYER0, TextureMapping.getItemTexture(item, "")), this.modelOutput);
    }

    public void generateFlatItem(Item item, ModelTemplate template) {
        this.itemModelOutput.accept(item, this.createFlatItemModel(item, template));
    }

    public void generateSpear(Item item) {
        this.generateFlatItem(item, ModelTemplates.FLAT_HANDHELD_ITEM);
    }

    /**
     * Vanilla also writes the base bow model and a definition that switches to the pulling models
     * while drawn; this stub writes only the pulling models and points the item at the base id.
     */
    public void generateBow(Item item) {
        for (int stage = 0; stage < 3; stage++) {
            ModelTemplates.BOW.create(ModelLocationUtils.getModelLocation(item, "_pulling_" + stage),
                    new TextureMapping().put(TextureSlot.LAYER0, TextureMapping.getItemTexture(item, "_pulling_" + stage)), this.modelOutput);
        }
        this.itemModelOutput.accept(item, ModelLocationUtils.getModelLocation(item));
    }
}
