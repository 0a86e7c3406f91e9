/*
 * Builds and animates the Infernum boss model. createBodyLayer puts the two legs on the root and
 * hangs every other part from the body. The constructor finds the head through the body and bakes
 * three keyframe clips against the root. setupAnim runs each frame: it turns the head to the look
 * angles, then applies exactly one clip, chosen from the attack animation state first and then
 * from the walk speed.
 */
package net.cytetor.infernum.client.model.infernum;

import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.cytetor.infernum.client.animation.infernum.InfernumAnimations;
import net.cytetor.infernum.client.renderer.state.InfernumRenderState;

/**
 * Hulking boss body: the legs hang from the root and everything else from the body, so head, arms
 * and the two flat ribcage plates follow the body when the attack leans it. Part names match
 * InfernumAnimations.
 */
public class InfernumModel extends EntityModel<InfernumRenderState> {
    private final ModelPart head;
    private final KeyframeAnimation idleAnimation;
    private final KeyframeAnimation walkingAnimation;
    private final KeyframeAnimation attackAnimation;

    public InfernumModel(ModelPart root) {
        super(root);
        // The head is a child of the body, not of the root, so the lookup has to go through
        // "body"; looking up "head" on the root would not find it.
        this.head = root.getChild("body").getChild("head");

        // Each clip finds its target parts by name under the root, so renaming or moving a part in
        // createBodyLayer must be matched in InfernumAnimations.
        this.idleAnimation = InfernumAnimations.IDLE.bake(root);
        this.walkingAnimation = InfernumAnimations.WALKING.bake(root);
        this.attackAnimation = InfernumAnimations.ATTACK.bake(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("right_leg",
                CubeListBuilder.create().texOffs(0, 64).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 13.0F, 6.0F),
                PartPose.offset(-5.9F, 11.0F, 0.0F));
        root.addOrReplaceChild("left_leg",
                CubeListBuilder.create().texOffs(24, 64).addBox(-3.0F, 0.0F, -3.0F, 6.0F, 13.0F, 6.0F),
                PartPose.offset(5.9F, 11.0F, 0.0F));

        // The body box runs from -21 up to 0 above its pivot at y 11, so it stands on the legs'
        // pivots, which are also at y 11. The children's offsets are relative to this pivot, so
        // the head at -21 sits on top of the body box.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-9.0F, -21.0F, -5.0F, 18.0F, 21.0F, 11.0F),
                PartPose.offset(0.0F, 11.0F, 0.0F));
        body.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 32).addBox(-8.0F, -16.0F, -5.0F, 16.0F, 16.0F, 10.0F),
                PartPose.offset(0.0F, -21.0F, 0.0F));
        body.addOrReplaceChild("right_arm",
                CubeListBuilder.create().texOffs(58, 0).addBox(-4.0F, 0.0F, -4.0F, 8.0F, 28.0F, 8.0F),
                PartPose.offset(-13.0F, -17.0F, 1.0F));
        body.addOrReplaceChild("left_arm",
                CubeListBuilder.create().texOffs(90, 0).addBox(-4.0F, 0.0F, -4.0F, 8.0F, 28.0F, 8.0F),
                PartPose.offset(13.0F, -17.0F, 1.0F));
        // Both plates have zero depth, making them flat panels at z -5.5, just in front of the
        // body's front face at -5.
        body.addOrReplaceChild("right_ribcage",
                CubeListBuilder.create().texOffs(58, 36).addBox(-2.0F, -17.0F, 0.0F, 9.0F, 21.0F, 0.0F),
                PartPose.offset(-7.0F, -2.0F, -5.5F));
        body.addOrReplaceChild("left_ribcage",
                CubeListBuilder.create().texOffs(80, 36).addBox(-7.0F, -17.0F, 0.0F, 9.0F, 21.0F, 0.0F),
                PartPose.offset(7.0F, -2.0F, -5.5F));

        // The texture size must cover every texOffs used above; the leg boxes start at v 64, which
        // rules out a 64-pixel-tall texture.
        return LayerDefinition.create(mesh, 128, 128);
    }

    @Override
    public void setupAnim(InfernumRenderState state) {
        super.setupAnim(state);

        this.head.yRot = state.yRot * Mth.DEG_TO_RAD;
        this.head.xRot = state.xRot * Mth.DEG_TO_RAD;

        // One clip per frame: the attack while its state runs, else walking or idle. The roar,
        // sniff, emerge, digging and sonic boom states have no clip in InfernumAnimations, so they
        // play nothing here.
        if (state.attackAnimationState.isStarted()) {
            // This overload times the clip from when attackAnimationState was started, so every
            // attack plays the clip from its beginning.
            this.attackAnimation.apply(state.attackAnimationState, state.ageInTicks);
        } else if (state.walkAnimationSpeed > 0.05F) {
            // Walk speeds of 0.05 or less count as standing still and fall through to the idle
            // clip, so the walk clip does not flicker on at tiny movements.
            this.walkingAnimation.applyWalk(state.walkAnimationPos, state.walkAnimationSpeed, 2.0F, 2.5F);
        } else {
            // The age in ticks times 50 gives milliseconds; for example, an age of 40 ticks plays
            // the idle clip at 2000 ms.
            this.idleAnimation.apply((long) (state.ageInTicks * 50.0F), 1.0F);
        }
    }
}
