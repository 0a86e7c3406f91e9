// Stand-in for Minecraft's GhastRenderer: the ghast model; copies the charging flag.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.ghast.GhastModel;
import net.minecraft.client.renderer.entity.state.GhastRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.Ghast;

public class GhastRenderer extends MobRenderer<Ghast, GhastRenderState, GhastModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/ghast/ghast.png");

    public GhastRenderer(EntityRendererProvider.Context context) {
        super(context, new GhastModel(context.bakeLayer(ModelLayers.GHAST)), 1.5F);
    }

    @Override
    public Identifier getTextureLocation(GhastRenderState state) {
        // Always the idle texture even while charging; Minecraft switches to the shooting texture
        // when isCharging is set.
        return TEXTURE;
    }

    @Override
    public GhastRenderState createRenderState() {
        return new GhastRenderState();
    }

    @Override
    public void extractRenderState(Ghast entity, GhastRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.isCharging = entity.isCharging();
    }
}
