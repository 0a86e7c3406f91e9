// Stand-in for Minecraft's LootPoolEntryContainer: only its Builder, which builds one pool entry as loot
// table JSON (type, weight, conditions, functions; otherwise() makes an alternatives entry).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class LootPoolEntryContainer {
    private LootPoolEntryContainer() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Builder<?> of(String type) {
        return new Builder(type);
    }

    public static class Builder<T extends Builder<T>> {
        private final JsonObject json = new JsonObject();

        Builder(String type) {
            this.json.addProperty("type", type);
        }

        public T when(LootItemCondition.Builder condition) {
            return this.append("conditions", condition.toJson());
        }

        public T apply(LootItemFunction.Builder function) {
            return this.append("functions", function.toJson());
        }

        @SuppressWarnings("unchecked")
        public T setWeight(int weight) {
            this.json.addProperty("weight", weight);
            return (T) this;
        }

        /**
         * Each call wraps both sides in a new alternatives entry, so a chain nests; Minecraft's
         * alternatives builder adds later otherwise calls to its own list.
         */
        public Builder<?> otherwise(Builder<?> other) {
            Builder<?> alternatives = of("minecraft:alternatives");
            alternatives.append("children", this.json);
            return alternatives.append("children", other.json);
        }

        public JsonObject toJson() {
            return this.json;
        }

        @SuppressWarnings("unchecked")
        private T append(String list, JsonObject element) {
            if (!this.json.has(list)) {
                this.json.add(list, new JsonArray());
            }
            this.json.getAsJsonArray(list).add(element);
            return (T) this;
        }
    }
}
