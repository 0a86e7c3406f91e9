/*
 * Draws the lava slime's outer shell as a second pass over the body, using its own SlimeModel
 * baked from the vanilla slime outer layer and the texture constant kept on LavaSlimeRenderer.
 * Each frame the parent hands over the extracted SlimeRenderState, and submit picks one of three
 * outcomes from the visibility and glow flags in it.
 */
package net.cytetor.infernum.client.renderer.lava_slime;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.slime.SlimeModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;

public class LavaSlimeOuterLayer extends RenderLayer<SlimeRenderState, SlimeModel> {
   /**
    * Baked once in the constructor and reused for every frame.
    */
   private final SlimeModel outerModel;

   public LavaSlimeOuterLayer(RenderLayerParent<SlimeRenderState, SlimeModel> renderer, EntityModelSet modelSet) {
      super(renderer);
      this.outerModel = new SlimeModel(modelSet.bakeLayer(ModelLayers.SLIME_OUTER));
   }

   public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, SlimeRenderState state, float yRotation, float xRotation)
   {
      // Cases: a visible slime gets the translucent shell, an invisible but glowing one gets only
      // the outline, and an invisible, non-glowing one submits nothing.
      boolean glowingWhileInvisible = state.appearsGlowing() && state.isInvisible;
      if (!state.isInvisible || glowingWhileInvisible) {
         // The overlay is computed once and shared by both branches below.
         int overlay = LivingEntityRenderer.getOverlayCoords(state,0.0F);
         if (glowingWhileInvisible) {
            submitNodeCollector.order(1).submitModel(this.outerModel, state, poseStack, RenderTypes.outline(LavaSlimeRenderer.OUTER_TEXTURE), packedLight, overlay, state.outlineColor,null);
         }
         else {
            submitNodeCollector.order(1).submitModel(this.outerModel, state, poseStack, RenderTypes.entityTranslucent(LavaSlimeRenderer.OUTER_TEXTURE), packedLight, overlay, state.outlineColor, null);
         }
      }
   }

}
