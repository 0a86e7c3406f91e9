// Stand-in for Minecraft's BlockPredicateFilter: keeps a placement where a block predicate holds; kept, not evaluated.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public class BlockPredicateFilter extends PlacementModifier {
    public final BlockPredicate predicate;

    private BlockPredicateFilter(BlockPredicate predicate) {
        this.predicate = predicate;
    }

    public static BlockPredicateFilter forPredicate(BlockPredicate predicate) {
        return new BlockPredicateFilter(predicate);
    }
}
