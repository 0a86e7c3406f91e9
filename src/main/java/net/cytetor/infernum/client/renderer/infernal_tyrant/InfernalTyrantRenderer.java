/*
 * Renders the infernal tyrant with its own baked model. extractRenderState copies the rage flag,
 * the herobrine flag and the interpolated attack progress from the entity into the render state.
 * getTextureLocation then picks one of three textures from those flags.
 */
package net.cytetor.infernum.client.renderer.infernal_tyrant;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.infernal_tyrant.InfernalTyrantModel;
import net.cytetor.infernum.client.renderer.state.InfernalTyrantRenderState;
import net.cytetor.infernum.entity.custom.infernal_tyrant.InfernalTyrantEntity;

public class InfernalTyrantRenderer extends MobRenderer<InfernalTyrantEntity, InfernalTyrantRenderState, InfernalTyrantModel> {
    private static final Identifier NORMAL_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_tyrant/infernal_tyrant.png");
    private static final Identifier RAGE_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_tyrant/infernal_tyrant_rage.png");
    private static final Identifier HEROBRINE_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_tyrant/infernal_tyrant_herobrine.png");

    public InfernalTyrantRenderer(final EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius.
        super(context, new InfernalTyrantModel(context.bakeLayer(ModModelLayers.INFERNAL_TYRANT)), 0.5F);
    }

    @Override
    public Identifier getTextureLocation(final InfernalTyrantRenderState state) {
        // Herobrine form is tested first, so it wins even when the tyrant is also enraged;
        // otherwise rage selects the rage texture and every other case gets the normal one.
        if (state.herobrineForm) return HEROBRINE_TEXTURE;
        return state.enraged ? RAGE_TEXTURE : NORMAL_TEXTURE;
    }

    @Override
    public InfernalTyrantRenderState createRenderState() {
        return new InfernalTyrantRenderState();
    }

    @Override
    public void extractRenderState(final InfernalTyrantEntity entity, final InfernalTyrantRenderState state, final float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.enraged = entity.isEnraged();
        state.herobrineForm = entity.isHerobrineForm();
        // attackTime takes the progress at partialTick, so the model's attack pose is interpolated
        // between ticks instead of jumping once per tick.
        state.attackTime = entity.getAttackAnimationProgress(partialTick);
    }
}
