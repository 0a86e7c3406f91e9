/*
 * Holds block and item tag keys in the infernum namespace, grouped into nested Blocks and Items
 * holder classes. Both groups build their keys through the two private factory helpers at the
 * bottom, which pair the given path with the infernum namespace. The keys only name tags; which
 * blocks or items belong to each comes from tag data, not from this code.
 */
package net.cytetor.infernum.tag;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class LegacyTags {

    private LegacyTags() {
    }

    /**
     * Block tag keys. They are built when this nested class is first initialised, by calling the
     * outer class's private createBlockTag.
     */
    public static final class Blocks {
        /**
         * Uses the incorrect_for_<material>_tool naming that vanilla applies to tags of blocks a
         * tool material cannot mine correctly.
         */
        public static final TagKey<Block> INCORRECT_FOR_NETHER_RUBY_TOOL =
                createBlockTag("incorrect_for_nether_ruby_tool");

        public static final TagKey<Block> INCORRECT_FOR_EMBERSTONE_TOOL =
                createBlockTag("incorrect_for_emberstone_tool");

        public static final TagKey<Block> INCORRECT_FOR_CINDERSTONE_TOOL =
                createBlockTag("incorrect_for_cinderstone_tool");

        public static final TagKey<Block> INCORRECT_FOR_INFERNIUM_TOOL =
                createBlockTag("incorrect_for_infernium_tool");

        public static final TagKey<Block> INCORRECT_FOR_PYROCLAST_TOOL =
                createBlockTag("incorrect_for_pyroclast_tool");

        public static final TagKey<Block> INCORRECT_FOR_FIRERITE_TOOL =
                createBlockTag("incorrect_for_firerite_tool");

        /**
         * The slash in the path means this tag sits under a mineable folder in the infernum
         * namespace, following vanilla's mineable tag layout.
         */
        public static final TagKey<Block> INFERNUM_PAXEL_MINEABLE =
                createBlockTag("mineable/infernum_paxel");

        private Blocks() {
        }
    }

    /**
     * Item tag keys for repair materials, one per material named in Blocks.
     */
    public static final class Items {
        public static final TagKey<Item> NETHER_RUBY_REPAIR_MATERIALS =
                createItemTag("nether_ruby_repair_materials");

        public static final TagKey<Item> EMBERSTONE_REPAIR_MATERIALS =
                createItemTag("emberstone_repair_materials");

        public static final TagKey<Item> CINDERSTONE_REPAIR_MATERIALS =
                createItemTag("cinderstone_repair_materials");

        public static final TagKey<Item> INFERNIUM_REPAIR_MATERIALS =
                createItemTag("infernium_repair_materials");

        public static final TagKey<Item> PYROCLAST_REPAIR_MATERIALS =
                createItemTag("pyroclast_repair_materials");

        public static final TagKey<Item> FIRERITE_REPAIR_MATERIALS =
                createItemTag("firerite_repair_materials");

        private Items() {
        }
    }

    /**
     * Returns a block tag key for infernum:<path>. Any path is accepted here; an invalid one fails
     * when the Identifier is built.
     */
    private static TagKey<Block> createBlockTag(String path) {
        return BlockTags.create(
                Identifier.fromNamespaceAndPath("infernum", path)
        );
    }

    /**
     * Same as createBlockTag, but produces keys for the item registry.
     */
    private static TagKey<Item> createItemTag(String path) {
        return ItemTags.create(
                Identifier.fromNamespaceAndPath("infernum", path)
        );
    }
}
