// Stand-in for Minecraft's BeeRenderer: adult and baby bee models; copies roll, stinger, ground,
// anger and nectar from the bee.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.bee.BeeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.bee.Bee;

public class BeeRenderer extends AgeableMobRenderer<Bee, BeeRenderState, BeeModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/bee/bee.png");

    public BeeRenderer(EntityRendererProvider.Context context) {
        super(context, new BeeModel(context.bakeLayer(ModelLayers.BEE)), new BeeModel(context.bakeLayer(ModelLayers.BEE_BABY)), 0.4F);
    }

    @Override
    public Identifier getTextureLocation(BeeRenderState state) {
        // Always the plain bee texture; Minecraft picks an angry, nectar or angry-with-nectar
        // texture from the state's flags.
        return TEXTURE;
    }

    @Override
    public BeeRenderState createRenderState() {
        return new BeeRenderState();
    }

    @Override
    public void extractRenderState(Bee entity, BeeRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.rollAmount = entity.getRollAmount(partialTick);
        state.hasStinger = !entity.hasStung();
        state.isOnGround = entity.onGround();
        state.isAngry = entity.isAngry();
        state.hasNectar = entity.hasNectar();
    }
}
