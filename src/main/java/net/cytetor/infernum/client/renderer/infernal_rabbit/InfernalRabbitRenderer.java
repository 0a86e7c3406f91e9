/*
 * Draws infernal rabbits on the rabbit adult and baby models. On each frame, extractRenderState
 * copies the entity's animation states, variant and dreadhare flag into an
 * InfernalRabbitRenderState. getTextureLocation then reads only that state to pick a texture: the
 * dreadhare flag first, then a per-variant map chosen by the baby flag.
 */
package net.cytetor.infernum.client.renderer.infernal_rabbit;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.client.model.animal.rabbit.AdultRabbitModel;
import net.minecraft.client.model.animal.rabbit.BabyRabbitModel;
import net.minecraft.client.model.animal.rabbit.RabbitModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.cytetor.infernum.client.renderer.state.InfernalRabbitRenderState;
import net.cytetor.infernum.entity.custom.infernal_rabbit.InfernalRabbitEntity;
import net.cytetor.infernum.entity.custom.infernal_rabbit.InfernalRabbitVariant;

import org.jspecify.annotations.NonNull;

public final class InfernalRabbitRenderer extends AgeableMobRenderer<InfernalRabbitEntity, InfernalRabbitRenderState, RabbitModel> {
    /**
     * Map.of throws on a repeated key, so each variant appears at most once, and the EnumMap copy
     * keys the lookups by the enum.
     */
    private static final Map<InfernalRabbitVariant, Identifier> ADULT_TEXTURES = Maps.newEnumMap(Map.of(
            InfernalRabbitVariant.CINDER, texture("cinder"),
            InfernalRabbitVariant.ASHEN, texture("ashen"),
            InfernalRabbitVariant.OBSIDIAN, texture("obsidian"),
            InfernalRabbitVariant.MAGMA_SPLOTCHED, texture("magma_splotched"),
            InfernalRabbitVariant.EMBER, texture("ember"),
            InfernalRabbitVariant.SMOLDER, texture("smolder"),
            InfernalRabbitVariant.SCORCHED, texture("scorched")
    ));
    /**
     * Holds the same seven variants as ADULT_TEXTURES, each pointing at its name with a _baby
     * suffix; for example, EMBER maps to textures/entity/infernal_rabbit/ember_baby.png.
     */
    private static final Map<InfernalRabbitVariant, Identifier> BABY_TEXTURES = Maps.newEnumMap(Map.of(
            InfernalRabbitVariant.CINDER, babyTexture("cinder"),
            InfernalRabbitVariant.ASHEN, babyTexture("ashen"),
            InfernalRabbitVariant.OBSIDIAN, babyTexture("obsidian"),
            InfernalRabbitVariant.MAGMA_SPLOTCHED, babyTexture("magma_splotched"),
            InfernalRabbitVariant.EMBER, babyTexture("ember"),
            InfernalRabbitVariant.SMOLDER, babyTexture("smolder"),
            InfernalRabbitVariant.SCORCHED, babyTexture("scorched")
    ));
    private static final Identifier DREADHARE_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_rabbit/dreadhare.png");
    private static final Identifier DREADHARE_BABY_TEXTURE =
            Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_rabbit/dreadhare_baby.png");

    /**
     * The 0.3F is the shadow radius passed to AgeableMobRenderer, which switches between the two
     * baked models by age.
     */
    public InfernalRabbitRenderer(final EntityRendererProvider.Context context) {
        super(context, new AdultRabbitModel(context.bakeLayer(ModelLayers.RABBIT)),
                new BabyRabbitModel(context.bakeLayer(ModelLayers.RABBIT_BABY)), 0.3F);
    }

    private static Identifier texture(final String name) {
        return Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_rabbit/" + name + ".png");
    }

    private static Identifier babyTexture(final String name) {
        return Identifier.fromNamespaceAndPath("infernum", "textures/entity/infernal_rabbit/" + name + "_baby.png");
    }

    @Override
    public @NonNull Identifier getTextureLocation(final InfernalRabbitRenderState state) {
        // The dreadhare check comes first, so a dreadhare ignores its infernal variant entirely
        // and only its age still matters.
        if (state.dreadhare) return state.isBaby ? DREADHARE_BABY_TEXTURE : DREADHARE_TEXTURE;
        final Map<InfernalRabbitVariant, Identifier> textures = state.isBaby ? BABY_TEXTURES : ADULT_TEXTURES;
        // A variant with no map entry falls back to the cinder texture of the matching age, built
        // anew on each call.
        return textures.getOrDefault(state.infernalVariant,
                state.isBaby ? babyTexture("cinder") : texture("cinder"));
    }

    @Override
    public @NonNull InfernalRabbitRenderState createRenderState() {
        return new InfernalRabbitRenderState();
    }

    @Override
    public void extractRenderState(final InfernalRabbitEntity entity, final InfernalRabbitRenderState state, final float partialTicks) {
        // The base call fills the shared living-entity fields such as isBaby before the rabbit
        // fields below are set, so getTextureLocation sees a current age flag.
        super.extractRenderState(entity, state, partialTicks);
        state.jumpCompletion = entity.getJumpCompletion(partialTicks);
        // isToast is forced false on every frame rather than read from the entity.
        state.isToast = false;
        state.variant = entity.getVariant();
        // The animation states are copied, not shared, so the renderer works from a snapshot taken
        // at extraction time.
        state.hopAnimationState.copyFrom(entity.hopAnimationState);
        state.idleHeadTiltAnimationState.copyFrom(entity.idleHeadTiltAnimationState);
        state.infernalVariant = entity.getInfernalVariant();
        state.dreadhare = entity.isDreadhare();
    }
}
