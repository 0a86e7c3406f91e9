// Stand-in for Minecraft's BuiltInRegistries: the game registries, empty until registration fills them;
// REGISTRY finds each one by its registry key's id. CONFIGURED_FEATURE and the other data-pack registries
// stand for a server's: empty until a server loads the mod's data into them (WorldLoader).
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.animal.chicken.ChickenVariant;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.entity.npc.villager.VillagerType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

/**
 * Each create call also registers the new registry in REGISTRY under its key's id, which is how
 * RegistryAccess.fromRegistryOfRegistries finds it; the registries made in the static block are
 * reachable only that way.
 */
public final class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("root")));
    public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT, null);
    public static final Registry<Block> BLOCK = create(Registries.BLOCK, "air");
    public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE, "pig");
    public static final Registry<ChickenVariant> CHICKEN_VARIANT = create(Registries.CHICKEN_VARIANT, null);
    public static final Registry<Item> ITEM = create(Registries.ITEM, "air");
    public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = create(Registries.POINT_OF_INTEREST_TYPE, null);
    public static final Registry<VillagerType> VILLAGER_TYPE = create(Registries.VILLAGER_TYPE, null);
    public static final Registry<VillagerProfession> VILLAGER_PROFESSION = create(Registries.VILLAGER_PROFESSION, null);
    public static final Registry<TreeDecoratorType<?>> TREE_DECORATOR_TYPE = create(Registries.TREE_DECORATOR_TYPE, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB, null);
    public static final Registry<ConfiguredFeature<?, ?>> CONFIGURED_FEATURE = create(Registries.CONFIGURED_FEATURE, null);

    static {
        List.of(Registries.JUKEBOX_SONG, Registries.VILLAGER_TRADE, Registries.TRADE_SET, Registries.PLACED_FEATURE,
                Registries.CONFIGURED_CARVER, Registries.BIOME, Registries.DIMENSION_TYPE, Registries.NOISE_SETTINGS,
                Registries.TEMPLATE_POOL, Registries.STRUCTURE, Registries.STRUCTURE_SET, Registries.LEVEL_STEM)
                .forEach(key -> create((ResourceKey) key, null));
    }

    private BuiltInRegistries() {
    }

    private static <T> MappedRegistry<T> create(ResourceKey<? extends Registry<T>> key, String defaultId) {
        // For example BLOCK gets minecraft:air, which its getValue answers for unknown ids and its
        // getKey for unregistered blocks.
        MappedRegistry<T> registry = new MappedRegistry<>(key, defaultId == null ? null : Identifier.withDefaultNamespace(defaultId));
        REGISTRY.register(ResourceKey.create(REGISTRY.key(), key.identifier()), registry);
        return registry;
    }
}
