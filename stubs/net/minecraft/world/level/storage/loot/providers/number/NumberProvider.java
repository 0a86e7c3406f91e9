// Stand-in for Minecraft's NumberProvider: a number for loot and trade settings, as JSON and as an int drawn with a
// random source (no loot context here).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import net.minecraft.util.RandomSource;

public interface NumberProvider {
    JsonElement toJson();

    int getInt(RandomSource random);
}
