/*
 * Fox render state plus a fire variant that is FIRE whenever nothing assigns another value.
 */
package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.FoxRenderState;
import net.cytetor.infernum.entity.custom.fire_fox.FireFoxEntity;

public class FireFoxRenderState extends FoxRenderState {
    public FireFoxEntity.FireVariant fireVariant = FireFoxEntity.FireVariant.FIRE;
}
