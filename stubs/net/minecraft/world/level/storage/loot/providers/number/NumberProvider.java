// Stand-in for Minecraft's NumberProvider: a number for loot and trade settings.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement toJson();
}
