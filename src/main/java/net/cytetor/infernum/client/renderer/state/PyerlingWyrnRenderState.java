/*
 * Living-entity render state that adds only an attack timer.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class PyerlingWyrnRenderState extends LivingEntityRenderState {
    public float attackTime;
}
