/*
 * Generates item tag data for two kinds of tag. The first kind is vanilla item tags: arrows,
 * spears, swords, pickaxes, axes, shovels, hoes, boats, eggs, fishes and creeper-dropped music
 * discs. The second kind is two mod tags declared in ModItemTags, one for food and one for taming
 * items. Vanilla Items constants are already-registered objects and are added directly, while
 * ModItems and LegacyItems entries are deferred and resolved with get(). Tools are split across
 * two sources: the six spears come from ModItems, and the swords, pickaxes, axes, shovels and hoes
 * come from LegacyItems, with the same six materials in each tool tag. No block tags are copied
 * into item tags here.
 */
package net.cytetor.infernum.datagen.tags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.data.ItemTagsProvider;
import net.cytetor.infernum.item.LegacyItems;
import net.cytetor.infernum.item.ModItems;
import net.cytetor.infernum.tag.ModItemTags;

/**
 * This provider only adds entries to tags, so each tag holds exactly the items listed in addTags.
 */
public class ModItemTagsProvider extends ItemTagsProvider {
    public ModItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // The mod id names the provider. The two mod tags are written under the namespace of their
        // own TagKey, and the vanilla tags under minecraft.
        super(output, lookupProvider, "infernum");
    }

    /**
     * VOLCARNIS_FOOD and MAGMA_BEAR_TAMING_ITEMS share four entries: cooked cod, cooked salmon,
     * fire charge and blaze powder. The taming list adds five more: blaze rod, magma cream and the
     * three mod fish, for nine in total. The same three fish also go into the vanilla FISHES tag.
     * Editing one of the two mod lists does not change the other. The music disc is placed in
     * CREEPER_DROP_MUSIC_DISCS, the pool vanilla draws from when a skeleton kills a creeper. The
     * registries argument is never read.
     */
    @Override
    protected void addTags(HolderLookup.Provider registries) {
        // ARROWS
        tag(ItemTags.ARROWS)
                .add(ModItems.LAVAGER_ARROW.get())
        ;

        // VOLCARNIS FOOD ITEMS
        tag(ModItemTags.VOLCARNIS_FOOD)
                .add(Items.BLAZE_POWDER)
                .add(Items.FIRE_CHARGE)
                .add(Items.COOKED_SALMON)
                .add(Items.COOKED_COD)
        ;

        // MAGMA BEAR ITEMS
        tag(ModItemTags.MAGMA_BEAR_TAMING_ITEMS)
                .add(Items.COOKED_COD)
                .add(Items.COOKED_SALMON)
                .add(Items.FIRE_CHARGE)
                .add(Items.BLAZE_ROD)
                .add(Items.BLAZE_POWDER)
                .add(ModItems.LAVA_FISH.get())
                .add(ModItems.MAGMA_FISH.get())
                .add(ModItems.FIRE_FISH.get())
                .add(Items.MAGMA_CREAM)
        ;

        // SPEAR
        tag(ItemTags.SPEARS)
                .add(ModItems.EMBERSTONE_SPEAR.get())
                .add(ModItems.CINDERSTONE_SPEAR.get())
                .add(ModItems.INFERNIUM_SPEAR.get())
                .add(ModItems.PYROCLAST_SPEAR.get())
                .add(ModItems.NETHER_RUBY_SPEAR.get())
                .add(ModItems.FIRERITE_SPEAR.get())
        ;

        // SWORD
        tag(ItemTags.SWORDS)
                .add(LegacyItems.EMBERSTONE_SWORD.get())
                .add(LegacyItems.CINDERSTONE_SWORD.get())
                .add(LegacyItems.INFERNIUM_SWORD.get())
                .add(LegacyItems.PYROCLAST_SWORD.get())
                .add(LegacyItems.NETHER_RUBY_SWORD.get())
                .add(LegacyItems.FIRERITE_SWORD.get())
        ;

        // PICKAXE
        tag(ItemTags.PICKAXES)
                .add(LegacyItems.EMBERSTONE_PICKAXE.get())
                .add(LegacyItems.CINDERSTONE_PICKAXE.get())
                .add(LegacyItems.INFERNIUM_PICKAXE.get())
                .add(LegacyItems.PYROCLAST_PICKAXE.get())
                .add(LegacyItems.NETHER_RUBY_PICKAXE.get())
                .add(LegacyItems.FIRERITE_PICKAXE.get())
        ;

        // AXE
        tag(ItemTags.AXES)
                .add(LegacyItems.EMBERSTONE_AXE.get())
                .add(LegacyItems.CINDERSTONE_AXE.get())
                .add(LegacyItems.INFERNIUM_AXE.get())
                .add(LegacyItems.PYROCLAST_AXE.get())
                .add(LegacyItems.NETHER_RUBY_AXE.get())
                .add(LegacyItems.FIRERITE_AXE.get())
        ;

        // SHOVEL
        tag(ItemTags.SHOVELS)
                .add(LegacyItems.EMBERSTONE_SHOVEL.get())
                .add(LegacyItems.CINDERSTONE_SHOVEL.get())
                .add(LegacyItems.INFERNIUM_SHOVEL.get())
                .add(LegacyItems.PYROCLAST_SHOVEL.get())
                .add(LegacyItems.NETHER_RUBY_SHOVEL.get())
                .add(LegacyItems.FIRERITE_SHOVEL.get())
        ;

        // HOE
        tag(ItemTags.HOES)
                .add(LegacyItems.EMBERSTONE_HOE.get())
                .add(LegacyItems.CINDERSTONE_HOE.get())
                .add(LegacyItems.INFERNIUM_HOE.get())
                .add(LegacyItems.PYROCLAST_HOE.get())
                .add(LegacyItems.NETHER_RUBY_HOE.get())
                .add(LegacyItems.FIRERITE_HOE.get())
        ;

        // BOATS
        tag(ItemTags.BOATS)
                .add(ModItems.INFERNO_ESSENCE_BOAT.get())
                .add(ModItems.INFERNO_ESSENCE_CHEST_BOAT.get())
        ;

        // EGGS
        tag(ItemTags.EGGS)
                .add(ModItems.ASH_EGG.get())
        ;

        // FISHES
        tag(ItemTags.FISHES)
                .add(ModItems.FIRE_FISH.get())
                .add(ModItems.LAVA_FISH.get())
                .add(ModItems.MAGMA_FISH.get())
        ;
        // MUSIC DISCS
        tag(ItemTags.CREEPER_DROP_MUSIC_DISCS)
                .add(ModItems.MARCH_OF_THE_ASHEN_DOMINION_MUSIC_DISC.get())
        ;
    }
}
