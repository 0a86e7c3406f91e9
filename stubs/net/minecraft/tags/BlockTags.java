// Stand-in for Minecraft's BlockTags: block tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> BEEHIVES = create(Identifier.withDefaultNamespace("beehives"));
    public static final TagKey<Block> BEE_ATTRACTIVE = create(Identifier.withDefaultNamespace("bee_attractive"));
    public static final TagKey<Block> DIRT = create(Identifier.withDefaultNamespace("dirt"));
    public static final TagKey<Block> FLOWERS = create(Identifier.withDefaultNamespace("flowers"));
    public static final TagKey<Block> LEAVES = create(Identifier.withDefaultNamespace("leaves"));
    public static final TagKey<Block> LOGS = create(Identifier.withDefaultNamespace("logs"));
    public static final TagKey<Block> MINEABLE_WITH_AXE = create(Identifier.withDefaultNamespace("mineable/axe"));
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create(Identifier.withDefaultNamespace("mineable/pickaxe"));
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create(Identifier.withDefaultNamespace("mineable/shovel"));
    public static final TagKey<Block> PLANKS = create(Identifier.withDefaultNamespace("planks"));
    public static final TagKey<Block> SAND = create(Identifier.withDefaultNamespace("sand"));
    public static final TagKey<Block> SAPLINGS = create(Identifier.withDefaultNamespace("saplings"));
    public static final TagKey<Block> SUPPORTS_CROPS = create(Identifier.withDefaultNamespace("supports_crops"));

    private BlockTags() {
    }

    public static TagKey<Block> create(Identifier id) {
        return TagKey.create(Registries.BLOCK, id);
    }
}
