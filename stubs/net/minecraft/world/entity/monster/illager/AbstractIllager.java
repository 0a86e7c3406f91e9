// Stand-in for Minecraft's AbstractIllager: base of the illager mobs; a plain monster. Raids aren't run, but
// each illager still names its raid buffs and celebrate sound, as a raider must.
package net.minecraft.world.entity.monster.illager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class AbstractIllager extends Monster {
    protected AbstractIllager(EntityType<? extends AbstractIllager> type, Level level) {
        super(type, level);
    }

    public abstract void applyRaidBuffs(ServerLevel level, int wave, boolean unused);

    public abstract SoundEvent getCelebrateSound();
}
