// Stand-in for Minecraft's AbstractSkeletonRenderer: a skeleton model from the given layer with an
// armour layer baked from the given armour layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.monster.skeleton.SkeletonModel;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;

/**
 * No skeleton flags are copied here; Minecraft's renderer also sets the aggressive, shaking and
 * bow-holding ones.
 */
public abstract class AbstractSkeletonRenderer<T extends AbstractSkeleton, S extends SkeletonRenderState>
        extends HumanoidMobRenderer<T, S, SkeletonModel<S>> {
    public AbstractSkeletonRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer,
            ArmorModelSet<ModelLayerLocation> armorLayers) {
        super(context, new SkeletonModel<>(context.bakeLayer(layer)), 0.5F);
        ArmorModelSet<SkeletonModel<S>> armor = ArmorModelSet.bake(armorLayers, context.getModelSet(), SkeletonModel::new);
        addLayer(new HumanoidArmorLayer<>(this, armor, armor, context.getEquipmentRenderer()));
    }
}
