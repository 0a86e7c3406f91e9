package net.cytetor.infernum.datagen;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.item.LegacyItems;

/**
 * English names of the legacy blocks and items, made from their registry names, e.g.
 * "raw_nether_ruby_block" becomes "Raw Nether Ruby Block". A block item that shares its block's
 * translation key gets no entry of its own, so no key is given twice.
 */
final class LegacyLanguageEntries {
    private LegacyLanguageEntries() {
    }

    /**
     * Blocks go first, so a block item that shares its block's key finds the key already taken and
     * is skipped.
     */
    static void addTranslations(BiConsumer<String, String> add) {
        Set<String> keys = new HashSet<>();
        for (DeferredHolder<Block, ? extends Block> block : LegacyBlocks.BLOCKS.getEntries()) {
            // Set.add returns false for a key already given, so each translation key is written at
            // most once.
            if (keys.add(block.get().getDescriptionId())) {
                add.accept(block.get().getDescriptionId(), englishName(block.getId().getPath()));
            }
        }
        for (DeferredHolder<Item, ? extends Item> item : LegacyItems.ITEMS.getEntries()) {
            if (keys.add(item.get().getDescriptionId())) {
                add.accept(item.get().getDescriptionId(), englishName(item.getId().getPath()));
            }
        }
    }

    /**
     * Words come from splitting on "_", and the first letter of each is upper-cased with
     * Locale.ROOT so the result does not depend on the machine's locale.
     */
    private static String englishName(String registryName) {
        StringBuilder name = new StringBuilder();
        // Trailing underscores are dropped by split, but a leading or doubled underscore yields an
        // empty word, and substring(0, 1) then throws.
        for (String word : registryName.split("_")) {
            name.append(name.isEmpty() ? "" : " ").append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return name.toString();
    }
}
