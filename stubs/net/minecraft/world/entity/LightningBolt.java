// Stand-in for Minecraft's LightningBolt: an entity with the random seed its renderer reads and a visual-only
// flag; it is removed on its third tick. No strike effects (damage, fire, flashes).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public long seed;
    private int life = 2;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.seed = this.random.nextLong();
    }

    public void setVisualOnly(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    public boolean isVisualOnly() {
        return this.visualOnly;
    }

    @Override
    public void tick() {
        super.tick();
        // Always removed here; Minecraft's bolt may flash again with a new seed first.
        if (--this.life < 0) {
            this.discard();
        }
    }
}
