/*
 * Draws the ember boar with vanilla pig models and its own adult and baby textures, choosing the
 * adult or baby model anew for every frame. extractRenderState fills a PigRenderState, including
 * the age flag and a copy of the saddle item. submit then picks the model that matches that flag
 * before the parent renders it, and getTextureLocation picks the matching texture. A saddle
 * equipment layer draws from the saddle stack held in the same state.
 */
package net.cytetor.infernum.client.renderer.ember_boar;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.AdultAndBabyModelPair;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.animal.pig.BabyPigModel;
import net.minecraft.client.model.animal.pig.PigModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.PigRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.cytetor.infernum.entity.custom.ember_boar.EmberBoarEntity;

import org.jspecify.annotations.NonNull;

public final class EmberBoarRenderer extends MobRenderer<EmberBoarEntity, PigRenderState, PigModel> {
    private static final Identifier ADULT_TEXTURE = Identifier.fromNamespaceAndPath("infernum", "textures/entity/ember_boar/ember_boar.png");
    private static final Identifier BABY_TEXTURE = Identifier.fromNamespaceAndPath("infernum", "textures/entity/ember_boar/ember_boar_baby.png");
    private final AdultAndBabyModelPair<PigModel> models;

    public EmberBoarRenderer(EntityRendererProvider.Context context) {
        // The model handed to the parent is only a starting value, because submit replaces
        // this.model before every render; 0.7F is the shadow radius.
        super(context, new PigModel(context.bakeLayer(ModelLayers.PIG)), 0.7F);
        // Holds the adult pig model and the smaller baby pig model, each baked from its own
        // vanilla layer, so submit can switch between them by the state's isBaby flag.
        this.models = new AdultAndBabyModelPair<>(
                new PigModel(context.bakeLayer(ModelLayers.PIG)),
                new BabyPigModel(context.bakeLayer(ModelLayers.PIG_BABY))
        );

        // The saddle layer reads state.saddle, which is set only in extractRenderState, and draws
        // it with a pig model baked from the saddle layer.
        this.addLayer(new SimpleEquipmentLayer<>(this,
                context.getEquipmentRenderer(),
                EquipmentClientInfo.LayerType.PIG_SADDLE,
                state -> state.saddle,
                new PigModel(context.bakeLayer(ModelLayers.PIG_SADDLE)),
                null));
    }

    @Override
    public void submit(PigRenderState pigRenderState, PoseStack matrices, SubmitNodeCollector commandQueue, CameraRenderState camera) {
        // This must run before super.submit, because the parent draws with this.model; without it
        // a baby could be drawn with the model picked for the previous boar.
        this.model = this.models.getModel(pigRenderState.isBaby);
        super.submit(pigRenderState, matrices, commandQueue, camera);
    }

    @Override
    public @NonNull Identifier getTextureLocation(PigRenderState state) {
        return state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;
    }

    @Override
    public @NonNull PigRenderState createRenderState() {
        return new PigRenderState();
    }

    public void extractRenderState(EmberBoarEntity emberBoar, PigRenderState pigRenderState, float partialTicks) {
        super.extractRenderState(emberBoar, pigRenderState, partialTicks);
        // The stack is copied so the render state keeps its own snapshot and does not share the
        // item object held in the entity's saddle slot.
        pigRenderState.saddle = emberBoar.getItemBySlot(EquipmentSlot.SADDLE).copy();
    }
}
