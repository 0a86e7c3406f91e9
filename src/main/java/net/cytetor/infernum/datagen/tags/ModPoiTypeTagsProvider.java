/*
 * Writes the mod's infernal forge point of interest into the vanilla acquirable-job-site POI tag
 * during data generation, so villagers can claim that forge as a workplace.
 */
package net.cytetor.infernum.datagen.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.cytetor.infernum.villager.ModVillagers;

import org.jspecify.annotations.NonNull;

public final class ModPoiTypeTagsProvider extends TagsProvider<PoiType> {
    public ModPoiTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // The parent is the generic TagsProvider, which is tied to the point-of-interest registry
        // and takes no mod id.
        super(output, Registries.POINT_OF_INTEREST_TYPE, lookupProvider);
    }

    @Override
    protected void addTags(HolderLookup.@NonNull Provider lookupProvider) {
        // The raw builder adds entries by registry identifier rather than by resolved PoiType, so
        // only the POI's resource key is needed here.
        getOrCreateRawBuilder(PoiTypeTags.ACQUIRABLE_JOB_SITE)
                .addElement(ModVillagers.INFERNAL_FORGE_POI_KEY.identifier());
    }
}
