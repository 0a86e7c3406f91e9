// Stand-in for Minecraft's ValueInput: reads named values of saved data from a JSON object, with defaults for
// missing keys.
package net.minecraft.world.level.storage;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import java.util.Optional;
import java.util.function.Function;

public class ValueInput {
    private final JsonObject json;

    public ValueInput(JsonObject json) {
        this.json = json;
    }

    /**
     * A key holding the wrong kind of value, such as an object read as an int, makes the getter
     * throw here, where Minecraft's input falls back to the default.
     */
    private <T> T getOr(String key, Function<JsonElement, T> getter, T defaultValue) {
        return this.json.has(key) ? getter.apply(this.json.get(key)) : defaultValue;
    }

    public int getIntOr(String key, int defaultValue) {
        return this.getOr(key, JsonElement::getAsInt, defaultValue);
    }

    public long getLongOr(String key, long defaultValue) {
        return this.getOr(key, JsonElement::getAsLong, defaultValue);
    }

    public float getFloatOr(String key, float defaultValue) {
        return this.getOr(key, JsonElement::getAsFloat, defaultValue);
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        return this.getOr(key, JsonElement::getAsBoolean, defaultValue);
    }

    public String getStringOr(String key, String defaultValue) {
        return this.getOr(key, JsonElement::getAsString, defaultValue);
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        return this.json.has(key) ? codec.parse(JsonOps.INSTANCE, this.json.get(key)).result() : Optional.empty();
    }
}
