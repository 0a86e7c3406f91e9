// Stand-in for Minecraft's LightningBolt: an entity with the random seed its renderer reads; no strike effects.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public long seed;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.seed = this.random.nextLong();
    }
}
