/*
 * Registers every Infernum data provider in one handler for the client data-gathering event. This
 * means server-side data such as tags, loot tables, advancements and recipes is also produced from
 * this run. The handler first registers the datapack registry entries and then creates each
 * provider.
 */
package net.cytetor.infernum.datagen;

import java.util.Set;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.cytetor.infernum.datagen.loot.ModLootTableProvider;
import net.cytetor.infernum.datagen.tags.ModBlockTagsProvider;
import net.cytetor.infernum.datagen.tags.ModEntityTypeTagProvider;
import net.cytetor.infernum.datagen.tags.ModItemTagsProvider;
import net.cytetor.infernum.datagen.tags.ModPoiTypeTagsProvider;
import net.cytetor.infernum.datagen.tags.ModVillagerTradeTagsProvider;

@EventBusSubscriber(modid = "infernum")
public final class ModDataGenerators {
    private ModDataGenerators() {
    }

    @SubscribeEvent
    public static void gatherClientData(GatherDataEvent.Client event) {
        // Registers the entries from ModDatapackProvider.BUILDER, limited to the "infernum"
        // namespace. It runs before the createProvider calls so that providers created afterwards
        // are built against a registry lookup that includes these entries.
        event.createDatapackRegistryObjects(ModDatapackProvider.BUILDER, Set.of("infernum"));

        event.createProvider(ModModelProvider::new);
        event.createProvider(LegacyClientDataProvider::new);
        event.createProvider(LegacyServerDataProvider::new);
        event.createProvider(ModLanguageProvider::new);

        event.createProvider(ModSoundsProvider::new);

        event.createProvider(ModItemTagsProvider::new);
        event.createProvider(ModBlockTagsProvider::new);
        event.createProvider(ModPoiTypeTagsProvider::new);
        event.createProvider(ModEntityTypeTagProvider::new);

        event.createProvider(ModLootTableProvider::new);
        event.createProvider(ModAdvancementProvider::new);
        event.createProvider(ModVillagerTradeTagsProvider::new);

        // Recipes are registered through the nested Runner type instead of a ModRecipeProvider
        // constructor.
        event.createProvider(ModRecipeProvider.Runner::new);
    }

}
