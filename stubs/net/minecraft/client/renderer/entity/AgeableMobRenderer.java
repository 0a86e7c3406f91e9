// Stand-in for Minecraft's AgeableMobRenderer: holds an adult and a baby model and submits with the
// one that fits the state's baby flag.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Mob;

public abstract class AgeableMobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends MobRenderer<T, S, M> {
    private final M adultModel;
    private final M babyModel;

    @SuppressWarnings("unchecked")
    public AgeableMobRenderer(EntityRendererProvider.Context context, EntityModel<? super S> adultModel,
            EntityModel<? super S> babyModel, float shadowRadius) {
        super(context, (M) adultModel, shadowRadius);
        this.adultModel = (M) adultModel;
        this.babyModel = (M) babyModel;
    }

    @Override
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        this.model = state.isBaby ? babyModel : adultModel;
        super.submit(state, poseStack, collector, camera);
    }
}
