// Stand-in for Minecraft's NeutralMob: persistent anger as an end time (game time) and a target reference;
// angry while the end time is still ahead. No anger spreading.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public interface NeutralMob {
    long getPersistentAngerEndTime();

    void setPersistentAngerEndTime(long endTime);

    EntityReference<LivingEntity> getPersistentAngerTarget();

    void setPersistentAngerTarget(EntityReference<LivingEntity> target);

    Level level();

    default boolean isAngry() {
        return this.getPersistentAngerEndTime() > this.level().getGameTime();
    }
}
