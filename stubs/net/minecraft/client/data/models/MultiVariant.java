// Stand-in for Minecraft's MultiVariant: the variants one block state picks from.
package net.minecraft.client.data.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.client.renderer.block.dispatch.Variant;

public record MultiVariant(List<Variant> variants) {
    public MultiVariant with(UnaryOperator<Variant> mutator) {
        return new MultiVariant(this.variants.stream().map(mutator).toList());
    }

    public JsonElement toJson() {
        if (this.variants.size() == 1) {
            return this.variants.get(0).toJson();
        }
        JsonArray json = new JsonArray();
        this.variants.forEach(variant -> json.add(variant.toJson()));
        return json;
    }
}
