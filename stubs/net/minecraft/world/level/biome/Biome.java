// Stand-in for Minecraft's Biome: a biome as a datapack registry entry, holding the climate, effects,
// environment attributes, spawns and features it was built with; generates nothing.
package net.minecraft.world.level.biome;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.attribute.EnvironmentAttribute;

public record Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeSpecialEffects specialEffects,
        Map<EnvironmentAttribute<?>, Object> attributes, MobSpawnSettings mobSettings, BiomeGenerationSettings generationSettings) {

    public static class BiomeBuilder {
        private boolean hasPrecipitation;
        private float temperature;
        private float downfall;
        private BiomeSpecialEffects specialEffects;
        private final Map<EnvironmentAttribute<?>, Object> attributes = new LinkedHashMap<>();
        private MobSpawnSettings mobSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder hasPrecipitation(boolean hasPrecipitation) {
            this.hasPrecipitation = hasPrecipitation;
            return this;
        }

        public BiomeBuilder temperature(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public BiomeBuilder downfall(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public BiomeBuilder specialEffects(BiomeSpecialEffects specialEffects) {
            this.specialEffects = specialEffects;
            return this;
        }

        public <V> BiomeBuilder setAttribute(EnvironmentAttribute<V> attribute, V value) {
            this.attributes.put(attribute, value);
            return this;
        }

        public BiomeBuilder mobSpawnSettings(MobSpawnSettings mobSettings) {
            this.mobSettings = mobSettings;
            return this;
        }

        public BiomeBuilder generationSettings(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        /**
         * Unset fields become null, false or zero here, while Minecraft's builder throws
         * IllegalStateException when precipitation, temperature, downfall, special effects, spawn
         * settings or generation settings are missing.
         */
        public Biome build() {
            return new Biome(this.hasPrecipitation, this.temperature, this.downfall, this.specialEffects,
                    this.attributes, this.mobSettings, this.generationSettings);
        }
    }
}
