/*
 * Living-entity render state carrying an enraged flag and an attack timer.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class InfernalBeastRenderState extends LivingEntityRenderState {
    public boolean enraged;
    public float attackTime;
}
