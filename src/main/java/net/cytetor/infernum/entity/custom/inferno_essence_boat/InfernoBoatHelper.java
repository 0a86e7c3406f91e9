/*
 * Holds the lava test and rider height lift shared by the lava-capable boats; the private
 * constructor keeps it from being instantiated.
 */
package net.cytetor.infernum.entity.custom.inferno_essence_boat;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

public final class InfernoBoatHelper {
    public static final double LAVA_VISUAL_OFFSET = 0.25;

    private InfernoBoatHelper() {
    }

    public static boolean isOnLava(AbstractBoat boat) {
        // True if lava is at the boat's own block or the block directly below, so a boat resting
        // just above the surface still counts.
        return boat.level().getFluidState(boat.blockPosition()).is(FluidTags.LAVA)
                || boat.level().getFluidState(boat.blockPosition().below()).is(FluidTags.LAVA);
    }
}
