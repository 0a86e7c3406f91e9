/*
 * Living-entity render state with enraged and herobrineForm flags plus an attack timer.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class InfernalTyrantRenderState extends LivingEntityRenderState {
    public boolean enraged;
    public boolean herobrineForm;
    public float attackTime;
}
