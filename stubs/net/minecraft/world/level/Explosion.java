// Stand-in for Minecraft's Explosion: an explosion's centre and radius (stand-in explosions only hurt entities).
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;

public interface Explosion {
    Vec3 center();

    float radius();
}
