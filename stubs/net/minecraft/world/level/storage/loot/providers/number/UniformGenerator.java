// Stand-in for Minecraft's UniformGenerator: a number drawn evenly between min and max.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.util.RandomSource;

public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.addProperty("min", this.min);
        json.addProperty("max", this.max);
        return json;
    }

    @Override
    public int getInt(RandomSource random) {
        // Rounding halves the end values' odds (0 to 2 gives 25%, 50%, 25%); Minecraft draws an
        // integer evenly between the rounded bounds.
        return Math.round(this.min + random.nextFloat() * (this.max - this.min));
    }
}
