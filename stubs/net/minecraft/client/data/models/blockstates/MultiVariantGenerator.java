// Stand-in for Minecraft's MultiVariantGenerator: a block's state file as "variants", one entry per
// combination of the dispatched property values.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.world.level.block.Block;

public final class MultiVariantGenerator {
    private final Block block;
    private final MultiVariant base;
    private final List<PropertyDispatch<?, ?>> dispatches = new ArrayList<>();

    private MultiVariantGenerator(Block block, MultiVariant base) {
        this.block = block;
        this.base = base;
    }

    public static MultiVariantGenerator dispatch(Block block) {
        return new MultiVariantGenerator(block, null);
    }

    public static MultiVariantGenerator dispatch(Block block, MultiVariant base) {
        return new MultiVariantGenerator(block, base);
    }

    /**
     * Vanilla throws when a dispatch names a property the block lacks or one already dispatched;
     * this stub appends any dispatch unchecked.
     */
    public MultiVariantGenerator with(PropertyDispatch<?, ?> dispatch) {
        this.dispatches.add(dispatch);
        return this;
    }

    public Block block() {
        return this.block;
    }

    @SuppressWarnings("unchecked")
    public JsonObject create() {
        Map<String, MultiVariant> variants = new LinkedHashMap<>();
        variants.put("", this.base);
        for (PropertyDispatch<?, ?> dispatch : this.dispatches) {
            Map<String, MultiVariant> next = new LinkedHashMap<>();
            variants.forEach((key, variant) -> dispatch.values.forEach((value, result) -> next.put(key.isEmpty() ? value : key + "," + value,
                    result instanceof MultiVariant multi ? multi : variant.with((UnaryOperator<Variant>) result))));
            variants = next;
        }
        JsonObject json = new JsonObject();
        variants.forEach((key, variant) -> json.add(key, variant.toJson()));
        JsonObject state = new JsonObject();
        state.add("variants", json);
        return state;
    }
}
