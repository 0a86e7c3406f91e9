// Stand-in for Minecraft's LookControl: remembers where the mob was told to look; the head is not turned.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    protected final Mob mob;
    private Vec3 wanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wanted = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ());
    }

    public void setLookAt(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.setLookAt(x, y, z);
    }

    public void setLookAt(double x, double y, double z) {
        this.wanted = new Vec3(x, y, z);
    }

    public Vec3 getWanted() {
        return this.wanted;
    }

    public void tick() {
    }
}
