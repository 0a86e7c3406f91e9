/*
 * Runs every data generator once into a temporary folder and checks what it wrote. It checks a few
 * language strings by exact value, the sound list and two tags by their content, a fixed set of
 * generated files by existence, and the number of configured features. The json helper reads a
 * generated file and parses it as a JSON object, so a missing file or a root that is not an object
 * fails the test with an exception rather than an assertion.
 */
package net.cytetor.infernum.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.DataRun;
import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataRunTest {
    private static JsonObject json(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void dataRunWritesEveryProvidersFiles(@TempDir Path out) throws IOException {
        // Every later path is resolved against out, so asset paths and data paths are both
        // expected under this one root.
        DataRun.run(Launcher.load(Dist.CLIENT), out);

        JsonObject lang = json(out.resolve("assets/infernum/lang/en_us.json"));
        assertEquals("Raw Nether Ruby Block", lang.get("block.infernum.raw_nether_ruby_block").getAsString());
        assertEquals("Cinderwood Button", lang.get("block.infernum.cinderwood_button").getAsString());
        assertEquals("Cinderwood Pressure Plate", lang.get("block.infernum.cinderwood_pressure_plate").getAsString());
        assertTrue(lang.has("sounds.infernum.march_of_the_ashen_dominion"));
        assertTrue(json(out.resolve("assets/infernum/sounds.json")).has("march_of_the_ashen_dominion"));
        // Tags are checked by searching the serialized JSON text, so the entry only has to appear
        // somewhere in the file, not at any particular position in its values.
        assertTrue(json(out.resolve("data/minecraft/tags/block/mineable/axe.json")).toString().contains("infernum:cinderwood_log"));
        assertTrue(json(out.resolve("data/minecraft/tags/item/arrows.json")).toString().contains("infernum:lavager_arrow"));
        for (String file : new String[] {"data/infernum/loot_table/blocks/cinderwood_planks.json",
                "data/infernum/loot_table/entities/infernal_tyrant.json", "data/infernum/advancement/infernum/root.json",
                "data/infernum/worldgen/biome/infernal_wastes.json", "data/infernum/dimension/infernal.json",
                "data/infernum/dimension_type/infernal.json", "data/infernum/worldgen/structure/infernal_temple.json",
                "assets/infernum/blockstates/cinderwood_log.json"}) {
            // The path is passed as the failure message, so a failure names the missing file.
            assertTrue(Files.exists(out.resolve(file)), file);
        }
        // Files.list is not recursive, so each direct entry of the folder counts once, whether
        // file or subfolder; try-with-resources closes the stream and releases the directory
        // handle.
        try (var features = Files.list(out.resolve("data/infernum/worldgen/configured_feature"))) {
            assertEquals(15, features.count());
        }
    }
}
