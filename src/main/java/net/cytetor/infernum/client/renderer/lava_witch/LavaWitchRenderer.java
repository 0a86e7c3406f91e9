/*
 * Renders the lava witch with the vanilla witch model and the mod's own texture. createRenderState
 * supplies an empty WitchRenderState, extractRenderState fills it from the entity at the given
 * partial tick, and the model and WitchItemLayer then draw from that state alone.
 */
package net.cytetor.infernum.client.renderer.lava_witch;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.witch.WitchModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.WitchItemLayer;
import net.minecraft.client.renderer.entity.state.HoldingEntityRenderState;
import net.minecraft.client.renderer.entity.state.WitchRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.cytetor.infernum.entity.custom.lava_witch.LavaWitchEntity;

public final class LavaWitchRenderer
        extends MobRenderer<LavaWitchEntity, WitchRenderState, WitchModel> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath(
                    "infernum",
                    "textures/entity/lava_witch/lava_witch.png"
            );

    public LavaWitchRenderer(EntityRendererProvider.Context context) {
        // Reuses the vanilla witch geometry; 0.5F is the shadow radius.
        super(
                context,
                new WitchModel(context.bakeLayer(ModelLayers.WITCH)),
                0.5F
        );
        addLayer(new WitchItemLayer(this));
    }

    @Override
    public WitchRenderState createRenderState() {
        return new WitchRenderState();
    }

    @Override
    public void extractRenderState(LavaWitchEntity entity, WitchRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);

        // Fills the held-item fields through the item model resolver, which WitchItemLayer draws
        // from.
        HoldingEntityRenderState.extractHoldingEntityRenderState(
                entity,
                state,
                this.itemModelResolver
        );

        state.entityId = entity.getId();

        ItemStack mainHand = entity.getMainHandItem();
        // Only the main hand counts: a potion there sets both flags true, any other item sets only
        // isHoldingItem, and an empty hand clears both.
        state.isHoldingItem = !mainHand.isEmpty();
        state.isHoldingPotion = mainHand.is(Items.POTION);
    }
    @Override
    public Identifier getTextureLocation(WitchRenderState state) {
        return TEXTURE;
    }
}
