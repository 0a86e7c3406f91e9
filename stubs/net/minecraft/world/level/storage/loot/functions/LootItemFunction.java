// Stand-in for Minecraft's LootItemFunction: only its Builder, which gives the function as loot table JSON.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    @FunctionalInterface
    interface Builder {
        JsonObject toJson();
    }
}
