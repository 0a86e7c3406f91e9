// Stand-in for NeoForge's SoundDefinition: one sounds.json entry (subtitle and sounds) as it is built.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.Identifier;

public final class SoundDefinition {
    final JsonObject json = new JsonObject();
    private final JsonArray sounds = new JsonArray();

    SoundDefinition() {
        this.json.add("sounds", this.sounds);
    }

    public SoundDefinition subtitle(String subtitle) {
        this.json.addProperty("subtitle", subtitle);
        return this;
    }

    public SoundDefinition with(Sound... sounds) {
        for (Sound sound : sounds) {
            this.sounds.add(sound.json);
        }
        return this;
    }

    public static final class Sound {
        private final JsonObject json = new JsonObject();

        Sound(Identifier name) {
            this.json.addProperty("name", name.toString());
        }

        public Sound volume(float volume) {
            this.json.addProperty("volume", volume);
            return this;
        }

        public Sound pitch(float pitch) {
            this.json.addProperty("pitch", pitch);
            return this;
        }

        public Sound stream() {
            this.json.addProperty("stream", true);
            return this;
        }
    }
}
