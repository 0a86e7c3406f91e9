/*
 * Draws the obsidian ghast with the vanilla ghast renderer and model. It chooses between two
 * infernum textures by the charging flag in the ghast render state, which marks when the ghast is
 * about to shoot.
 */
package net.cytetor.infernum.client.renderer.obsidian_ghast;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.GhastRenderer;
import net.minecraft.client.renderer.entity.state.GhastRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public class ObsidianGhastRenderer extends GhastRenderer {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/obsidian_ghast/obsidian_ghast.png");

    private static final Identifier SHOOTING_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/obsidian_ghast/obsidian_ghast_shooting.png");

    public ObsidianGhastRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NonNull Identifier getTextureLocation(GhastRenderState state) {
        // isCharging true picks the shooting texture and false the plain one; nothing else in the
        // state affects the choice.
        return state.isCharging ? SHOOTING_TEXTURE : TEXTURE;
    }
}
