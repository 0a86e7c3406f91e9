// Stand-in for Minecraft's LootTable: a loot table as a registry entry; its Builder builds the table's
// pools as loot table JSON (nothing rolls loot).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class LootTable {
    public static Builder lootTable() {
        return new Builder();
    }

    public static class Builder {
        private final JsonArray pools = new JsonArray();

        public Builder withPool(LootPool.Builder pool) {
            this.pools.add(pool.toJson());
            return this;
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("pools", this.pools.deepCopy());
            return json;
        }
    }
}
