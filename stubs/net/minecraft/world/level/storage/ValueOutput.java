// Stand-in for Minecraft's ValueOutput: writes named values of saved data into a JSON object (the stand-in's
// only save format).
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class ValueOutput {
    private final JsonObject json;

    public ValueOutput(JsonObject json) {
        this.json = json;
    }

    public void putInt(String key, int value) {
        this.json.addProperty(key, value);
    }

    public void putLong(String key, long value) {
        this.json.addProperty(key, value);
    }

    public void putFloat(String key, float value) {
        this.json.addProperty(key, value);
    }

    public void putBoolean(String key, boolean value) {
        this.json.addProperty(key, value);
    }

    public void putString(String key, String value) {
        this.json.addProperty(key, value);
    }

    public <T> void store(String key, Codec<T> codec, T value) {
        this.json.add(key, codec.encode(value));
    }
}
