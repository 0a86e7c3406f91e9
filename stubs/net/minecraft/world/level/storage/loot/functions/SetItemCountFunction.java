// Stand-in for Minecraft's SetItemCountFunction: the set_count loot function, as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class SetItemCountFunction {
    private SetItemCountFunction() {
    }

    public static LootItemFunction.Builder setCount(NumberProvider count) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:set_count");
            json.add("count", count.toJson());
            json.addProperty("add", false);
            return json;
        };
    }
}
