/*
 * Renders the pyerling wyrn with its own model baked from the mod's model layer, a 0.85 shadow
 * radius and one fixed texture, with no extra layers. For each frame it fills a
 * PyerlingWyrnRenderState with the parent's common living-entity fields and then the entity's
 * attack progress for the current partial tick.
 */
package net.cytetor.infernum.client.renderer.pyerling_wyrn;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.pyerling_wyrn.PyerlingWyrnModel;
import net.cytetor.infernum.client.renderer.state.PyerlingWyrnRenderState;
import net.cytetor.infernum.entity.custom.pyerling_wyrn.PyerlingWyrnEntity;

public class PyerlingWyrnRenderer
        extends MobRenderer<PyerlingWyrnEntity, PyerlingWyrnRenderState, PyerlingWyrnModel> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/pyerling_wyrn/pyerling_wyrn.png"
    );

    public PyerlingWyrnRenderer(EntityRendererProvider.Context context) {
        super(context,
                new PyerlingWyrnModel(context.bakeLayer(ModModelLayers.PYERLING_WYRN)),
                0.85f);
    }

    @Override
    public PyerlingWyrnRenderState createRenderState() {
        return new PyerlingWyrnRenderState();
    }

    @Override
    public void extractRenderState(PyerlingWyrnEntity entity, PyerlingWyrnRenderState state, float partialTick) {
        // super runs first so the shared fields are in place before the attack value is added,
        // with partialTick passed through so the progress matches the frame being drawn.
        super.extractRenderState(entity, state, partialTick);
        state.attackTime = entity.getAttackAnimationProgress(partialTick);
    }

    @Override
    public Identifier getTextureLocation(PyerlingWyrnRenderState state) {
        return TEXTURE;
    }
}
