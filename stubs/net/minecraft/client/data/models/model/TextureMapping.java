// Stand-in for Minecraft's TextureMapping: the texture of each slot of a model, and the default texture
// ids of blocks and items (<ns>:block/<name>, <ns>:item/<name>).
package net.minecraft.client.data.models.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class TextureMapping {
    private final Map<TextureSlot, Material> slots = new HashMap<>();

    public TextureMapping put(TextureSlot slot, Material material) {
        this.slots.put(slot, material);
        return this;
    }

    /**
     * An unset slot throws here; vanilla first falls back along the slot's parent chain, so a
     * mapping holding only ALL also answers TEXTURE.
     */
    public Material get(TextureSlot slot) {
        Material material = this.slots.get(slot);
        if (material == null) {
            throw new IllegalStateException("Texture for slot " + slot.id() + " is missing");
        }
        return material;
    }

    public static Material getBlockTexture(Block block) {
        return getBlockTexture(block, "");
    }

    public static Material getBlockTexture(Block block, String suffix) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        return new Material(id.withPath("block/" + id.getPath() + suffix));
    }

    public static Material getItemTexture(Item item, String suffix) {
        Identifier id = item.getId().identifier();
        return new Material(id.withPath("item/" + id.getPath() + suffix));
    }
}
