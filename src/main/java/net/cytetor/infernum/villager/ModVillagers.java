/*
 * Registers a job-site point of interest, a villager type and a villager profession through three
 * deferred registers in the infernum namespace, and builds resource keys for those entries and for
 * five trade-set levels. Each holder is created from its register when the class loads, but its
 * supplier runs only when the entries are created. The profession finds its job site through the
 * POI key, which ties it to the forge POI. register must be called on the mod event bus for any of
 * these entries to exist.
 */
package net.cytetor.infernum.villager;

import com.google.common.collect.ImmutableSet;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.entity.npc.villager.VillagerType;
import net.minecraft.world.item.trading.TradeSet;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.datagen.villager.ModInfernalTradeSets;

public final class ModVillagers {
    /**
     * Declared before the holders below because static fields initialize in order, and creating a
     * holder from a still-null register would throw a NullPointerException.
     */
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(Registries.POINT_OF_INTEREST_TYPE, "infernum");

    public static final DeferredRegister<VillagerType> VILLAGER_TYPES =
            DeferredRegister.create(Registries.VILLAGER_TYPE, "infernum");

    public static final DeferredRegister<VillagerProfession> PROFESSIONS =
            DeferredRegister.create(Registries.VILLAGER_PROFESSION, "infernum");

    /**
     * The path must equal the name given to INFERNAL_FORGE_POI below, because the profession's
     * predicates compare job sites against this key.
     */
    public static final ResourceKey<PoiType> INFERNAL_FORGE_POI_KEY =
            ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, id("infernal_forge"));

    public static final ResourceKey<VillagerType> INFERNAL_TYPE_KEY =
            ResourceKey.create(Registries.VILLAGER_TYPE, id("infernal"));

    public static final ResourceKey<VillagerProfession> INFERNAL_MASTER_KEY =
            ResourceKey.create(Registries.VILLAGER_PROFESSION, id("infernal_master"));

    /**
     * Trade-set keys in the infernum namespace, one for each profession level from 1 to 5.
     */
    public static final ResourceKey<TradeSet> INFERNAL_MASTER_LEVEL_1 = tradeSet("infernal_master/level_1");
    public static final ResourceKey<TradeSet> INFERNAL_MASTER_LEVEL_2 = tradeSet("infernal_master/level_2");
    public static final ResourceKey<TradeSet> INFERNAL_MASTER_LEVEL_3 = tradeSet("infernal_master/level_3");
    public static final ResourceKey<TradeSet> INFERNAL_MASTER_LEVEL_4 = tradeSet("infernal_master/level_4");
    public static final ResourceKey<TradeSet> INFERNAL_MASTER_LEVEL_5 = tradeSet("infernal_master/level_5");

    /**
     * The supplier resolves the forge block only when the POI entry is created, not when the class
     * loads. Copying every possible state lets a forge in any state count as this POI. The first 1
     * is the ticket count, so one villager can claim a forge, and the second is the valid range.
     */
    public static final DeferredHolder<PoiType, PoiType> INFERNAL_FORGE_POI =
            POI_TYPES.register("infernal_forge", () -> new PoiType(
                    Set.copyOf(LegacyBlocks.INFERNAL_FORGE_BLOCK.get().getStateDefinition().getPossibleStates()),
                    1,
                    1
            ));

    public static final DeferredHolder<VillagerType, VillagerType> INFERNAL_TYPE =
            VILLAGER_TYPES.register("infernal", VillagerType::new);

    /**
     * The held and acquirable job-site predicates both match only the forge POI by key, and the
     * two empty sets give no requested items and no secondary POI blocks. Levels 1 to 5 each map
     * to their own trade set, so a villager at level 3 uses ModInfernalTradeSets.LEVEL_3.
     */
    public static final DeferredHolder<VillagerProfession, VillagerProfession> INFERNAL_MASTER =
            PROFESSIONS.register("infernal_master", () -> new VillagerProfession(
                    Component.translatable("entity.infernum.infernal_villager.infernal_master"),
                    poi -> poi.is(INFERNAL_FORGE_POI_KEY),
                    poi -> poi.is(INFERNAL_FORGE_POI_KEY),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.VILLAGER_WORK_TOOLSMITH,
                    Int2ObjectMap.ofEntries(
                            Int2ObjectMap.entry(1, ModInfernalTradeSets.LEVEL_1),
                            Int2ObjectMap.entry(2, ModInfernalTradeSets.LEVEL_2),
                            Int2ObjectMap.entry(3, ModInfernalTradeSets.LEVEL_3),
                            Int2ObjectMap.entry(4, ModInfernalTradeSets.LEVEL_4),
                            Int2ObjectMap.entry(5, ModInfernalTradeSets.LEVEL_5)
                    )
            ));

    private ModVillagers() {
    }

    /**
     * Attaches all three registers to the mod event bus. Without this call no entry is created and
     * every holder above stays unbound.
     */
    public static void register(IEventBus modEventBus) {
        POI_TYPES.register(modEventBus);
        VILLAGER_TYPES.register(modEventBus);
        PROFESSIONS.register(modEventBus);
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("infernum", path);
    }

    /**
     * Example: tradeSet("infernal_master/level_2") yields infernum:infernal_master/level_2 in the
     * trade-set registry.
     */
    private static ResourceKey<TradeSet> tradeSet(String path) {
        return ResourceKey.create(Registries.TRADE_SET, id(path));
    }
}
