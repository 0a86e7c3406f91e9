/*
 * Checks the mod's client rendering against a test server's entities: every model layer has a
 * definition and every entity type renders, two animated models move as time passes, and the
 * malfuryx attack swing advances evenly after a hit. Renderers come from the providers ClientSetup
 * holds, built with its context, and render states are created from live entities.
 */
package net.cytetor.infernum.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.client.renderer.state.MalfuryxRenderState;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.MalfuryxEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.neoforged.fml.loading.ClientSetup;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientRenderingTest {
    @TempDir
    Path save;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static EntityRenderer<Entity, EntityRenderState> renderer(EntityType<?> type) {
        EntityRendererProvider provider = ClientSetup.renderers().get(type);
        assertNotNull(provider, "no renderer for " + type);
        return provider.create(ClientSetup.context());
    }

    @Test
    void everyEntityTypeRendersAndEveryLayerHasItsDefinition() throws IllegalAccessException {
        ServerLevel level = TestGame.server(this.save).overworld();
        // Every public field of ModModelLayers is read as a static ModelLayerLocation and must
        // have a layer definition; the field name labels a failure.
        for (Field field : ModModelLayers.class.getFields()) {
            assertTrue(ClientSetup.layerDefinitions().containsKey((ModelLayerLocation) field.get(null)), field.getName());
        }
        for (var holder : ModEntities.ENTITY_TYPES.getEntries()) {
            // Each registered type is created in the server level, turned into a render state and
            // submitted, while the collector records the render type of each submitted model.
            Entity entity = ((EntityType<?>) holder.get()).create(level, EntitySpawnReason.COMMAND);
            EntityRenderer<Entity, EntityRenderState> renderer = renderer(entity.getType());
            EntityRenderState state = renderer.createRenderState(entity, 0.0F);
            List<RenderType> models = new ArrayList<>();
            renderer.submit(state, new PoseStack(), new SubmitNodeCollector() {
                // Only model submissions are recorded.
                @Override
                public <S> void submitModel(Model<? super S> model, S modelState, PoseStack poseStack, RenderType renderType,
                        int lightCoords, int overlayCoords, int tintColor, Object sprite, int outlineColor, Object crumblingOverlay) {
                    models.add(renderType);
                }
            }, new CameraRenderState());
            // A living entity's renderer submits its model with the texture it picks.
            assertTrue(!(entity instanceof LivingEntity) || !models.isEmpty() && models.get(0).texture() != null, entity.getType().toString());
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void animatedModelsMoveTheirPartsOverTime() {
        ServerLevel level = TestGame.server(this.save).overworld();
        for (EntityType<? extends LivingEntity> type : List.of(ModEntities.INFERNAL_TYRANT.get(), ModEntities.INFERNUM.get())) {
            LivingEntityRenderer renderer = (LivingEntityRenderer) (EntityRenderer) renderer(type);
            // The render state is built from a fresh entity at partial tick 0.
            LivingEntityRenderState state = (LivingEntityRenderState) renderer.createRenderState(type.create(level, EntitySpawnReason.COMMAND), 0.0F);
            EntityModel model = renderer.getModel();
            model.setupAnim(state);
            // Poses are read after one setupAnim, then again after age moves on 5 ticks; at least
            // one part must differ.
            String before = poses(model.root());
            state.ageInTicks += 5.0F;
            model.setupAnim(state);
            assertNotEquals(before, poses(model.root()), type.toString());
        }
    }

    @Test
    void malfuryxsAttackPoseSwingsOverTheSixTicksAfterItHits() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        MalfuryxEntity malfuryx = ModEntities.MALFURYX.get().spawn(level, new BlockPos(0, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
        Zombie zombie = EntityType.ZOMBIE.spawn(level, new BlockPos(1, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
        server.tickServer();
        // The malfuryx is hurt with the zombie as attacker; the test then ticks, up to 40 times,
        // until the zombie takes damage, so the hit has landed before the swing is read.
        malfuryx.hurtServer(level, level.damageSources().mobAttack(zombie), 1.0F);
        for (int i = 0; i < 40 && zombie.getHealth() == zombie.getMaxHealth(); i++) {
            server.tickServer();
        }
        assertTrue(zombie.getHealth() < zombie.getMaxHealth());
        EntityRenderer<Entity, EntityRenderState> renderer = renderer(malfuryx.getType());
        // Read halfway between ticks, the swing of the hit runs up by sixths to its end, then rests.
        for (float twelfths : new float[] {1, 3, 5, 7, 9, 11, 0}) {
            server.tickServer();
            // At partial tick 0.5 the k-th tick after the hit reads (k − 0.5) / 6, so 1/12, 3/12
            // up to 11/12, and the seventh reads 0.
            assertEquals(twelfths / 12.0F, ((MalfuryxRenderState) renderer.createRenderState(malfuryx, 0.5F)).attackTime, 1.0E-6F);
        }
    }

    private static String poses(ModelPart root) {
        // Joins every part's position and rotation into one string, so a change in any part of the
        // tree shows as a different string.
        StringBuilder poses = new StringBuilder();
        root.getAllParts().forEach(part -> poses.append(part.x).append(part.y).append(part.z)
                .append(part.xRot).append(part.yRot).append(part.zRot).append(';'));
        return poses.toString();
    }
}
