/*
 * Builds and animates a bee-shaped model whose every part hangs under one anchor part. Because of
 * that, pitching or lifting the anchor carries the whole body. createBodyLayer lays out a torso
 * with a crown, two antennae, two flat wings, three flat leg pairs and a stinger on a 64×64
 * texture. setupAnim first clears the pitches it owns and picks a grounded pose or a flapping
 * flight pose. Calm flight then adds a bobbing idle layer on top of that pose, and a final step
 * blends the anchor's pitch toward flipping over in proportion to rollAmount. Each step overwrites
 * the one before it, so they must run in this order.
 */
package net.cytetor.infernum.client.model.queen_fire_bee;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.util.Mth;

public class QueenFireBeeModel extends EntityModel<BeeRenderState> {
    /**
     * This is the anchor every other part is attached to. Rotating it or changing its y moves the
     * whole bee.
     */
    private final ModelPart queenRoot;
    private final ModelPart leftAntenna;
    private final ModelPart rightAntenna;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart frontLegs;
    private final ModelPart middleLegs;
    private final ModelPart backLegs;
    private final ModelPart stinger;

    public QueenFireBeeModel(ModelPart bakedRoot) {
        super(bakedRoot);
        // The torso is never stored in a field, so it only ever moves with this anchor.
        queenRoot = bakedRoot.getChild("root");

        leftAntenna = queenRoot.getChild("left_antenna");
        rightAntenna = queenRoot.getChild("right_antenna");
        leftWing = queenRoot.getChild("left_wing");
        rightWing = queenRoot.getChild("right_wing");
        frontLegs = queenRoot.getChild("front_legs");
        middleLegs = queenRoot.getChild("middle_legs");
        backLegs = queenRoot.getChild("back_legs");
        stinger = queenRoot.getChild("stinger");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition modelRoot = meshDefinition.getRoot();

        // Anchor Root
        PartDefinition root = modelRoot.addOrReplaceChild(
                "root",
                CubeListBuilder.create(),
                PartPose.offset(0.0F, 24.0F, 0.0F)
        );

        // Torso
        root.addOrReplaceChild(
                "torso",
                CubeListBuilder.create()
                        .texOffs(3, 3).addBox(-3.5f, -4.0f, -5.0f, 7.0f, 7.0f, 7.0f, CubeDeformation.NONE)        // torso
                        .texOffs(30, 29).addBox(-2.0f, -5.0f, -3.6f, 4.0f, 1.0f, 4.0f, CubeDeformation.NONE)      // helmet

                        // crown spikes
                        .texOffs(28, 34).addBox(-0.5f, -6.9f, -3.6f, 1.0f, 2.0f, 1.0f, CubeDeformation.NONE)      // top spike
                        .texOffs(0, 33).addBox(-2.0f, -5.9f, -3.6f, 1.0f, 1.0f, 4.0f, CubeDeformation.NONE)       // left spike
                        .texOffs(34, 11).addBox(-1.0f, -5.9f, -0.6f, 2.0f, 1.0f, 1.0f, CubeDeformation.NONE)      // back spike
                        .texOffs(10, 33).addBox(1.0f, -5.9f, -3.6f, 1.0f, 1.0f, 4.0f, CubeDeformation.NONE)       // right spike

                        .texOffs(0, 17).addBox(-3.5f, -5.0f, 3.0f, 7.0f, 8.0f, 8.0f, CubeDeformation.NONE)        // abdomen
                        .texOffs(8, 25).addBox(-3.5f, -4.0f, 2.0f, 7.0f, 7.0f, 1.0f, CubeDeformation.NONE),      // stripe
                PartPose.offset(0.0F, -5.0F, 0.0F)
        );

        // Left Antenna
        root.addOrReplaceChild(
                "left_antenna",
                CubeListBuilder.create()
                        .texOffs(20, 33).addBox(0.8f, -2.0f, -2.9f, 1.0f, 2.0f, 3.0f, CubeDeformation.NONE),
                PartPose.offset(0.0F, -7.0F, -5.0F)
        );

        // Right Antenna
        root.addOrReplaceChild(
                "right_antenna",
                CubeListBuilder.create()
                        .texOffs(34, 0).addBox(-2.8f, -2.0f, -3.0f, 1.0f, 2.0f, 3.0f, CubeDeformation.NONE),
                PartPose.offset(0.0F, -7.0F, -5.0F)
        );

        // Left Wing
        root.addOrReplaceChild(
                "left_wing",
                CubeListBuilder.create()
                        .texOffs(30, 17).addBox(0.0F, 0.0F, 0.0F, 9.0F, 0.0F, 6.0F, CubeDeformation.NONE),
                PartPose.offset(1.5F, -9.0F, -3.0F)
        );

        // Right Wing
        root.addOrReplaceChild(
                "right_wing",
                CubeListBuilder.create()
                        .texOffs(30, 23).addBox(-9.0F, 0.0F, 0.0F, 9.0F, 0.0F, 6.0F, CubeDeformation.NONE),
                PartPose.offset(-1.5F, -9.0F, -3.0F)
        );

        // Front Legs
        root.addOrReplaceChild(
                "front_legs",
                CubeListBuilder.create()
                        .texOffs(34, 9).addBox(-1.5F, -1.0F, 0.0F, 3.0F, 2.0F, 0.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, -1.0F, -2.0F)
        );

        // Middle Legs
        root.addOrReplaceChild(
                "middle_legs",
                CubeListBuilder.create()
                        .texOffs(34, 5).addBox(-2.5F, -1.0F, 0.0F, 5.0F, 2.0F, 0.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, -1.0F, 0.0F)
        );

        // Back Legs
        root.addOrReplaceChild(
                "back_legs",
                CubeListBuilder.create()
                        .texOffs(34, 7).addBox(-2.5F, -1.0F, 0.0F, 5.0F, 2.0F, 0.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, -1.0F, 2.0F)
        );

        // Stinger
        root.addOrReplaceChild(
                "stinger",
                CubeListBuilder.create()
                        .texOffs(34, 13).addBox(0.0F, -0.5F, -3.9F, 0.0F, 1.0F, 2.0F, CubeDeformation.NONE),
                PartPose.offset(0.0F, -5.6F, 14.9F)
        );

        // Every texOffs above has to fall within this 64×64 sheet.
        return LayerDefinition.create(meshDefinition, 64, 64);
    }

