/*
 * Renders the demon with its own baked model layer, one texture and a shadow radius of 0.5. The
 * demon render state is filled with the general mob fields and then with the humanoid fields that
 * the vanilla humanoid renderer extracts.
 */
package net.cytetor.infernum.client.renderer.demon;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.demon.DemonModel;
import net.cytetor.infernum.client.renderer.state.DemonRenderState;
import net.cytetor.infernum.entity.custom.demon.DemonEntity;

import org.jspecify.annotations.NonNull;

public class DemonRenderer extends MobRenderer<DemonEntity, DemonRenderState, DemonModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("infernum", "textures/entity/demon/demon.png");

    public DemonRenderer(EntityRendererProvider.Context context) {
        super(context, new DemonModel(context.bakeLayer(ModModelLayers.DEMON)), 0.5F);
    }

    @Override
    public @NonNull DemonRenderState createRenderState() {
        return new DemonRenderState();
    }

    @Override
    public void extractRenderState(DemonEntity entity, DemonRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // This runs after the mob extraction and uses this renderer's item model resolver, so the
        // humanoid data is layered over the base fields. Passing the state here requires
        // DemonRenderState to be a humanoid render state type.
        HumanoidMobRenderer.extractHumanoidRenderState(entity, state, partialTick, this.itemModelResolver);
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull DemonRenderState state) {
        return TEXTURE;
    }
}
