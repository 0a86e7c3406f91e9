/*
 * Adds no fields, so it carries exactly the vanilla undead render state.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.UndeadRenderState;

public class DemonRenderState extends UndeadRenderState {
}
