/*
 * Draws fire bees with the vanilla bee renderer and model, but picks one of nine mod textures from
 * the state's baby, angry and nectar flags, plus a royal heir flag that only babies use.
 * createRenderState supplies a FireBeeRenderState so that extractRenderState can add the royal
 * heir flag after the parent fills the bee fields. getTextureLocation then reads only that state,
 * and the eyes layer glows on top.
 */
package net.cytetor.infernum.client.renderer.fire_bee;

import net.minecraft.client.renderer.entity.BeeRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.bee.Bee;
import net.cytetor.infernum.client.renderer.state.FireBeeRenderState;
import net.cytetor.infernum.entity.custom.fire_bee.FireBeeEntity;

import org.jspecify.annotations.NonNull;

public class FireBeeRenderer extends BeeRenderer {
    private static final Identifier PASSIVE = texture("fire_bee.png");
    private static final Identifier ANGRY = texture("fire_bee_angry.png");
    private static final Identifier NECTAR = texture("fire_bee_nectar.png");
    private static final Identifier ANGRY_NECTAR = texture("fire_bee_angry_nectar.png");

    private static final Identifier PASSIVE_BABY = texture("fire_bee_baby.png");
    private static final Identifier ANGRY_BABY = texture("fire_bee_angry_baby.png");
    private static final Identifier NECTAR_BABY = texture("fire_bee_nectar_baby.png");
    private static final Identifier ANGRY_NECTAR_BABY = texture("fire_bee_angry_nectar_baby.png");
    private static final Identifier ROYAL_BABY = texture("royal_fire_bee_baby.png");

    public FireBeeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.addLayer(new FireBeeEyesLayer(this));
    }

    private static Identifier texture(String fileName) {
        return Identifier.fromNamespaceAndPath("infernum", "textures/entity/fire_bee/" + fileName);
    }

    @Override
    public @NonNull FireBeeRenderState createRenderState() {
        return new FireBeeRenderState();
    }

    @Override
    public void extractRenderState(@NonNull Bee bee, @NonNull BeeRenderState beeRenderState, float partialTick) {
        super.extractRenderState(bee, beeRenderState, partialTick);

        // Both type checks are needed because the inherited signature takes any Bee and any
        // BeeRenderState; when either is a plain vanilla type, royalHeir is left untouched.
        if (beeRenderState instanceof FireBeeRenderState fireBeeRenderState && bee instanceof FireBeeEntity fireBeeEntity) {
            fireBeeRenderState.royalHeir = fireBeeEntity.isRoyalHeir();
        }
    }

    @Override
    public @NonNull Identifier getTextureLocation(BeeRenderState beeRenderState) {
        // The royal heir texture wins over anger and nectar, but only for babies; an adult royal
        // heir falls through to the normal adult textures, so a baby heir that is angry with
        // nectar gets ROYAL_BABY.
        if (beeRenderState.isBaby && beeRenderState instanceof FireBeeRenderState fireBeeRenderState && fireBeeRenderState.royalHeir) return ROYAL_BABY;

        if (beeRenderState.isBaby) {
            // Anger picks the angry pair first, then nectar picks within that pair, so an angry
            // baby without nectar gets ANGRY_BABY.
            if (beeRenderState.isAngry) return beeRenderState.hasNectar ? ANGRY_NECTAR_BABY : ANGRY_BABY;
            return beeRenderState.hasNectar ? NECTAR_BABY : PASSIVE_BABY;
        }

        // The adult textures use the same order, so an adult with nectar that is not angry gets
        // NECTAR.
        if (beeRenderState.isAngry) return beeRenderState.hasNectar ? ANGRY_NECTAR : ANGRY;
        return beeRenderState.hasNectar ? NECTAR : PASSIVE;
    }
}
