/*
 * Defines a nine-part creature model on a 128 by 128 texture and poses it each frame with one of
 * three keyframe animations. createBodyLayer lays out the legs, tail, hands, neck, head, torso and
 * lower torso as separate children of the root. The constructor fetches these parts by name and
 * bakes the idle, walking and attack animations against the same root. setupAnim then picks
 * exactly one animation per frame, checking attack first, then walking, then idle. It turns the
 * render state's time values into the milliseconds the keyframes use.
 */
package net.cytetor.infernum.client.model.infernal_beast;

import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.cytetor.infernum.client.animation.infernal_beast.InfernalBeastAnimations;
import net.cytetor.infernum.client.renderer.state.InfernalBeastRenderState;

public class InfernalBeastModel extends EntityModel<InfernalBeastRenderState> {
    /**
     * attackTime is multiplied by this to get a keyframe time, so 0.5 becomes 750 ms and 1.0 the
     * full 1500 ms. Keyframes past 1500 ms are reached only if attackTime exceeds 1.0.
     */
    private static final long ATTACK_LENGTH_MILLISECONDS = 1500L;

    private final ModelPart leftLeg;
    private final ModelPart rightLeg;
    private final ModelPart tail;
    private final ModelPart leftHand;
    private final ModelPart rightHand;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart torso;
    private final ModelPart lowerTorso;
    /**
     * Baked once in the constructor and reused every frame. Each is bound to the parts of the root
     * passed in, so applying it moves this model's parts directly.
     */
    private final KeyframeAnimation idleAnimation;
    private final KeyframeAnimation walkingAnimation;
    private final KeyframeAnimation attackAnimation;

    public InfernalBeastModel(ModelPart root) {
        super(root);

        // These names must match the ones given in createBodyLayer exactly, including case, since
        // getChild fails on a name the root does not have.
        this.leftLeg = root.getChild("LeftLeg");
        this.rightLeg = root.getChild("RightLeg");
        this.tail = root.getChild("Tail");
        this.leftHand = root.getChild("LeftHand");
        this.rightHand = root.getChild("RightHand");
        this.neck = root.getChild("Neck");
        this.head = root.getChild("Head");
        this.torso = root.getChild("Torso");
        this.lowerTorso = root.getChild("LowerTorso");

        // Baking against the same root that was just searched ties each animation to this model's
        // named parts, so a part renamed in createBodyLayer must be renamed in the animation
        // definitions as well.
        this.idleAnimation = InfernalBeastAnimations.IDLE.bake(root);
        this.walkingAnimation = InfernalBeastAnimations.WALKING.bake(root);
        this.attackAnimation = InfernalBeastAnimations.ATTACK.bake(root);
    }

