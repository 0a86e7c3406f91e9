/*
 * Writes a set of JSON data files into the pack output by unpacking a Base64-encoded zip archive
 * held as a string. run decodes the archive, parses each file entry as JSON and passes it to
 * DataProvider.saveStable at the same relative path under the target's output folder. It then
 * returns one future that completes when every write does. Subclasses supply the archive, the
 * output target and the provider name.
 */
package net.cytetor.infernum.datagen;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

abstract class LegacyJsonDataProvider implements DataProvider {
    private final Path outputRoot;
    private final String encodedArchive;
    private final String name;

    protected LegacyJsonDataProvider(
            PackOutput output, PackOutput.Target target, String encodedArchive, String name) {
        this.outputRoot = output.getOutputFolder(target);
        this.encodedArchive = encodedArchive;
        this.name = name;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cachedOutput) {
        try {
            byte[] archive = Base64.getDecoder().decode(this.encodedArchive);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            try (ZipInputStream zip =
                    new ZipInputStream(new ByteArrayInputStream(archive), StandardCharsets.UTF_8)) {
                // Directory entries carry no JSON and are skipped.
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (entry.isDirectory()) {
                        continue;
                    }

                    ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();
                    // Each entry is buffered whole and parsed, so saveStable writes a
                    // re-serialised copy. A malformed entry throws, and the catch below turns that
                    // into a failed future instead of an exception.
                    zip.transferTo(entryBytes);
                    JsonElement json =
                            JsonParser.parseString(entryBytes.toString(StandardCharsets.UTF_8));
                    Path destination = this.outputRoot.resolve(entry.getName());
                    writes.add(DataProvider.saveStable(cachedOutput, json, destination));
                    zip.closeEntry();
                }
            }
            // An archive with no file entries yields an already completed future.
            return CompletableFuture.allOf(writes.toArray(CompletableFuture<?>[]::new));
        } catch (Exception exception) {
            return CompletableFuture.failedFuture(exception);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }
}
