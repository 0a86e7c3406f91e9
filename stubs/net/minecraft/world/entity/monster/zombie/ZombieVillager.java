// Stand-in for Minecraft's ZombieVillager: a zombie without villager data (null: types and professions are not
// modelled) and no curing, so it is never converting.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie {
    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
    }

    public boolean isConverting() {
        return false;
    }

    /**
     * Always null; Minecraft always returns villager data.
     */
    public VillagerData getVillagerData() {
        return null;
    }
}
