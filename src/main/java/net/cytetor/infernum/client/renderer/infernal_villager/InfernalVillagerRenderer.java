/*
 * Renders the infernal villager with the vanilla villager renderer and its layers, changing only
 * the base skin.
 */
package net.cytetor.infernum.client.renderer.infernal_villager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.NonNull;

public final class InfernalVillagerRenderer extends VillagerRenderer {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("infernum",
            "textures/entity/infernal_villager/infernal_villager.png");

    public InfernalVillagerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Returns one texture for every state, so neither age nor profession changes the base skin.
     */
    @Override
    public @NonNull Identifier getTextureLocation(final VillagerRenderState state) {
        return TEXTURE;
    }
}
