/*
 * A cow render state extended with one flag that tells the renderer to use the legacy lava
 * textures.
 */
package net.cytetor.infernum.client.renderer.cinder_cow;

import net.minecraft.client.renderer.entity.state.CowRenderState;

public final class CinderCowRenderState extends CowRenderState {
    public boolean legacyLavaCow;
}
