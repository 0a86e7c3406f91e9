// Stand-in for Minecraft's TexturedModel: a model template with the textures of one block.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonElement;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class TexturedModel {
    public static final Provider CUBE = createDefault(block -> new TextureMapping().put(TextureSlot.ALL, TextureMapping.getBlockTexture(block)),
            ModelTemplates.CUBE_ALL);
    private final TextureMapping mapping;
    private final ModelTemplate template;

    TexturedModel(TextureMapping mapping, ModelTemplate template) {
        this.mapping = mapping;
        this.template = template;
    }

    public static Provider createDefault(Function<Block, TextureMapping> mapping, ModelTemplate template) {
        return block -> new TexturedModel(mapping.apply(block), template);
    }

    @FunctionalInterface
    public interface Provider {
        TexturedModel get(Block block);

        default Identifier create(Block block, BiConsumer<Identifier, JsonElement> output) {
            TexturedModel model = this.get(block);
            return model.template.create(block, model.mapping, output);
        }
    }
}
