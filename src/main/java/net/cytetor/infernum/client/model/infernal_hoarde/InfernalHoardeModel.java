package net.cytetor.infernum.client.model.infernal_hoarde;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.util.Mth;
import net.cytetor.infernum.client.renderer.state.InfernalHoardeRenderState;

/**
 * Humanoid hoarde posed from its two animation states: a slow arm sway while idle, and a swing that
 * raises both arms over the 11-tick wind-up of InfernalHoardeAttackGoal and brings them down as the
 * hit lands.
 */
public class InfernalHoardeModel extends EntityModel<InfernalHoardeRenderState> {
    /**
     * Together with the strike the swing lasts 15 ticks; the arms are fully raised at tick 11.
     */
    private static final float ATTACK_WINDUP_TICKS = 11.0F;
    private static final float ATTACK_STRIKE_TICKS = 4.0F;

    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public InfernalHoardeModel(ModelPart root) {
        super(root);
        // Child names come from HumanoidModel.createMesh, so any mesh change must keep them.
        this.head = root.getChild("head");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    /**
     * The standard humanoid mesh on a 64x64 texture.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
    }

    @Override
    public void setupAnim(InfernalHoardeRenderState state) {
        // Resets the pose, so the += and -= adjustments below start from the rest pose each frame.
        super.setupAnim(state);

        this.head.yRot = state.yRot * Mth.DEG_TO_RAD;
        this.head.xRot = state.xRot * Mth.DEG_TO_RAD;

        // Walk: legs and arms swing in opposite pairs, scaled by the walk speed.
        float walk = state.walkAnimationPos * 0.6662F;
        // Legs swing up to 1.4 rad times the walk speed, arms up to 1 rad; at speed 0 all stay
        // straight.
        this.rightLeg.xRot = Mth.cos(walk) * 1.4F * state.walkAnimationSpeed;
        this.leftLeg.xRot = Mth.cos(walk + (float) Math.PI) * 1.4F * state.walkAnimationSpeed;
        this.rightArm.xRot = Mth.cos(walk + (float) Math.PI) * state.walkAnimationSpeed;
        this.leftArm.xRot = Mth.cos(walk) * state.walkAnimationSpeed;

        if (state.idleAnimationState.isStarted()) {
            float idleTicks = state.idleAnimationState.getTimeInMillis(state.ageInTicks) / 50.0F;
            // Sway ranges 0 to 0.1 rad, repeating about every 70 ticks (2π / 0.09).
            float sway = Mth.cos(idleTicks * 0.09F) * 0.05F + 0.05F;
            this.rightArm.zRot += sway;
            this.leftArm.zRot -= sway;
        }

        if (state.attackAnimationState.isStarted()) {
            // Milliseconds / 50 converts the animation's elapsed time to ticks.
            float attackTicks = state.attackAnimationState.getTimeInMillis(state.ageInTicks) / 50.0F;
            // Rises to 1 over the wind-up, then falls back to 0 over the strike.
            float raise = attackTicks < ATTACK_WINDUP_TICKS
                    ? attackTicks / ATTACK_WINDUP_TICKS
                    : Math.max(0.0F, 1.0F - (attackTicks - ATTACK_WINDUP_TICKS) / ATTACK_STRIKE_TICKS);
            // At full raise both arms tilt 2 rad past the walk swing; at tick 13 raise is 0.5 and
            // the tilt 1 rad.
            this.rightArm.xRot -= raise * 2.0F;
            this.leftArm.xRot -= raise * 2.0F;
        }
    }
}
