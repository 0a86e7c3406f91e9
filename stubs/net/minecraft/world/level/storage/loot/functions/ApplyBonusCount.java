// Stand-in for Minecraft's ApplyBonusCount: the apply_bonus loot function with the ore drops formula, as JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ApplyBonusCount {
    private ApplyBonusCount() {
    }

    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:apply_bonus");
            json.addProperty("enchantment", enchantment.getKey().identifier().toString());
            json.addProperty("formula", "minecraft:ore_drops");
            return json;
        };
    }
}
