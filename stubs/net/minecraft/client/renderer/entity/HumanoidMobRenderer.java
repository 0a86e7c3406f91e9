// Stand-in for Minecraft's HumanoidMobRenderer: adult/baby humanoid models; the humanoid part of the
// state (arm poses, held items) is not modelled.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, S extends HumanoidRenderState, M extends HumanoidModel<S>>
        extends AgeableMobRenderer<T, S, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this(context, model, model, shadowRadius);
    }

    public HumanoidMobRenderer(EntityRendererProvider.Context context, M adultModel, M babyModel, float shadowRadius) {
        super(context, adultModel, babyModel, shadowRadius);
    }

    public HumanoidMobRenderer(EntityRendererProvider.Context context, M adultModel, M babyModel, float shadowRadius,
            CustomHeadLayer.Transforms headTransforms) {
        this(context, adultModel, babyModel, shadowRadius);
    }

    /**
     * Empty here; Minecraft's version fills the humanoid part of the state, such as arm poses and
     * held items.
     */
    public static void extractHumanoidRenderState(LivingEntity entity, HumanoidRenderState state, float partialTick,
            ItemModelResolver itemModelResolver) {
    }
}
