/*
 * Builds and animates a serpent model made of a body box, a head and a chain of twelve tail cubes
 * laid one behind another along +z. createBodyLayer defines the parts on a 256 by 256 texture, the
 * constructor looks them up by name, and setupAnim poses them from the render state each frame.
 * Each pose starts cleared. A sine wave then turns and shifts the parts, lagging further on each
 * tail segment. Last, a strike pulse pushes the body, the head and the first four segments
 * forward.
 */
package net.cytetor.infernum.client.model.ember_serpent;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.cytetor.infernum.client.renderer.state.EmberSerpentRenderState;

public final class EmberSerpentModel
        extends EntityModel<EmberSerpentRenderState> {

    /**
     * Must equal the number of addTail calls, because the constructor fetches tail1 to tail12 by
     * name and getChild fails on a missing name.
     */
    private static final int TAIL_COUNT = 12;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart[] tailSegments = new ModelPart[TAIL_COUNT];

    public EmberSerpentModel(final ModelPart root) {
        super(root);

        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");

        for (int i = 0; i < TAIL_COUNT; i++) {
            this.tailSegments[i] = root.getChild("tail" + (i + 1));
        }
    }

    public static LayerDefinition createBodyLayer() {
        final MeshDefinition mesh = new MeshDefinition();
        final PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild(
                "body",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-7.0F, -11.0F, -17.0F, 14.0F, 11.0F, 39.0F),
                PartPose.offset(0.0F, 24.0F, 0.0F)
        );

        root.addOrReplaceChild(
                "head",
                CubeListBuilder.create()
                        .texOffs(0, 50)
                        .addBox(-5.0F, -8.0F, -28.8F, 10.0F, 7.0F, 12.0F)
                        .texOffs(80, 110)
                        .addBox(-5.9F, -7.0F, -27.8F, 1.0F, 5.0F, 11.0F)
                        .texOffs(104, 110)
                        .addBox(5.0F, -7.0F, -27.8F, 1.0F, 5.0F, 11.0F),
                PartPose.offset(0.0F, 24.0F, 0.0F)
        );

        // Each segment is 10 units deep and placed 10 units after the one before it, starting at z
        // 27.3. So each cube ends where the next begins, and the first starts at 22.3, just behind
        // the body box, which ends at z 22.
        addTail(root, 1, 106, 20, 96, 126, 27.3F);
        addTail(root, 2, 80, 70, 120, 80, 37.3F);
        addTail(root, 3, 0, 69, 120, 90, 47.3F);
        addTail(root, 4, 84, 50, 120, 100, 57.3F);
        addTail(root, 5, 40, 70, 120, 70, 67.3F);
        addTail(root, 6, 44, 50, 106, 40, 77.3F);
        addTail(root, 7, 0, 89, 122, 40, 87.3F);
        addTail(root, 8, 40, 90, 124, 50, 97.3F);
        addTail(root, 9, 80, 90, 124, 60, 107.3F);
        addTail(root, 10, 106, 0, 80, 126, 117.3F);
        addTail(root, 11, 40, 110, 128, 110, 127.3F);
        addTail(root, 12, 0, 109, 112, 126, 137.3F);

        return LayerDefinition.create(mesh, 256, 256);
    }

    private static void addTail(
            final PartDefinition root,
            final int index,
            final int bodyU,
            final int bodyV,
            final int spineU,
            final int spineV,
            final float z
    ) {
        root.addOrReplaceChild(
                "tail" + index,
                CubeListBuilder.create()
                        .texOffs(bodyU, bodyV)
                        .addBox(-5.0F, -1.5F, -5.0F, 10.0F, 10.0F, 10.0F)
                        .texOffs(spineU, spineV)
                        .addBox(-1.0F, -5.5F, -3.0F, 2.0F, 4.0F, 6.0F),
                PartPose.offset(0.0F, 15.5F, z)
        );
    }

    @Override
    public void setupAnim(final EmberSerpentRenderState state) {
        super.setupAnim(state);

        // Clearing the pose first is needed because the tail and strike code below adds to x, y
        // and z with += and -=. Without it, those offsets would pile up frame after frame.
        this.root.getAllParts().forEach(ModelPart::resetPose);

        // Standing still keeps a weaker sway at 35% of the moving amplitude. Lava both speeds the
        // wave (0.34 rather than 0.22 per tick) and enlarges the turns by 1.35.
        final float movement = state.moving ? 1.0F : 0.35F;
        final float lava = state.inLava ? 1.35F : 1.0F;
        final float speed = state.inLava ? 0.34F : 0.22F;
        final float t = state.ageInTicks * speed;

        this.body.yRot = Mth.sin(t) * 0.055F * movement * lava;
        this.body.x = Mth.sin(t) * 0.35F * movement;

        this.head.yRot = Mth.sin(t + 0.35F) * 0.10F * movement * lava;
        this.head.x = Mth.sin(t + 0.35F) * 0.80F * movement;
        this.head.xRot = Mth.cos(t * 0.65F) * 0.035F;

        for (int i = 0; i < this.tailSegments.length; i++) {
            final ModelPart tail = this.tailSegments[i];
            final float segment = i + 1.0F;
            // Each segment lags 0.48 behind the one before it, so the wave runs from head to tail.
            // Segment 1 uses t - 0.48 and segment 12 uses t - 5.76.
            final float wave = t - segment * 0.48F;

            final float turn = (0.065F + segment * 0.012F) * movement * lava;
            // Amplitude grows toward the tip. Moving out of lava, segment 1 sways up to 0.93 units
            // and segment 12 up to 6.21, with turn angles from 0.077 to 0.209 radians.
            final float sway = (0.45F + segment * 0.48F) * movement * lava;

            tail.yRot = Mth.sin(wave) * turn;
            tail.x += Mth.sin(wave) * sway;
            tail.y += Mth.cos(wave * 0.72F) * 0.18F * movement;
        }

        // A half sine over attackProgress from 0 to 1 is zero at both ends and 1 at the midpoint.
        // At progress 0.5 the head moves 7 units toward -z, the side the head faces, and it is
        // back in place at the end.
        final float strike = Mth.sin(state.attackProgress * (float) Math.PI);

        this.body.xRot -= strike * 0.10F;
        this.body.z -= strike * 2.0F;

        this.head.xRot += strike * 0.38F;
        this.head.z -= strike * 7.0F;
        this.head.y -= strike * 1.4F;

        // Only the first four segments follow the strike, each a little less: 1.4, 1.15, 0.9 and
        // 0.65 units at full strike.
        for (int i = 0; i < 4; i++) {
            this.tailSegments[i].z -= strike * (1.4F - i * 0.25F);
        }
    }
}
