/*
 * Draws a lightning bolt in red tones by rebuilding the bolt geometry itself instead of calling
 * the parent's submit. submit builds one jagged path of eight level offsets from the state's seed.
 * It then submits two layers over that path: a wide, faint dark-red layer, and at the next order a
 * narrower, bright orange-red one. Each layer's callback, renderBolt, reseeds a random source from
 * the same seed, so both layers trace identical branches. quad writes each four-vertex face of a
 * segment.
 */
package net.cytetor.infernum.client.renderer.infernal_lightning;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.OrderedSubmitNodeCollector;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LightningBoltRenderer;
import net.minecraft.client.renderer.entity.state.LightningBoltRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.util.RandomSource;

import org.joml.Matrix4f;

/**
 * Renderer for Infernal Lightning.
 *
 * <p>This keeps the visual structure very close to vanilla's lightning renderer and
 * only swaps the colors so the bolt reads as red/fire rather than yellow/arc.</p>
 */
public final class InfernalLightningRenderer extends LightningBoltRenderer {

    public InfernalLightningRenderer(final EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void submit(final LightningBoltRenderState state, final PoseStack poseStack,
                       final SubmitNodeCollector collector, final CameraRenderState cameraState
    ) {
        // Index 0 is the bottom level and 7 the top; each entry holds the trunk's running
        // horizontal offset at that level.
        float[] xSegments = new float[8];
        float[] zSegments = new float[8];

        float xOffset = 0.0F;
        float zOffset = 0.0F;

        RandomSource random = RandomSource.create(state.seed);

        // Going from the top index down, each level records the running offset before a step of -5
        // to +5 is added. Index 7 is therefore always 0, and xOffset and zOffset end one step past
        // index 0; for example, steps 3 and -2 give xSegments[7] = 0, [6] = 3 and [5] = 1.
        for (int i = 7; i >= 0; i--) {
            xSegments[i] = xOffset;
            zSegments[i] = zOffset;
            xOffset += random.nextInt(11) - 5F;
            zOffset += random.nextInt(11) - 5F;
        }

        // Outer layer: dark red, alpha 0.58 and width 1.3, so it forms a wide, faint glow.
        submitBoltLayer(
                collector, poseStack, state.seed,
                xSegments, zSegments, xOffset, zOffset,
                0.7F, 0.015F, 0.01F, 0.58F, 1.3F
        );

        // Inner layer: bright orange-red, alpha 0.9 and width 0.54, at order 1 so it is ordered
        // after the outer glow.
        submitBoltLayer(
                collector.order(1), poseStack, state.seed,
                xSegments, zSegments, xOffset, zOffset,
                1.0F, 0.16F, 0.015F, 0.9F, 0.54F
        );
    }

    private static void submitBoltLayer(
            final OrderedSubmitNodeCollector collector, final PoseStack poseStack,
            final long seed, final float[] xSegments, final float[] zSegments,
            final float finalXOffset, final float finalZOffset,
            final float red, final float green, final float blue, final float alpha,
            final float width
    ) {
        // The callback is handed the pose and vertex consumer, and it captures the seed, both
        // offset arrays and the colors; both layers share the same arrays, which renderBolt only
        // reads.
        collector.submitCustomGeometry(
                poseStack, RenderTypes.lightning(),
                (pose, consumer) -> {
                    renderBolt(
                            pose.pose(), consumer, seed,
                            xSegments, zSegments, finalXOffset, finalZOffset,
                            red, green, blue, alpha, width
                    );
                }
        );
    }

    private static void renderBolt(
            final Matrix4f pose, final VertexConsumer consumer, final long seed,
            final float[] xSegments, final float[] zSegments, final float finalXOffset,
            final float finalZOffset, final float red, final float green, final float blue,
            final float alpha, final float width
    ) {
        // Each of the four passes draws a shell of greater half-width: 0.1, 0.3, 0.5 and 0.7 times
        // width. With width 1.3, pass 2 gives 0.65.
        for (int i = 0; i < 4; i++) {
            // Reseeding with the same seed as submit makes the trunk replay submit's steps, so in
            // every pass it ends at offset 0 at the bottom, and all shells share one path.
            RandomSource random = RandomSource.create(seed);
            for (int j = 0; j < 3; j++) {
                // j = 0 is the trunk, from level 7 down to 0. j = 1 and j = 2 are branches of
                // three levels each, starting at 6 and 5; for example, j = 2 draws levels 5, 4 and
                // 3.
                int start = 7;
                int end = 0;

                if (j > 0) {
                    start = 7 - j;
                    end = start - 2;
                }

                // Subtracting the final sums shifts the whole path so that the trunk's bottom
                // lands at horizontal offset 0.
                float x = xSegments[start] - finalXOffset;
                float z = zSegments[start] - finalZOffset;

                for (int y = start; y >= end; y--) {
                    float prevX = x;
                    float prevZ = z;
                    // Trunk steps stay within -5..+5 per level, while branch steps use -15..+15,
                    // so branches wander further sideways.
                    if (j == 0) {
                        x += random.nextInt(11) - 5F;
                        z += random.nextInt(11) - 5F;
                    } else {
                        x += random.nextInt(31) - 15F;
                        z += random.nextInt(31) - 15F;
                    }

                    float expansionA = 0.1F + i * 0.2F;
                    float expansionB = 0.1F + i * 0.2F;

                    expansionA *= width;
                    expansionB *= width;

                    // On the trunk, the half-width grows with height: 1 + 0.1y at the upper edge
                    // and 1 + 0.1(y - 1) at the lower edge. At y = 7 these are 1.7 and 1.6, so the
                    // bolt tapers toward the ground.
                    if (j == 0) {
                        expansionA *= y * 0.1F + 1.0F;
                        expansionB *= (y - 1) * 0.1F + 1.0F;
                    }

                    // The four calls draw the four side faces of a square tube between two levels;
                    // each boolean pair picks the corner signs, so the first face runs from corner
                    // (-x, -z) to (+x, -z).
                    quad(pose, consumer, x, z, y, prevX, prevZ, red, green, blue, alpha, expansionA, expansionB, false, false, true, false);
                    quad(pose, consumer, x, z, y, prevX, prevZ, red, green, blue, alpha, expansionA, expansionB, true, false, true, true);
                    quad(pose, consumer, x, z, y, prevX, prevZ, red, green, blue, alpha, expansionA, expansionB, true, true, false, true);
                    quad(pose, consumer, x, z, y, prevX, prevZ, red, green, blue, alpha, expansionA, expansionB, false, true, false, false);
                }
            }
        }
    }

    private static void quad(
            final Matrix4f pose, final VertexConsumer consumer,
            final float lowerX, final float lowerZ,
            final int y, final float upperX, final float upperZ,
            final float red, final float green, final float blue, final float alpha,
            final float upperExpansion, final float lowerExpansion,
            final boolean positiveX1, final boolean positiveZ1, final boolean positiveX2, final boolean positiveZ2
    ) {
        // The lower edge sits at height y * 16 at the newly stepped position, and the upper edge
        // at (y + 1) * 16 at the previous one, so segments join at each level; level 7 tops out at
        // 128.
        consumer.addVertex(pose, lowerX + (positiveX1 ? lowerExpansion : -lowerExpansion), y * 16.0F, lowerZ + (positiveZ1 ? lowerExpansion : -lowerExpansion)).setColor(red, green, blue, alpha);
        consumer.addVertex(pose, upperX + (positiveX1 ? upperExpansion : -upperExpansion), (y + 1) * 16.0F, upperZ + (positiveZ1 ? upperExpansion : -upperExpansion)).setColor(red, green, blue, alpha);
        consumer.addVertex(pose, upperX + (positiveX2 ? upperExpansion : -upperExpansion), (y + 1) * 16.0F, upperZ + (positiveZ2 ? upperExpansion : -upperExpansion)).setColor(red, green, blue, alpha);
        consumer.addVertex(pose, lowerX + (positiveX2 ? lowerExpansion : -lowerExpansion), y * 16.0F, lowerZ + (positiveZ2 ? lowerExpansion : -lowerExpansion)).setColor(red, green, blue, alpha);
    }
}
