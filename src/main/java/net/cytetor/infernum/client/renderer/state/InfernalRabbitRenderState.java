package net.cytetor.infernum.client.renderer.state;

import net.minecraft.client.renderer.entity.state.RabbitRenderState;
import net.cytetor.infernum.entity.custom.infernal_rabbit.InfernalRabbitVariant;

public final class InfernalRabbitRenderState extends RabbitRenderState {

    /**
     * Infernal rabbit size variant.
     */
    public InfernalRabbitVariant infernalVariant = InfernalRabbitVariant.DEFAULT;

    /**
     * Whether the rabbit renders in its Dreadhare form.
     */
    public boolean dreadhare;

}
