// Stand-in for Minecraft's Ravager: a hostile mob with no goals of its own; no roar, stun or raid behaviour (their tick counters stay 0).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Ravager extends Monster {
    public Ravager(EntityType<? extends Ravager> type, Level level) {
        super(type, level);
    }

    /**
     * Always 0; Minecraft counts these down.
     */
    public int getAttackTick() {
        return 0;
    }

    public int getStunnedTick() {
        return 0;
    }

    public int getRoarTick() {
        return 0;
    }
}
