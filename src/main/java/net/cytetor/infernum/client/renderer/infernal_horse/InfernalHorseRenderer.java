/*
 * Draws the infernal horse with the vanilla zombie horse adult and baby models and picks one of
 * two mod textures from the state's baby flag. The constructor bakes those models and then adds
 * two equipment layers. One draws body armor on a horse model baked from the undead horse armor
 * layer, and the other draws the saddle. Each layer reads its item stack from the extracted
 * EquineRenderState through a lambda. A plain EquineRenderState is used, so every field these
 * layers and the texture choice read comes from the base horse renderer's extraction.
 */
package net.cytetor.infernum.client.renderer.infernal_horse;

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
import net.cytetor.infernum.entity.custom.infernal_horse.InfernalHorseEntity;

/**
 * Client renderer for {@link InfernalHorseEntity}.
 *
 * <p>Uses the zombie horse models and separate adult and baby textures, plus body armor and
 * saddle equipment layers.</p>
 */
public final class InfernalHorseRenderer extends AbstractHorseRenderer<InfernalHorseEntity, EquineRenderState, AbstractEquineModel<EquineRenderState>> {

    private static final Identifier ADULT_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/infernal_horse/infernal_horse.png"
    );

    private static final Identifier BABY_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/infernal_horse/infernal_horse_baby.png"
    );

    /**
     * Creates the models and worn-equipment layers.
     *
     * @param context renderer provider context
     */
    public InfernalHorseRenderer(final EntityRendererProvider.Context context) {
        // The adult and baby models are passed separately so the base renderer can switch between
        // them by age, while the texture below switches on the same baby flag.
        super(
                context,
                new HorseModel(context.bakeLayer(ModelLayers.ZOMBIE_HORSE)),
                new BabyHorseModel(context.bakeLayer(ModelLayers.ZOMBIE_HORSE_BABY))
        );


        // The armor layer draws with its own HorseModel instance baked from the undead horse armor
        // layer. The lambda takes the armor stack from the state.
        this.addLayer(
                new SimpleEquipmentLayer<>(
                        this,
                        context.getEquipmentRenderer(),
                        EquipmentClientInfo.LayerType.HORSE_BODY,
                        state -> state.bodyArmorItem,
                        new HorseModel(
                                context.bakeLayer(ModelLayers.UNDEAD_HORSE_ARMOR)
                        ),
                        null
                )
        );

        // The saddle layer pairs the zombie horse saddle layer type with a saddle model baked from
        // the matching zombie horse saddle layer. Its lambda takes the saddle stack from the
        // state.
        this.addLayer(
                new SimpleEquipmentLayer<>(
                        this,
                        context.getEquipmentRenderer(),
                        EquipmentClientInfo.LayerType.ZOMBIE_HORSE_SADDLE,
                        state -> state.saddle,
                        new EquineSaddleModel(
                                context.bakeLayer(ModelLayers.ZOMBIE_HORSE_SADDLE)
                        ),
                        null
                )
        );
    }

    /**
     * Returns the body texture used for the extracted render state.
     */
    @Override
    public Identifier getTextureLocation(final EquineRenderState state) {
        // Baby horses get the baby texture and all others the adult one, so the texture always
        // follows the same flag that picks the model.
        return state.isBaby ? BABY_TEXTURE : ADULT_TEXTURE;
    }

    /**
     * Creates a new render state instance for this renderer.
     */
    @Override
    public EquineRenderState createRenderState() {
        return new EquineRenderState();
    }
}
