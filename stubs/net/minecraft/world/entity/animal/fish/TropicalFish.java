// Stand-in for Minecraft's TropicalFish: a water mob with its pattern kinds (the first six small, the rest large);
// no schooling or swimming.
package net.minecraft.world.entity.animal.fish;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class TropicalFish extends PathfinderMob {
    public TropicalFish(EntityType<? extends TropicalFish> type, Level level) {
        super(type, level);
    }

    public enum Pattern {
        KOB, SUNSTREAK, SNOOPER, DASHER, BRINELY, SPOTTY, FLOPPER, STRIPEY, GLITTER, BLOCKFISH, BETTY, CLAYFISH;

        public Base base() {
            return this.ordinal() < FLOPPER.ordinal() ? Base.SMALL : Base.LARGE;
        }
    }

    public enum Base {
        SMALL, LARGE
    }
}
