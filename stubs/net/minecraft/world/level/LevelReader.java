// Stand-in for Minecraft's LevelReader: a readable world with vertical bounds; no entity collision (always unobstructed).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    int getMinY();

    int getMaxY();

    int getHeight(Heightmap.Types type, int x, int z);

    default boolean isEmptyBlock(BlockPos pos) {
        return this.getBlockState(pos).isAir();
    }

    default boolean isUnobstructed(Entity entity) {
        return true;
    }

    /**
     * Only the built-in registries are given; a real level's registry access also holds datapack
     * registries such as biomes and enchantments.
     */
    default RegistryAccess registryAccess() {
        return RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
    }
}
