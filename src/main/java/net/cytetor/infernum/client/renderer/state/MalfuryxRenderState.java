package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * Malfuryx Render State
 * <p>
 * Data carrier for animation + rendering.
 */
public class MalfuryxRenderState extends LivingEntityRenderState {
    /**
     * Drives the attack pose; dictatorMode switches to the dictator look.
     */
    public float attackTime;

    public boolean dictatorMode;
}
