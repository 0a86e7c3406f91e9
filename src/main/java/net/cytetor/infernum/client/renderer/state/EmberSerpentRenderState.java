/*
 * Living-entity render state extended with moving, in-lava and attack-progress values.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class EmberSerpentRenderState extends LivingEntityRenderState {
    public boolean moving;
    public boolean inLava;
    public float attackProgress;
}
