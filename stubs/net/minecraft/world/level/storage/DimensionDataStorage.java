// Stand-in for Minecraft's DimensionDataStorage: saved data by type, read from and written to JSON
// files in one folder through each type's codec.
package net.minecraft.world.level.storage;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) this.cache.computeIfAbsent(type, this::read);
    }

    private <T extends SavedData> T read(SavedDataType<T> type) {
        Path file = this.file(type);
        if (!Files.exists(file)) {
            return type.constructor().get();
        }
        try {
            // A file that fails to parse or decode throws here and nothing is cached. Minecraft
            // instead logs the error and starts from freshly constructed data.
            return type.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(file))).getOrThrow();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void saveAndJoin() {
        // Writes each dirty entry in turn on the calling thread, then clears its flag. Minecraft
        // writes them on its I/O threads and waits for them to finish.
        this.cache.forEach((type, data) -> {
            if (data.isDirty()) {
                this.write((SavedDataType<SavedData>) type, data);
                data.setDirty(false);
            }
        });
    }

    private void write(SavedDataType<SavedData> type, SavedData data) {
        try {
            Path file = this.file(type);
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create()
                    .toJson(type.codec().encodeStart(JsonOps.INSTANCE, data).getOrThrow()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path file(SavedDataType<?> type) {
        return this.folder.resolve(type.id().getNamespace()).resolve(type.id().getPath() + ".json");
    }
}
