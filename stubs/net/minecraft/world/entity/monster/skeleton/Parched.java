// Stand-in for Minecraft's Parched: a plain skeleton (no bow AI or tipped arrows).
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Parched extends AbstractSkeleton {
    public Parched(EntityType<? extends Parched> type, Level level) {
        super(type, level);
    }
}