    @Override
    public void setupAnim(BeeRenderState state) {
        super.setupAnim(state);
        // Stinger visibility follows the state each frame, so a bee whose stinger is gone renders
        // without that part.
        this.stinger.visible = state.hasStinger;
        // These pitches are reset every frame. The branches below only need to set the values that
        // differ from zero.
        this.rightWing.xRot = 0.0F;

        this.leftAntenna.xRot = 0.0F;
        this.rightAntenna.xRot = 0.0F;
        this.queenRoot.xRot = 0.0F;

        if (state.isOnGround) {
            // When grounded, the wings fold back by ±0.2618 rad (about 15°) and lie flat with no
            // roll. The legs are set flat as well.
            this.rightWing.yRot = -0.2618F;
            this.rightWing.zRot = 0.0F;

            this.leftWing.xRot = 0.0F;
            this.leftWing.yRot = 0.2618F;
            this.leftWing.zRot = 0.0F;

            this.frontLegs.xRot = 0.0F;
            this.middleLegs.xRot = 0.0F;
            this.backLegs.xRot = 0.0F;
        } else {
            // The flap phase advances 120.32113° per tick and is converted to radians. At tick 1
            // that is about 2.10 rad.
            float wingTime = state.ageInTicks * 120.32113F * Mth.DEG_TO_RAD;
            this.rightWing.yRot = 0.0F;
            // The flap amplitude is π × 0.15, about 0.471 rad, so the wing rolls between about
            // −27° and +27°.
            this.rightWing.zRot = Mth.cos(wingTime) * (float)Math.PI * 0.15F;

            this.leftWing.xRot = this.rightWing.xRot;
            this.leftWing.yRot = this.rightWing.yRot;
            // The left wing copies the right wing's pitch and yaw but uses the opposite roll, so
            // the two wings mirror each other.
            this.leftWing.zRot = -this.rightWing.zRot;

            // In flight all three leg pairs tuck to π/4, about 45°. The calm-flight block below
            // replaces the front and back values, so only the middle legs keep this angle.
            this.frontLegs.xRot = (float) (Math.PI / 4);
            this.middleLegs.xRot = (float) (Math.PI / 4);
            this.backLegs.xRot = (float) (Math.PI / 4);

            this.queenRoot.xRot = 0.0F;
            this.queenRoot.yRot = 0.0F;
            this.queenRoot.zRot = 0.0F;
        }

        // This block runs after the ground/flight choice, so while the bee is calm its values win
        // over those set above.
        if (!state.isAngry) {
            this.queenRoot.xRot = 0.0F;
            this.queenRoot.yRot = 0.0F;
            this.queenRoot.zRot = 0.0F;

            if (!state.isOnGround) {
                // The cosine has a period of 2π / 0.18, about 34.9 ticks, and drives the body,
                // antennae, legs and height together.
                float idleWave = Mth.cos(state.ageInTicks * 0.18F);
                // The body pitch swings around 0.1 by ±π × 0.025, giving a range of about 0.021 to
                // 0.179 rad.
                this.queenRoot.xRot = 0.1F + idleWave * (float)Math.PI * 0.025F;
                this.leftAntenna.xRot = idleWave * (float)Math.PI * 0.03F;
                this.rightAntenna.xRot = idleWave * (float)Math.PI * 0.03F;

                // The front legs swing between about 0.079 and 0.707 rad around π/8. The back legs
                // swing between about 0.628 and 0.942 rad around π/4, moving opposite to the
                // body's pitch.
                this.frontLegs.xRot = -idleWave * (float)Math.PI * 0.10F + (float) (Math.PI / 8);
                this.backLegs.xRot = -idleWave * (float)Math.PI * 0.05F + (float) (Math.PI / 4);

                // The height runs from 23.1 to 24.9, rising as the cosine grows.
                this.queenRoot.y = 24.0F - Mth.cos(state.ageInTicks * 0.18F) * 0.9F;
            }
        }

        if (state.rollAmount > 0.0F) {
            // This runs last, so it blends whatever pitch was set above toward 3.0915928 rad
            // (about 177°). With a pitch of 0.1 and rollAmount 0.5, the result is 0.1 + 0.5 ×
            // (3.0916 − 0.1) ≈ 1.596, and rollAmount 1 gives the full 3.0916.
            this.queenRoot.xRot = Mth.lerp(state.rollAmount, this.queenRoot.xRot, 3.0915928F);
        }
    }
}
