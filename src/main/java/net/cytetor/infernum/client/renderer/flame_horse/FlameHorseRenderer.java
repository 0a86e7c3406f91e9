/*
 * Draws the flame horse with the vanilla horse and baby horse models, adding body armor and saddle
 * equipment layers on top. The constructor builds both models and both layers once from baked
 * model layers. Each frame the base horse renderer fills an EquineRenderState, and the texture is
 * then picked only by whether the horse is a baby.
 */
package net.cytetor.infernum.client.renderer.flame_horse;

import net.minecraft.client.model.animal.equine.AbstractEquineModel;
import net.minecraft.client.model.animal.equine.BabyHorseModel;
import net.minecraft.client.model.animal.equine.EquineSaddleModel;
import net.minecraft.client.model.animal.equine.HorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractHorseRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.flame_horse.FlameHorseEntity;

import org.jspecify.annotations.NonNull;

public final class FlameHorseRenderer
        extends AbstractHorseRenderer<FlameHorseEntity, EquineRenderState, AbstractEquineModel<EquineRenderState>> {

    private static final Identifier ADULT_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/flame_horse/flame_horse.png");

    private static final Identifier BABY_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/flame_horse/flame_horse_baby.png");

    public FlameHorseRenderer(EntityRendererProvider.Context context) {
        // The first model is used for adults and the second for babies, matching the two textures
        // above.
        super(
                context,
                new HorseModel(context.bakeLayer(ModelLayers.HORSE)),
                new BabyHorseModel(context.bakeLayer(ModelLayers.HORSE_BABY))
        );

        // Armor comes from the state's bodyArmorItem and is drawn with its own baked armor model
        // rather than the body model.
        this.addLayer(new SimpleEquipmentLayer<>(
                this,
                context.getEquipmentRenderer(),
                EquipmentClientInfo.LayerType.HORSE_BODY,
                state -> state.bodyArmorItem,
                new HorseModel(context.bakeLayer(ModelLayers.HORSE_ARMOR)),
                null
        ));

        // The saddle layer works the same way, reading state.saddle and using the equine saddle
        // model.
        this.addLayer(new SimpleEquipmentLayer<>(
                this,
                context.getEquipmentRenderer(),
                EquipmentClientInfo.LayerType.HORSE_SADDLE,
                state -> state.saddle,
                new EquineSaddleModel(context.bakeLayer(ModelLayers.HORSE_SADDLE)),
                null
        ));
    }

    @Override
    public @NonNull Identifier getTextureLocation(EquineRenderState state) {
        // A baby horse gets the baby texture; every other state gets the adult one.
        return state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;
    }

    @Override
    public @NonNull EquineRenderState createRenderState() {
        return new EquineRenderState();
    }
}
