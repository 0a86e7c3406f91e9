// Stand-in for Minecraft's AbstractBoat: a rideable entity that keeps the item it drops as; boat movement and
// fluids are not modelled.
package net.minecraft.world.entity.vehicle.boat;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class AbstractBoat extends Entity {
    private Supplier<Item> dropItem;

    protected AbstractBoat(EntityType<? extends AbstractBoat> type, Level level) {
        super(type, level);
    }

    protected AbstractBoat(EntityType<? extends AbstractBoat> type, Level level, Supplier<Item> dropItem) {
        super(type, level);
        this.dropItem = dropItem;
    }

    protected AABB modifyPassengerFluidInteractionBox(AABB passengerBox) {
        return passengerBox;
    }
}
