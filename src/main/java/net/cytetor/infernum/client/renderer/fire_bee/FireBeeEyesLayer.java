/*
 * Adds a full-brightness pass over the vanilla bee model with the fire bee eyes texture through
 * the eyes render type, so the glowing parts stay lit in the dark.
 */
package net.cytetor.infernum.client.renderer.fire_bee;

import net.minecraft.client.model.animal.bee.BeeModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public class FireBeeEyesLayer extends EyesLayer<BeeRenderState, BeeModel> {
    /**
     * Created once when the class loads and reused for every fire bee and every frame.
     */
    private static final RenderType EYES = RenderTypes.eyes(Identifier.fromNamespaceAndPath("infernum", "textures/entity/fire_bee/fire_bee_eyes.png"));

    public FireBeeEyesLayer(RenderLayerParent<BeeRenderState, BeeModel> parent) {
        super(parent);
    }

    @Override
    public @NonNull RenderType renderType() {
        return EYES;
    }
}
