/*
 * Renders the infernal vex as a vanilla vex with a held-item layer and full block light, swapping
 * its texture while it is charging.
 */
package net.cytetor.infernum.client.renderer.infernal_vex;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VexRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.VexRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.Vex;

import org.jspecify.annotations.NonNull;

public class InfernalVexRenderer extends VexRenderer {

    private static final Identifier NORMAL_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_vex/infernal_vex.png");
    private static final Identifier CHARGING_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_vex/infernal_vex_charging.png");

    public InfernalVexRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.addLayer(new ItemInHandLayer<>(this));
    }

    /**
     * Returns 15 for every position, so block light never darkens the vex.
     */
    @Override
    protected int getBlockLightLevel(Vex entity, BlockPos blockPos) {
        return 15;
    }

    @Override
    public @NonNull Identifier getTextureLocation(VexRenderState state) {
            // isCharging, filled by the base vex extraction, selects the charging texture;
            // otherwise the normal one is used.
            return state.isCharging ? CHARGING_TEXTURE : NORMAL_TEXTURE;
        }
    /**
     * Returns a fresh plain VexRenderState, since the texture choice reads only isCharging and
     * needs no extra fields.
     */
    @Override
    public @NonNull VexRenderState createRenderState() {
        return new VexRenderState();
    }
}
