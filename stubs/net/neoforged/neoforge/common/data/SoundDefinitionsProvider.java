// Stand-in for NeoForge's SoundDefinitionsProvider: collects one definition per sound event (by the
// event's path) and writes assets/<modid>/sounds.json.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

/**
 * Only a repeated event path is rejected here; NeoForge's provider also validates each definition
 * before saving and fails the run when one is malformed.
 */
public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final JsonObject sounds = new JsonObject();

    protected SoundDefinitionsProvider(PackOutput output, String modId) {
        this.output = output;
        this.modId = modId;
    }

    public abstract void registerSounds();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        this.registerSounds();
        return DataProvider.saveStable(cache, this.sounds,
                this.output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(this.modId).resolve("sounds.json"));
    }

    @Override
    public String getName() {
        return "Sound Definitions";
    }

    protected static SoundDefinition definition() {
        return new SoundDefinition();
    }

    protected static SoundDefinition.Sound sound(Identifier name) {
        return new SoundDefinition.Sound(name);
    }

    protected void add(SoundEvent soundEvent, SoundDefinition definition) {
        String name = soundEvent.location().getPath();
        if (this.sounds.has(name)) {
            throw new IllegalStateException("Sound event " + soundEvent.location() + " already exists");
        }
        this.sounds.add(name, definition.json);
    }
}
