/*
 * Bee render state plus one royalHeir flag.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.BeeRenderState;

public class FireBeeRenderState extends BeeRenderState {
    public boolean royalHeir;
}
