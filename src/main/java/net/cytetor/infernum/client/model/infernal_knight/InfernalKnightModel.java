package net.cytetor.infernum.client.model.infernal_knight;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.util.Mth;
import net.cytetor.infernum.client.renderer.state.InfernalKnightRenderState;

/**
 * Humanoid knight; being a HumanoidModel it is an ArmedModel, so the renderer's ItemInHandLayer can
 * draw its held items. The knight's own flags are posed on top of the humanoid pose.
 */
public class InfernalKnightModel extends HumanoidModel<InfernalKnightRenderState> {

    public InfernalKnightModel(ModelPart root) {
        super(root);
    }

    /**
     * The standard humanoid mesh on a 64x64 texture, shared by the three variant textures.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
    }

    @Override
    public void setupAnim(InfernalKnightRenderState state) {
        // The humanoid pose, walk included, is set first; the flags below overwrite only the limbs
        // they name.
        super.setupAnim(state);

        // Marching wins over standing at post when both flags are set.
        if (state.dominionMarching) {
            // March step driven by the sub-tick march time: legs and arms swing in opposite pairs.
            float swing = Mth.cos(state.dominionMarchTime * 0.6662F) * 0.8F;
            this.rightLeg.xRot = swing;
            this.leftLeg.xRot = -swing;
            this.rightArm.xRot = -swing;
            this.leftArm.xRot = swing;
        } else if (state.dominionAtPost) {
            // At its post the knight stands still with straight limbs.
            this.rightLeg.xRot = 0.0F;
            this.leftLeg.xRot = 0.0F;
            this.rightArm.xRot = 0.0F;
            this.leftArm.xRot = 0.0F;
        }

        // Runs after the march branch, so aiming or shielding replaces the marching arm swing
        // while the legs keep stepping.
        if (state.archerAiming) {
            // Bow drawn: both arms raised along the head's line of sight.
            this.rightArm.yRot = -0.1F + this.head.yRot;
            this.leftArm.yRot = 0.5F + this.head.yRot;
            this.rightArm.xRot = -Mth.HALF_PI + this.head.xRot;
            this.leftArm.xRot = -Mth.HALF_PI + this.head.xRot;
        } else if (state.shielding) {
            // Shield raised in front of the body with the off-hand arm.
            this.leftArm.xRot = this.leftArm.xRot * 0.5F - 0.9424779F;
            this.leftArm.yRot = -0.5235988F;
        }
    }
}
