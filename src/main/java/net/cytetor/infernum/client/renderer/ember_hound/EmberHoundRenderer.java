/*
 * Renders the ember hound as a vanilla wolf with its own adult and baby textures. It adds armor
 * and collar layers on top, and a tint that darkens the model by the state's wet shade.
 */
package net.cytetor.infernum.client.renderer.ember_hound;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.client.renderer.entity.layers.WolfArmorLayer;
import net.minecraft.client.renderer.entity.layers.WolfCollarLayer;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;

import org.jspecify.annotations.NonNull;

public class EmberHoundRenderer extends WolfRenderer {
    private static final Identifier ADULT_TEXTURE = Identifier.fromNamespaceAndPath("infernum", "textures/entity/ember_hound/ember_hound.png");
    private static final Identifier BABY_TEXTURE = Identifier.fromNamespaceAndPath("infernum", "textures/entity/ember_hound/ember_hound_baby.png");

    public EmberHoundRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The armor layer takes the model set and the equipment renderer from the context, so it
        // can bake and draw the wolf armor model.
        this.addLayer(new WolfArmorLayer(this, context.getModelSet(), context.getEquipmentRenderer()));
        this.addLayer(new WolfCollarLayer(this));
    }

    @Override
    public @NonNull Identifier getTextureLocation(WolfRenderState wolfRenderState) {
        return wolfRenderState.isBaby ? BABY_TEXTURE: ADULT_TEXTURE;
    }

    @Override
    protected int getModelTint(WolfRenderState wolfRenderState) {
        float wetShade = wolfRenderState.wetShade;
        // A wetShade of exactly 1.0 returns -1, which is opaque white and leaves the texture
        // colours unchanged; any other value gives an opaque grey, so 0.75 scales each colour
        // channel to three quarters.
        return wetShade == 1.0F ? -1 : ARGB.colorFromFloat(1.0F, wetShade, wetShade, wetShade);
    }

    @Override
    public @NonNull WolfRenderState createRenderState() {
        return new WolfRenderState();
    }

}
