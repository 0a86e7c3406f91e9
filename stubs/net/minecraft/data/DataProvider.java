// Stand-in for Minecraft's DataProvider: a generator run once per data run; saveStable writes JSON
// with sorted keys, pretty printed, at once (the returned future is already complete).
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

/**
 * sorted rebuilds every object with its keys in string order at each depth, keeping array order; a
 * write error comes back as a failed future instead of being thrown.
 */
public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    CompletableFuture<?> run(CachedOutput output);

    String getName();

    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            byte[] data = (GSON.toJson(sorted(json)) + "\n").getBytes(StandardCharsets.UTF_8);
            output.writeIfNeeded(path, data, Hashing.sha256().hashBytes(data));
            return CompletableFuture.completedFuture(null);
        } catch (Exception exception) {
            return CompletableFuture.failedFuture(exception);
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonObject()) {
            JsonObject copy = new JsonObject();
            json.getAsJsonObject().entrySet().stream().sorted(java.util.Map.Entry.comparingByKey())
                    .forEach(entry -> copy.add(entry.getKey(), sorted(entry.getValue())));
            return copy;
        }
        if (json.isJsonArray()) {
            JsonArray copy = new JsonArray();
            json.getAsJsonArray().forEach(element -> copy.add(sorted(element)));
            return copy;
        }
        return json;
    }
}
