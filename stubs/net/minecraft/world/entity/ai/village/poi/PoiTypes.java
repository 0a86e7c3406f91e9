// Stand-in for Minecraft's PoiTypes: finds the registered point of interest type whose block states include a
// state, as a villager looking for a job site does (vanilla's own types are not registered here).
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public final class PoiTypes {
    private PoiTypes() {
    }

    public static Optional<Holder<PoiType>> forState(BlockState state) {
        return BuiltInRegistries.POINT_OF_INTEREST_TYPE.listElements()
                .filter(holder -> holder.value().matchingStates().contains(state)).findFirst().map(holder -> holder);
    }
}
