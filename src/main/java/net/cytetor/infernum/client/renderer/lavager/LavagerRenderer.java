/*
 * Renders the lavager as an illager using the pillager's geometry, one fixed texture and a
 * held-item layer; it keeps no fields beyond what IllagerRenderer extracts into a plain
 * IllagerRenderState.
 */
package net.cytetor.infernum.client.renderer.lavager;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.illager.IllagerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.IllagerRenderState;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.entity.custom.lavager.LavagerEntity;

import org.jspecify.annotations.NonNull;

public class LavagerRenderer extends IllagerRenderer<LavagerEntity, IllagerRenderState> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/lavager/lavager.png");

    /**
     * The 0.5f passed to super is the shadow radius.
     */
    public LavagerRenderer(EntityRendererProvider.Context context) {
        // Uses the pillager model layer
        super(context, new IllagerModel(context.bakeLayer(ModelLayers.PILLAGER)), 0.5f);

        // Renders the held item
        this.addLayer(new ItemInHandLayer(this));
    }

    @Override
    public @NonNull Identifier getTextureLocation(@NonNull IllagerRenderState state) {
        // Same texture for every state, whatever pose or flags the lavager has.
        return TEXTURE;
    }

    @Override
    public @NonNull IllagerRenderState createRenderState() {
        // A fresh state object whose fields the superclass fills before each draw.
        return new IllagerRenderState();
    }
}
