// Stand-in for Minecraft's BodyRotationControl: the hook that turns a mob's body each tick; does nothing here.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class BodyRotationControl {
    protected final Mob mob;

    public BodyRotationControl(Mob mob) {
        this.mob = mob;
    }

    public void clientTick() {
    }
}
