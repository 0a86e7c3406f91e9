// Stand-in for Minecraft's Phantom: a plain hostile mob holding its size (no swooping or flight;
// the size does not scale its dimensions).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Phantom extends Mob implements Enemy {
    private int size;

    public Phantom(EntityType<? extends Phantom> type, Level level) {
        super(type, level);
    }

    public int getPhantomSize() {
        return this.size;
    }

    /**
     * Unclamped; Minecraft clamps size to 0 to 64.
     */
    public void setPhantomSize(int size) {
        this.size = size;
    }
}
