/*
 * Renders the knight as a humanoid mob with a mod model, a 0.55 shadow radius and a held-item
 * layer. On each extraction it fills the base mob fields first and then the humanoid pose and held
 * items. After that it copies the knight's variant and its shielding, archer-aiming and dominion
 * marching flags onto the state, plus a time value with the partial tick added. The model reads
 * these from the state, and the variant alone picks one of three textures.
 */
package net.cytetor.infernum.client.renderer.infernal_knight;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.ModModelLayers;
import net.cytetor.infernum.client.model.infernal_knight.InfernalKnightModel;
import net.cytetor.infernum.client.renderer.state.InfernalKnightRenderState;
import net.cytetor.infernum.entity.custom.infernal_knight.InfernalKnightEntity;

import org.jspecify.annotations.NonNull;

/**
 * Renderer for {@link InfernalKnightEntity}.
 *
 * <ul>
 *     <li>extends {@link MobRenderer}</li>
 *     <li>extracts the humanoid pose and custom render flags in {@code extractRenderState(...)}</li>
 *     <li>uses {@link ItemInHandLayer} to render held items</li>
 * </ul>
 *
 * <p>Texture selection follows the variant enum.</p>
 */
public class InfernalKnightRenderer extends MobRenderer<InfernalKnightEntity, InfernalKnightRenderState, InfernalKnightModel> {
    private static final Identifier MELEE_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/infernal_knight/infernal_knight.png");
    private static final Identifier ARCHER_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/infernal_knight/infernal_knight_archer.png");
    private static final Identifier CAPTAIN_TEXTURE = Identifier.fromNamespaceAndPath(
            "infernum",
            "textures/entity/infernal_knight/infernal_knight_captain.png");

    public InfernalKnightRenderer(final EntityRendererProvider.Context context) {
        super(context,
                new InfernalKnightModel(context.bakeLayer(ModModelLayers.INFERNAL_KNIGHT)),
                0.55F
        );

        // This layer draws the held stacks that the humanoid extraction below writes into the
        // state.
        this.addLayer(new ItemInHandLayer<>(this));
    }

    @Override
    public @NonNull InfernalKnightRenderState createRenderState() {
        return new InfernalKnightRenderState();
    }

    @Override
    public void extractRenderState(@NonNull final InfernalKnightEntity entity,
    @NonNull final InfernalKnightRenderState state, final float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // MobRenderer's extraction is followed by this humanoid helper, which fills the arm pose
        // and held-item fields that the model and ItemInHandLayer read, using this renderer's item
        // model resolver.
        HumanoidMobRenderer.extractHumanoidRenderState(entity, state, partialTick, this.itemModelResolver);

        state.variant = entity.getVariant();
        state.shielding = entity.isShielding();
        // The aiming pose shows only for archers that are currently aggressive (synced to the client).
        state.archerAiming = entity.isArcher() && entity.isAggressive();
        state.dominionMarching = entity.isDominionMarching();
        state.dominionAtPost = entity.isDominionAtPost();

        // Adding the partial tick to the game time gives a value that advances smoothly between
        // ticks; for example, game time 1200 at partial tick 0.25 stores 1200.25.
        state.dominionMarchTime = entity.level().getGameTime() + partialTick;
    }

    @Override
    public @NonNull Identifier getTextureLocation(final InfernalKnightRenderState state) {
        // The switch expression has no default, so it must name every variant; a new variant will
        // not compile until a texture is added here.
        return switch (state.variant) {
            case MELEE -> MELEE_TEXTURE;
            case ARCHER -> ARCHER_TEXTURE;
            case CAPTAIN -> CAPTAIN_TEXTURE;
        };
    }
}