    /**
     * All nine parts hang directly off the root with no parent-child links. So turning the torso
     * does not carry the head, hands or tail with it, and each part has to be keyed on its own.
     * Offsets are in model pixels with y growing downward. That is why the legs sit at y 12 and 13
     * while the head sits at -14, above the torso at -2.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Left Leg
        root.addOrReplaceChild("LeftLeg",
                CubeListBuilder.create()
                        .texOffs(24, 88).addBox(1.0F, 11.0F, -2.0F,
                                1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                        .texOffs(68, 81).addBox(-3.0F, 11.0F, 2.0F,
                                5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                        .texOffs(38, 72).addBox(-2.0F, 0.0F, 2.0F,
                                3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                        .texOffs(50, 58).addBox(-3.0F, 0.0F, 1.0F,
                                5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(34, 88).addBox(-1.0F, 11.0F, -2.0F,
                                1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                        .texOffs(88, 54).addBox(-3.0F, 11.0F, -2.0F,
                                1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.offset(-4.0F, 12.0F, 1.0F));

        // Right Leg
        root.addOrReplaceChild("RightLeg",
                CubeListBuilder.create()
                        .texOffs(86, 16).addBox(2.0F, 10.0F, -3.0F,
                                1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                        .texOffs(78, 86).addBox(0.0F, 10.0F, -3.0F,
                                1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                        .texOffs(86, 81).addBox(-2.0F, 10.0F, -3.0F,
                                1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                        .texOffs(74, 31).addBox(-2.0F, 10.0F, 1.0F,
                                5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                        .texOffs(24, 72).addBox(-1.0F, -1.0F, 1.0F,
                                3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                        .texOffs(28, 58).addBox(-2.0F, -1.0F, 0.0F,
                                5.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.offset(3.0F, 13.0F, 2.0F));

        // Tail
        root.addOrReplaceChild("Tail",
                CubeListBuilder.create()
                        .texOffs(72, 37).addBox(-2.0F, -2.0F, -3.0F,
                                2.0F, 3.0F, 7.0F, new CubeDeformation(0.0F))
                        .texOffs(16, 77).addBox(-2.0F, -9.0F, 4.0F,
                                2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F))
                        .texOffs(84, 72).addBox(-2.0F, -9.0F, 6.0F,
                                2.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.offset(1.0F, 11.0F, 11.0F));

        // Left Hand
        root.addOrReplaceChild("LeftHand",
                CubeListBuilder.create()
                        .texOffs(1, 55).addBox(-3.0F, -11.0F, 0.0F,
                                7.0F, 9.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(56, 11).addBox(-3.0F, -2.0F, 0.0F,
                                7.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(74, 22).addBox(-3.0F, 3.0F, 0.0F,
                                2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(0, 77).addBox(-0.6F, 3.0F, 0.0F,
                                2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(68, 72).addBox(2.0F, 3.0F, 0.0F,
                                2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.offset(-14.0F, 9.0F, 2.0F));

        // Right Hand
        root.addOrReplaceChild("RightHand",
                CubeListBuilder.create()
                        .texOffs(46, 22).addBox(-4.0F, -11.0F, 0.0F,
                                7.0F, 9.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(35, 47).addBox(-4.0F, -2.0F, 0.0F,
                                7.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(52, 72).addBox(-4.0F, 3.0F, 0.0F,
                                2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(72, 54).addBox(-1.4F, 3.0F, 0.0F,
                                2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(72, 63).addBox(1.0F, 3.0F, 0.0F,
                                2.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.offset(13.0F, 9.0F, 2.0F));

        // Neck
        root.addOrReplaceChild("Neck",
                CubeListBuilder.create()
                        .texOffs(66, 47).addBox(-4.0F, -1.0F, 0.0F,
                                8.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, -6.0F, 2.0F));

        // Head
        root.addOrReplaceChild("Head",
                CubeListBuilder.create()
                        .texOffs(0, 39).addBox(-4.5F, -2.0F, 0.0F,
                                10.0F, 9.0F, 7.0F, new CubeDeformation(0.0F))
                        .texOffs(-1, 85).addBox(-4.5F, -2.0F, -6.0F,
                                2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(52, 81).addBox(3.5F, -2.0F, -6.0F,
                                2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(68, 86).addBox(3.5F, -8.0F, -6.0F,
                                2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
                        .texOffs(86, 7).addBox(-4.5F, -8.0F, -6.0F,
                                2.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
                        .texOffs(88, 62).addBox(1.5F, 0.0F, -1.0F,
                                4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .texOffs(88, 59).addBox(-4.5F, 0.0F, -1.0F,
                                4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .texOffs(82, 0).addBox(-0.5F, 3.0F, -1.0F,
                                2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                        .texOffs(0, 70).addBox(-2.5F, 5.0F, -1.0F,
                                6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.offset(-0.5F, -14.0F, 1.0F));

        // Torso
        root.addOrReplaceChild("Torso",
                CubeListBuilder.create()
                        .texOffs(0, 22).addBox(-7.5F, 3.0F, 0.0F,
                                15.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
                        .texOffs(0, 0).addBox(-16.5F, -3.0F, 0.0F,
                                33.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
                        .texOffs(0, 11).addBox(-9.5F, 0.0F, 0.0F,
                                19.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.offset(-0.5F, -2.0F, 1.0F));

        // Lower Torso
        root.addOrReplaceChild("LowerTorso",
                CubeListBuilder.create()
                        .texOffs(34, 39).addBox(-6.5F, -1.0F, 0.0F,
                                13.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.offset(-0.5F, 11.0F, 2.0F));

        // Every texOffs above is a pixel position inside a texture of this 128 by 128 size, so
        // changing the size shifts which texels each cube samples.
        return LayerDefinition.create(mesh, 128, 128);
    }

    /**
     * Only one animation runs per frame, so moving from attack to walk or idle switches pose at
     * once rather than blending.
     */
    @Override
    public void setupAnim(InfernalBeastRenderState state) {
        // Runs first, so the keyframe pose below is applied after the base model's own per-frame
        // setup.
        super.setupAnim(state);

        // Any positive attackTime wins, even while walking, and walking is checked only once
        // attackTime is 0 or below. Idle time is ageInTicks times 50, the milliseconds in one tick
        // at 20 ticks per second, so 40 ticks becomes 2000 ms.
        if (state.attackTime > 0.0F) {
            // Attack takes priority
            this.attackAnimation.apply((long)(state.attackTime * ATTACK_LENGTH_MILLISECONDS), 1.0F);
        } else if (state.walkAnimationSpeed > 0.05F) {
            // The 0.05 floor keeps a nearly stopped beast from showing a faint walk and lets it
            // fall back to idle. walkAnimationPos sets where in the walk cycle the pose is taken.
            // The 1.75 and 2.5 multipliers scale that position and the walk speed passed in.
            this.walkingAnimation.applyWalk(
                    state.walkAnimationPos,
                    state.walkAnimationSpeed,
                    1.75F,
                    2.5F
            );
        } else {
            // Idle only when not attacking / not walking
            this.idleAnimation.apply((long)(state.ageInTicks * 50.0F), 1.0F);
        }
    }
}
