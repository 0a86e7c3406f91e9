package net.cytetor.infernum.client.renderer.lavacator;

import net.minecraft.client.model.monster.illager.IllagerModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.state.IllagerRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

/**
 * Emissive glow overlay for the Lavacator, drawn over the vindicator model with the eyes render type
 * so it stays bright in darkness.
 */
public class LavacatorGlowLayer extends EyesLayer<IllagerRenderState, IllagerModel<IllagerRenderState>> {

    /**
     * Created once; the glow texture must share the vindicator model's UV layout.
     */
    private static final RenderType LAVACATOR_GLOW =
            RenderTypes.eyes(Identifier.fromNamespaceAndPath(
                    "infernum",
                    "textures/entity/lavacator/lavacator_glow.png"
            ));

    /**
     * The parent must render an IllagerModel, whose UV layout the glow texture follows.
     */
    public LavacatorGlowLayer(RenderLayerParent<IllagerRenderState, IllagerModel<IllagerRenderState>> renderer) {
        super(renderer);
    }

    @Override
    public @NonNull RenderType renderType() {
        // The same render type every frame, so the glow never varies with the entity's state.
        return LAVACATOR_GLOW;
    }
}
