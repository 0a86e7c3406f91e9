/*
 * Supplies the mod's texture for the charged-creeper energy swirl, keeping all drawing logic of
 * the vanilla CreeperPowerLayer and changing only the image it reads.
 */
package net.cytetor.infernum.client.renderer.magma_creeper;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.monster.creeper.CreeperModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CreeperPowerLayer;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public final class MagmaCreeperPowerLayer extends CreeperPowerLayer {

    private static final Identifier POWER_TEXTURE =
            Identifier.fromNamespaceAndPath(
                    "infernum",
                    "textures/entity/magma_creeper/magma_creeper_armor.png"
            );

    public MagmaCreeperPowerLayer(
            RenderLayerParent<CreeperRenderState, CreeperModel> renderer,
            EntityModelSet modelSet
    ) {
        // The parent bakes its own armor model from modelSet.
        super(renderer, modelSet);
    }

    /**
     * Returned on each call as the swirl texture; this is the only behaviour that differs from the
     * parent.
     */
    protected @NonNull Identifier getTextureLocation() {
        return POWER_TEXTURE;
    }
}
