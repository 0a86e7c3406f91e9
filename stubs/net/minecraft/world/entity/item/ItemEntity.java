// Stand-in for Minecraft's ItemEntity: a dropped item stack in the level with its thrower and a pickup delay that
// counts down each tick, after NeoForge's onEntityItemUpdate item hook; no pickup, merging or despawn.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    private Entity thrower;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        this.setPos(x, y, z);
        this.setItem(stack);
    }

    public ItemStack getItem() {
        return this.item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    @Override
    public void tick() {
        if (this.item.getItem().onEntityItemUpdate(this.item, this)) {
            return;
        }
        super.tick();
        // Counts down even from 32767, which Minecraft treats as a delay that never ends.
        if (this.pickupDelay > 0) {
            this.pickupDelay--;
        }
    }

    public boolean hasPickUpDelay() {
        return this.pickupDelay > 0;
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public void setThrower(Entity thrower) {
        this.thrower = thrower;
    }
}
