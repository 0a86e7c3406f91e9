// Stand-in for Minecraft's MobSpawnSettings: a biome's weighted spawn entries by category and its chance
// of creatures at generation; kept as given.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.random.Weighted;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public record MobSpawnSettings(float creatureGenerationProbability, Map<MobCategory, List<Weighted<SpawnerData>>> spawners) {

    public record SpawnerData(EntityType<?> type, int minCount, int maxCount) {
    }

    public static class Builder {
        private final Map<MobCategory, List<Weighted<SpawnerData>>> spawners = new EnumMap<>(MobCategory.class);
        private float creatureGenerationProbability = 0.1F;

        public Builder addSpawn(MobCategory category, int weight, SpawnerData data) {
            this.spawners.computeIfAbsent(category, key -> new ArrayList<>()).add(new Weighted<>(data, weight));
            return this;
        }

        public Builder creatureGenerationProbability(float probability) {
            this.creatureGenerationProbability = probability;
            return this;
        }

        public MobSpawnSettings build() {
            // The built settings share the builder's live map and lists, so later addSpawn calls
            // show in them, and categories never given a spawn are absent; Minecraft's build
            // copies them and fills every category.
            return new MobSpawnSettings(this.creatureGenerationProbability, this.spawners);
        }
    }
}
