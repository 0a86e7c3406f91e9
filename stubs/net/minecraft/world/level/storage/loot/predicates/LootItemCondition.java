// Stand-in for Minecraft's LootItemCondition: only its Builder, which gives the condition as loot table JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

public interface LootItemCondition {
    @FunctionalInterface
    interface Builder {
        JsonObject toJson();
    }
}
