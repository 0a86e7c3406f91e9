package net.cytetor.infernum.client.model.malfuryx;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.util.Mth;
import net.cytetor.infernum.client.renderer.state.MalfuryxRenderState;

/**
 * Humanoid Malfuryx; the eyes layer draws this same model again, so both share its pose. The
 * attack swing brings the right arm down over the swing progress.
 */
public class MalfuryxModel extends EntityModel<MalfuryxRenderState> {
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public MalfuryxModel(ModelPart root) {
        super(root);
        // Names come from HumanoidModel.createMesh; the eyes layer reuses this model, so they must
        // stay in step.
        this.head = root.getChild("head");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    /**
     * The standard humanoid mesh on a 64x64 texture; the eyes texture shares its UV layout.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
    }

    @Override
    public void setupAnim(MalfuryxRenderState state) {
        // Resets the pose, so the -= on the arm does not compound frame to frame.
        super.setupAnim(state);

        this.head.yRot = state.yRot * Mth.DEG_TO_RAD;
        this.head.xRot = state.xRot * Mth.DEG_TO_RAD;

        // Walk: legs and arms swing in opposite pairs, scaled by the walk speed.
        float walk = state.walkAnimationPos * 0.6662F;
        // Legs swing up to 1.4 rad times the walk speed, arms up to 1 rad, in opposite pairs.
        this.rightLeg.xRot = Mth.cos(walk) * 1.4F * state.walkAnimationSpeed;
        this.leftLeg.xRot = Mth.cos(walk + (float) Math.PI) * 1.4F * state.walkAnimationSpeed;
        this.rightArm.xRot = Mth.cos(walk + (float) Math.PI) * state.walkAnimationSpeed;
        this.leftArm.xRot = Mth.cos(walk) * state.walkAnimationSpeed;

        // attackTime runs 0 to 1 over the swing; the arm peaks halfway through.
        this.rightArm.xRot -= Mth.sin(state.attackTime * (float) Math.PI) * 1.5F;
    }
}
