/*
 * Defines the cinderwood sapling grower, which only grows the single CINDERWOOD_TREE configured
 * feature, with no mega or flower variants.
 */
package net.cytetor.infernum.worldgen.tree;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;
import net.cytetor.infernum.worldgen.InfernalConfiguredFeatures;

public final class ModTreeGrowers {
    public static final TreeGrower CINDERWOOD_TREE = new TreeGrower(
            "cinderwood",
            Optional.empty(),
            Optional.of(InfernalConfiguredFeatures.CINDERWOOD_TREE),
            Optional.empty()
    );

    private ModTreeGrowers() {
    }
}
