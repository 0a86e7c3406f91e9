/*
 * Builds and poses a one-cube eye model. createBodyLayer defines the "eye" part, the constructor
 * looks that part up by name, and setupAnim runs once per frame on the render state. It first lets
 * the base class pose the model, then turns the cube to the state's look angles, then adds a short
 * forward push while the attack animation is running.
 */
package net.cytetor.infernum.client.model.infernal_eye;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;
import net.cytetor.infernum.client.renderer.state.InfernalEyeRenderState;

/**
 * A single floating eye cube that turns toward where the mob looks and lunges forward briefly when
 * its attack animation starts.
 */
public class InfernalEyeModel extends EntityModel<InfernalEyeRenderState> {
    /**
     * Length of the lunge in ticks; at 50 ms per tick, the lunge lasts 500 ms.
     */
    private static final float ATTACK_TICKS = 10.0F;

    private final ModelPart eye;

    public InfernalEyeModel(ModelPart root) {
        super(root);
        this.eye = root.getChild("eye");
    }

    /**
     * The 12-pixel cube spans -6 to 6 on each axis, so it is centred on its pivot, which sits 18
     * pixels below the root origin.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("eye",
                CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -6.0F, -6.0F, 12.0F, 12.0F, 12.0F),
                PartPose.offset(0.0F, 18.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(InfernalEyeRenderState state) {
        super.setupAnim(state);

        this.eye.yRot = state.yRot * Mth.DEG_TO_RAD;
        this.eye.xRot = state.xRot * Mth.DEG_TO_RAD;

        if (state.attackAnimationState.isStarted()) {
            // Milliseconds divided by 50 give ticks, and dividing by ATTACK_TICKS gives 0 to 1;
            // for example, 250 ms gives 5 ticks and a progress of 0.5.
            float progress = state.attackAnimationState.getTimeInMillis(state.ageInTicks) / 50.0F / ATTACK_TICKS;
            if (progress < 1.0F) {
                // The sine peaks at the midpoint: a progress of 0.5 moves the cube 2 pixels toward
                // negative z, and the offset is back to 0 at a progress of 1.
                this.eye.z -= Mth.sin(progress * (float) Math.PI) * 2.0F;
            }
        }
    }
}
