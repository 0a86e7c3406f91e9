// Stand-in for Minecraft's CompoundTag: named values in memory (used for entity persistent data and bucket data); no
// binary form.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void putBoolean(String key, boolean value) {
        this.values.put(key, value);
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        return this.values.get(key) instanceof Boolean value ? value : defaultValue;
    }

    public void putString(String key, String value) {
        this.values.put(key, value);
    }

    public String getStringOr(String key, String defaultValue) {
        return this.values.get(key) instanceof String value ? value : defaultValue;
    }

    public void putFloat(String key, float value) {
        this.values.put(key, value);
    }

    public float getFloatOr(String key, float defaultValue) {
        // Only a stored Float counts, while Minecraft also converts other numeric tags, so another
        // number type gives the default here.
        return this.values.get(key) instanceof Float value ? value : defaultValue;
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(this.values);
        return copy;
    }
}
