/*
 * Copies hand-written JSON files from a template folder into a pack output folder, keeping their
 * relative paths. run first locates the template folder with findTemplateRoot. It then walks it
 * for .json files and hands each file to writeJson, which parses the file and rewrites it through
 * the cached output. Subclasses choose only the pack target, the template side folder and the
 * provider name.
 */
package net.cytetor.infernum.datagen;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

abstract class ModJsonTemplateProvider implements DataProvider {
    private final Path outputRoot;
    private final String templateSide;
    private final String providerName;

    protected ModJsonTemplateProvider(PackOutput output, PackOutput.Target target, String templateSide, String providerName) {
        // The resource pack target resolves to the "assets" folder, which matches the "assets"
        // template side passed by ModClientTemplateProvider, so relative paths line up on both
        // sides.
        this.outputRoot = output.getOutputFolder(target);
        this.templateSide = templateSide;
        this.providerName = providerName;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cachedOutput) {
        try {
            Path templateRoot = findTemplateRoot();
            List<CompletableFuture<?>> writes = new ArrayList<>();

            // Sorting by path string gives the same write order on every run, whatever order the
            // file system walk returns.
            try (Stream<Path> paths = Files.walk(templateRoot)) {
                paths
                        .filter(Files::isRegularFile)
                        .filter(path -> path.getFileName().toString().endsWith(".json"))
                        .sorted(Comparator.comparing(Path::toString))
                        .forEach(path -> writes.add(writeJson(cachedOutput, templateRoot, path)));
            }

            // An exception thrown while walking, including a JSON parse error from writeJson, ends
            // up in the catch below. It is returned as one failed future for the whole provider
            // rather than being thrown.
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        } catch (Exception exception) {
            return CompletableFuture.failedFuture(exception);
        }
    }

    /**
     * For example, templates/assets/infernum/models/item/x.json relativizes to
     * infernum/models/item/x.json and is written at that path under the output root. Read errors
     * become a failed future for that file alone.
     */
    private CompletableFuture<?> writeJson(CachedOutput cachedOutput, Path templateRoot, Path source) {
        try (Reader reader = Files.newBufferedReader(source, StandardCharsets.UTF_8)) {
            JsonElement json = JsonParser.parseReader(reader);
            Path relative = templateRoot.relativize(source);
            Path destination = outputRoot.resolve(relative);
            return DataProvider.saveStable(cachedOutput, json, destination);
        } catch (IOException exception) {
            return CompletableFuture.failedFuture(exception);
        }
    }

    private Path findTemplateRoot() throws IOException {
        // Look for src/datagen/templates relative to both the working directory and its parent.
        Path userDirectory = Path.of(System.getProperty("user.dir")).toAbsolutePath().normalize();

        List<Path> candidates = List.of(
                userDirectory.resolve(Path.of("src", "datagen", "templates", templateSide)),
                userDirectory.resolve(Path.of("..", "src", "datagen", "templates", templateSide)).normalize(),
                Path.of("src", "datagen", "templates", templateSide).toAbsolutePath().normalize(),
                Path.of("..", "src", "datagen", "templates", templateSide).toAbsolutePath().normalize()
        );

        // The first candidate that exists as a directory wins, so a folder under the working
        // directory takes priority over one under its parent.
        for (Path candidate : candidates) {
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        }

        // When no candidate directory exists, the exception lists every path that was checked, and
        // run turns it into a failed future.
        throw new IOException("Unable to find datagen templates for " + templateSide + ". Checked: " + candidates);
    }

    @Override
    public String getName() {
        return providerName;
    }
}
