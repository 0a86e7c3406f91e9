// Stand-in for Minecraft's EntityLootSubProvider: collects entity tables; every known type outside the
// misc category that has a loot table key must get one, and only those may (else the run fails).
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class EntityLootSubProvider implements LootTableSubProvider {
    protected final HolderLookup.Provider registries;
    protected final FeatureFlagSet enabledFeatures;
    private final Map<EntityType<?>, LootTable.Builder> map = new HashMap<>();

    protected EntityLootSubProvider(FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.enabledFeatures = enabledFeatures;
        this.registries = registries;
    }

    public abstract void generate();

    protected Stream<EntityType<?>> getKnownEntityTypes() {
        return BuiltInRegistries.ENTITY_TYPE.stream();
    }

    protected void add(EntityType<?> entityType, LootTable.Builder builder) {
        if (this.map.put(entityType, builder) != null) {
            throw new IllegalStateException("Duplicate loot table for " + entityType);
        }
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        this.generate();
        // Each known type is checked with no feature-flag filter, unlike Minecraft's version, so
        // enabledFeatures is never read here.
        this.getKnownEntityTypes().forEach(entityType -> {
            LootTable.Builder builder = this.map.remove(entityType);
            if (entityType.getCategory() != MobCategory.MISC && entityType.getDefaultLootTable().isPresent()) {
                if (builder == null) {
                    throw new IllegalStateException("Missing loottable '" + entityType.getDefaultLootTable().get().identifier() + "' for '" + entityType + "'");
                }
                output.accept(entityType.getDefaultLootTable().get(), builder);
            } else if (builder != null) {
                throw new IllegalStateException("Weird loottable for '" + entityType + "', not a LivingEntity or has no loot table key");
            }
        });
        if (!this.map.isEmpty()) {
            throw new IllegalStateException("Created loot tables for entities not supported by datapack: " + this.map.keySet());
        }
    }
}
