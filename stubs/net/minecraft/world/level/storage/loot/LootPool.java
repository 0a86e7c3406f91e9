// Stand-in for Minecraft's LootPool: only its Builder, which builds one pool as loot table JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class LootPool {
    private LootPool() {
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public static class Builder {
        private final JsonObject json = new JsonObject();

        Builder() {
            this.json.addProperty("rolls", 1.0F);
            this.json.addProperty("bonus_rolls", 0.0F);
            this.json.add("entries", new JsonArray());
        }

        public Builder setRolls(NumberProvider rolls) {
            this.json.add("rolls", rolls.toJson());
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            this.json.getAsJsonArray("entries").add(entry.toJson());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            if (!this.json.has("conditions")) {
                this.json.add("conditions", new JsonArray());
            }
            this.json.getAsJsonArray("conditions").add(condition.toJson());
            return this;
        }

        /**
         * Returns the live object, so later calls still change what LootTable.Builder.withPool
         * took; Minecraft's withPool builds the pool at that point instead.
         */
        public JsonObject toJson() {
            return this.json;
        }
    }
}
