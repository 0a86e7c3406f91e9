/*
 * Builds and poses a four-legged creature with a head, a body, four legs and a chain of four tail
 * segments, all attached straight to the model root. The constructor keeps a handle on the head
 * and bakes three keyframe animations against the root that createBodyLayer defines. On each
 * frame, setupAnim runs the base-class setup and then turns the head toward the state's look
 * angles. It then plays just one animation, in priority order: attack first, then walk, then idle.
 */
package net.cytetor.infernum.client.model.pyerling_wyrn;

import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.cytetor.infernum.client.animation.pyerling_wyrn.PyerlingWyrnAnimations;
import net.cytetor.infernum.client.renderer.state.PyerlingWyrnRenderState;

public class PyerlingWyrnModel extends EntityModel<PyerlingWyrnRenderState> {
    /**
     * This is the span a full attackTime of 1 is stretched over when the attack clip is sampled.
     */
    private static final long ATTACK_LENGTH_MILLISECONDS = 800L;

    private final ModelPart head;
    private final KeyframeAnimation idleAnimation;
    private final KeyframeAnimation walkingAnimation;
    private final KeyframeAnimation attackAnimation;

    public PyerlingWyrnModel(ModelPart root) {
        super(root);
        // The head is the only part held in a field, because it is the only part this class
        // rotates by hand. Its name has to match the child added in createBodyLayer.
        this.head = root.getChild("head");

        // Baking ties each animation definition to parts under this root by name. Renaming a part
        // in createBodyLayer would detach it from any keyframes that refer to the old name.
        this.idleAnimation = PyerlingWyrnAnimations.IDLE.bake(root);
        this.walkingAnimation = PyerlingWyrnAnimations.WALK.bake(root);
        this.attackAnimation = PyerlingWyrnAnimations.ATTACK.bake(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partdefinition = meshDefinition.getRoot();

        // Every part is a direct child of the root rather than of the body. Moving the body
        // therefore does not carry the head, legs or tail along with it.
        partdefinition.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(76, 65)
                        .addBox(-3.0F, -2.0F, -5.1667F, 6.0F, 4.0F, 11.0F, CubeDeformation.NONE)
                        .texOffs(76, 80)
                        .addBox(-4.0F, -2.0F, -4.1667F, 1.0F, 4.0F, 8.0F, CubeDeformation.NONE)
                        .texOffs(38, 84)
                        .addBox(3.0F, -2.0F, -4.1667F, 1.0F, 4.0F, 8.0F, CubeDeformation.NONE),
                PartPose.offset(2.2F, 14.1F, -18.9333F));

        partdefinition.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-5.5F, -3.25F, -10.0F, 11.0F, 5.0F, 20.0F, CubeDeformation.NONE)
                        .texOffs(62, 0)
                        .addBox(5.5F, -3.25F, -9.0F, 1.0F, 5.0F, 18.0F, CubeDeformation.NONE)
                        .texOffs(0, 65)
                        .addBox(-6.5F, -3.25F, -9.0F, 1.0F, 5.0F, 18.0F, CubeDeformation.NONE)
                        .texOffs(0, 25)
                        .addBox(-5.5F, 1.75F, -9.0F, 11.0F, 1.0F, 18.0F, CubeDeformation.NONE),
                PartPose.offset(2.1F, 15.05F, -3.9F));

        partdefinition.addOrReplaceChild("leg1",
                CubeListBuilder.create()
                        .texOffs(56, 84)
                        .addBox(-1.5F, -3.5F, -1.5F, 3.0F, 7.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(-1.6F, 20.5F, 3.5F));

        partdefinition.addOrReplaceChild("leg2",
                CubeListBuilder.create()
                        .texOffs(0, 88)
                        .addBox(-1.5F, -3.5F, -1.5F, 3.0F, 7.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(5.0F, 20.5F, 3.5F));

        partdefinition.addOrReplaceChild("leg3",
                CubeListBuilder.create()
                        .texOffs(12, 88)
                        .addBox(-1.5F, -3.5F, -1.5F, 3.0F, 7.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(5.0F, 20.5F, -10.5F));

        partdefinition.addOrReplaceChild("leg4",
                CubeListBuilder.create()
                        .texOffs(24, 88)
                        .addBox(-1.5F, -3.5F, -1.5F, 3.0F, 7.0F, 3.0F, CubeDeformation.NONE),
                PartPose.offset(-1.3F, 20.5F, -10.5F));

        partdefinition.addOrReplaceChild("tail",
                CubeListBuilder.create()
                        .texOffs(0, 44)
                        .addBox(-3.0F, -2.0F, -8.5F, 6.0F, 4.0F, 17.0F, CubeDeformation.NONE),
                PartPose.offset(2.2F, 13.8F, 14.4F));

        // Tail segments are not parented to each other; they are lined up by their z offsets, each
        // 17 apart to match the box length. The back-to-front order is tail at 14.4, then tail3 at
        // 31.4, then tail2 at 48.4, then tail4 at 65.4, so the names do not follow position.
        partdefinition.addOrReplaceChild("tail2",
                CubeListBuilder.create()
                        .texOffs(62, 23)
                        .addBox(-1.0F, -2.0F, -8.5F, 2.0F, 4.0F, 17.0F, CubeDeformation.NONE),
                PartPose.offset(2.2F, 13.8F, 48.4F));

        partdefinition.addOrReplaceChild("tail3",
                CubeListBuilder.create()
                        .texOffs(46, 44)
                        .addBox(-2.0F, -2.0F, -8.5F, 4.0F, 4.0F, 17.0F, CubeDeformation.NONE),
                PartPose.offset(2.2F, 13.8F, 31.4F));

        partdefinition.addOrReplaceChild("tail4",
                CubeListBuilder.create()
                        .texOffs(38, 65)
                        .addBox(-1.0F, -1.0F, -8.5F, 2.0F, 2.0F, 17.0F, CubeDeformation.NONE),
                PartPose.offset(2.2F, 13.8F, 65.4F));

        return LayerDefinition.create(meshDefinition, 128, 128);
    }

    @Override
    public void setupAnim(PyerlingWyrnRenderState state) {
        super.setupAnim(state);

        // Always apply rotations
        this.head.yRot = state.yRot * Mth.DEG_TO_RAD;
        // The state gives look angles in degrees and part rotations use radians, so 90 becomes
        // about 1.571. Any head keyframes in the chosen animation are applied after these values
        // are set.
        this.head.xRot = state.xRot * Mth.DEG_TO_RAD;

        // Apply animations
        if (state.attackTime > 0)
        {
            // attackTime is treated as a fraction of the clip, so 0.25 becomes (long)(0.25 × 800)
            // = 200 ms. The cast truncates any fractional millisecond.
            long time = (long)(state.attackTime * ATTACK_LENGTH_MILLISECONDS);
            this.attackAnimation.apply(time, 1f);
        }
        else if (state.walkAnimationSpeed > 0.05f)
        {
            // A speed at or below 0.05 falls through to idle. A creature that is barely drifting
            // therefore shows the idle loop, not a very slow walk.
            this.walkingAnimation.applyWalk(state.walkAnimationPos, state.walkAnimationSpeed, 2F, 2.5F);
        }
        else
        {
            // One tick is 50 ms at 20 ticks per second, so 40 ticks maps to 2000 ms into the idle
            // clip.
            this.idleAnimation.apply((long)(state.ageInTicks * 50F), 1f);
        }

    }
}
