package net.cytetor.infernum.client.model.infernal_tyrant;

import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.cytetor.infernum.client.animation.infernal_tyrant.InfernalTyrantAnimations;
import net.cytetor.infernum.client.renderer.state.InfernalTyrantRenderState;

/**
 * Tall humanoid tyrant, about 42 pixels high to fill its 2.6-block hitbox. Every part hangs directly
 * from the root under the names InfernalTyrantAnimations uses, and one animation plays per frame.
 */
public class InfernalTyrantModel extends EntityModel<InfernalTyrantRenderState> {
    /**
     * The attack clip lasts one second, so attackTime 0.5 plays it at 500 ms.
     */
    private static final long ATTACK_LENGTH_MILLISECONDS = 1000L;

    /**
     * Held separately because the look rotation is applied to it before the clip each frame.
     */
    private final ModelPart head;
    private final KeyframeAnimation idleAnimation;
    private final KeyframeAnimation walkingAnimation;
    private final KeyframeAnimation attackAnimation;

    public InfernalTyrantModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");

        // Baked against this root, so every part name the clips target must exist in
        // createBodyLayer.
        this.idleAnimation = InfernalTyrantAnimations.IDLE.bake(root);
        this.walkingAnimation = InfernalTyrantAnimations.WALKING.bake(root);
        this.attackAnimation = InfernalTyrantAnimations.ATTACK.bake(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Head spans y -18 to -8, body -8 to 8, legs 8 to 24: 42 pixels from head top to the
        // ground line at 24.
        root.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F),
                PartPose.offset(0.0F, -8.0F, 0.0F));
        root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 20).addBox(-6.0F, 0.0F, -3.0F, 12.0F, 16.0F, 6.0F),
                PartPose.offset(0.0F, -8.0F, 0.0F));
        // Shoulders at y -6 with a box starting 2 above put the arm tops level with the body top
        // at -8.
        root.addOrReplaceChild("right_arm",
                CubeListBuilder.create().texOffs(36, 20).addBox(-4.0F, -2.0F, -2.5F, 4.0F, 16.0F, 5.0F),
                PartPose.offset(-6.0F, -6.0F, 0.0F));
        root.addOrReplaceChild("left_arm",
                CubeListBuilder.create().texOffs(40, 42).addBox(0.0F, -2.0F, -2.5F, 4.0F, 16.0F, 5.0F),
                PartPose.offset(6.0F, -6.0F, 0.0F));
        root.addOrReplaceChild("right_leg",
                CubeListBuilder.create().texOffs(0, 42).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 16.0F, 5.0F),
                PartPose.offset(-3.0F, 8.0F, 0.0F));
        root.addOrReplaceChild("left_leg",
                CubeListBuilder.create().texOffs(20, 42).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 16.0F, 5.0F),
                PartPose.offset(3.0F, 8.0F, 0.0F));

        // UV offsets reach 56 on each axis, so the texture must be at least 64x64.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(InfernalTyrantRenderState state) {
        // Resets the pose first, so animations never stack across frames.
        super.setupAnim(state);

        this.head.yRot = state.yRot * Mth.DEG_TO_RAD;
        this.head.xRot = state.xRot * Mth.DEG_TO_RAD;

        // Attack takes priority, then walking, then the idle sway.
        if (state.attackTime > 0.0F) {
            // attackTime 0 to 1 maps onto the one-second clip, e.g. 0.25 plays the frame at 250
            // ms.
            this.attackAnimation.apply((long) (state.attackTime * ATTACK_LENGTH_MILLISECONDS), 1.0F);
        } else if (state.walkAnimationSpeed > 0.05F) {
            // Speeds at or below 0.05 fall through to idle, so a mob that barely drifts does not
            // jitter into the walk clip.
            this.walkingAnimation.applyWalk(state.walkAnimationPos, state.walkAnimationSpeed, 2.0F, 2.5F);
        } else {
            // Ticks * 50 gives milliseconds since spawn, so the idle clip keeps running from the
            // entity's age, e.g. 40 ticks is 2000 ms.
            this.idleAnimation.apply((long) (state.ageInTicks * 50.0F), 1.0F);
        }
    }
}
