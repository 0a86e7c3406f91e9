/*
 * Adds a full-brightness pass over the queen fire bee model with the queen's eyes texture through
 * the eyes render type, so those parts stay lit whatever the world light is.
 */
package net.cytetor.infernum.client.renderer.fire_bee;

import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.model.queen_fire_bee.QueenFireBeeModel;

import org.jspecify.annotations.NonNull;

public class QueenFireBeeEyesLayer extends EyesLayer<BeeRenderState, QueenFireBeeModel> {
    /**
     * Created once when the class loads and shared by every queen and every frame, so no render
     * type is built per draw.
     */
    private static final RenderType EYES = RenderTypes.eyes(Identifier.fromNamespaceAndPath("infernum", "textures/entity/queen_fire_bee/queen_fire_bee_eyes.png"));

    public QueenFireBeeEyesLayer(RenderLayerParent<BeeRenderState, QueenFireBeeModel> parent) {
        super(parent);
    }

    @Override
    public @NonNull RenderType renderType() {
        return EYES;
    }
}
