/*
 * Renders the ashbone horse with the vanilla skeleton horse adult and baby models, two equipment
 * layers for body armor and saddle, and its own textures. Both layers read their item from the
 * equine render state. createRenderState supplies that state as a plain EquineRenderState, so no
 * extra fields are needed. The texture is chosen from the same baby flag the model pair is keyed
 * on.
 */
package net.cytetor.infernum.client.renderer.ashbone_horse;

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
import net.cytetor.infernum.entity.custom.ashbone_horse.AshboneHorseEntity;

import org.jspecify.annotations.NonNull;

public final class AshboneHorseRenderer extends AbstractHorseRenderer<AshboneHorseEntity, EquineRenderState, AbstractEquineModel<EquineRenderState>> {
    private static final Identifier ADULT_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum", "textures/entity/ashbone_horse/ashbone_horse.png");
    private static final Identifier BABY_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum", "textures/entity/ashbone_horse/ashbone_horse_baby.png");

    public AshboneHorseRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new HorseModel(context.bakeLayer(ModelLayers.SKELETON_HORSE)),
                new BabyHorseModel(context.bakeLayer(ModelLayers.SKELETON_HORSE_BABY))
        );
        // This is the body armor layer. It draws the state's bodyArmorItem with the undead horse
        // armor model, which is baked separately from the body model and keeps its own geometry.
        this.addLayer(
                new SimpleEquipmentLayer<>(
                        this,
                        context.getEquipmentRenderer(),
                        EquipmentClientInfo.LayerType.HORSE_BODY,
                        state -> state.bodyArmorItem,
                        new HorseModel(context.bakeLayer(ModelLayers.UNDEAD_HORSE_ARMOR)),
                        null
                )
        );
        // This is the saddle layer. It uses the skeleton horse saddle layer type and model and is
        // fed from the state's saddle item.
        this.addLayer(
                new SimpleEquipmentLayer<>(
                        this,
                        context.getEquipmentRenderer(),
                        EquipmentClientInfo.LayerType.SKELETON_HORSE_SADDLE,
                        state -> state.saddle,
                        new EquineSaddleModel(context.bakeLayer(ModelLayers.SKELETON_HORSE_SADDLE)),
                        null
                )
        );
    }

    @Override
    public @NonNull Identifier getTextureLocation(EquineRenderState state) {
        // A baby state gets the baby texture, and every other state gets the adult texture.
        return state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;
    }

    @Override
    public @NonNull EquineRenderState createRenderState() {
        return new EquineRenderState();
    }
}
