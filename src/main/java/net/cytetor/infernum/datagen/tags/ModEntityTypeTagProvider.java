/*
 * Generates entity type tag data that adds the mod's entities to vanilla entity type tags, so game
 * code that checks those tags treats them like matching vanilla mobs. The tags cover saddles,
 * horse armor, arrows, aquatic mobs, beehive inhabitants, zombies, boats and iron golem gifts.
 * Every entry comes from ModEntities and is resolved through get().
 */
package net.cytetor.infernum.datagen.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.cytetor.infernum.entity.ModEntities;

import org.jspecify.annotations.NonNull;

public class ModEntityTypeTagProvider extends EntityTypeTagsProvider {
    /**
     * The lookup future is passed to the parent unchanged, and the parent resolves it before it
     * calls addTags.
     */
    public ModEntityTypeTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "infernum");
    }

    /**
     * Saddle and armor support are separate tags. MAGMA_CAMEL is in CAN_EQUIP_SADDLE but not in
     * CAN_WEAR_HORSE_ARMOR, so it accepts a saddle but no horse armor, while the three horse types
     * are in both. The boat tag lists the plain and chest variants of the inferno essence boat.
     * The registries argument is never used.
     */
    @Override
    protected void addTags(HolderLookup.@NonNull Provider registries) {
        // ADD SADDLE
        tag(EntityTypeTags.CAN_EQUIP_SADDLE)
                .add(ModEntities.INFERNAL_HORSE.get())
                .add(ModEntities.ASHBONE_HORSE.get())
                .add(ModEntities.MAGMA_CAMEL.get())
                .add(ModEntities.FLAME_HORSE.get())
        ;

        // ADD HORSE ARMOR
        tag(EntityTypeTags.CAN_WEAR_HORSE_ARMOR)
                .add(ModEntities.INFERNAL_HORSE.get())
                .add(ModEntities.ASHBONE_HORSE.get())
                .add(ModEntities.FLAME_HORSE.get())
        ;

        // ARROWS
        tag(EntityTypeTags.ARROWS)
                .add(ModEntities.LAVAGER_ARROW.get())
        ;

        // FISH
        tag(EntityTypeTags.AQUATIC)
                .add(ModEntities.MAGMA_FISH.get())
                .add(ModEntities.FIRE_FISH.get())
                .add(ModEntities.LAVA_FISH.get())
                .add(ModEntities.MAGMA_DOLPHIN.get())
        ;

        // FIRE BEES
        tag(EntityTypeTags.BEEHIVE_INHABITORS)
                .add(ModEntities.FIRE_BEE.get())
                .add(ModEntities.QUEEN_FIRE_BEE.get())
        ;

        // ZOMBIES
        tag(EntityTypeTags.ZOMBIES)
                .add(ModEntities.INFERNAL_HUSK.get())
                .add(ModEntities.INFERNO_ZOMBIE.get())
                .add(ModEntities.INFERNAL_ZOMBILAGER.get())
        ;

        // BOATS
        tag(EntityTypeTags.BOAT)
                .add(ModEntities.INFERNO_ESSENCE_BOAT.get())
                .add(ModEntities.INFERNO_ESSENCE_CHEST_BOAT.get())
        ;

        // IRON GOLEM
        tag(EntityTypeTags.ACCEPTS_IRON_GOLEM_GIFT)
                .add(ModEntities.INFERNAL_VILLAGER.get())
        ;
    }
}
