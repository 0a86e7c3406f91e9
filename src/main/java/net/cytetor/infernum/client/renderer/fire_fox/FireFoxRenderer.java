/*
 * Renders the fire fox with the vanilla fox model and animations, swapping only the texture. The
 * entity's fire variant is copied into a custom render state during extraction. The texture lookup
 * then reads that state together with the vanilla baby and sleeping flags, so extraction must run
 * before the texture for a frame is chosen.
 */
package net.cytetor.infernum.client.renderer.fire_fox;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.FoxRenderer;
import net.minecraft.client.renderer.entity.state.FoxRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.fox.Fox;
import net.cytetor.infernum.client.renderer.state.FireFoxRenderState;
import net.cytetor.infernum.entity.custom.fire_fox.FireFoxEntity;

/**
 * Fire Fox renderer built on the vanilla fox renderer.
 * Carries the fire variant into the render state and picks the texture by variant, age and sleep state.
 */
public class FireFoxRenderer extends FoxRenderer {

    /**
     * Eight textures cover every mix of the two variants, adult or baby, and awake or asleep. All
     * of them live in the same folder through texture().
     */
    private static final Identifier FIRE_ADULT =
            texture("fire_fox.png");

    private static final Identifier FIRE_SLEEPING =
            texture("fire_fox_sleep.png");

    private static final Identifier FIRE_BABY =
            texture("fire_fox_baby.png");

    private static final Identifier FIRE_SLEEPING_BABY =
            texture("fire_fox_sleep_baby.png");

    private static final Identifier WHITE_ADULT =
            texture("white_flame_fox.png");

    private static final Identifier WHITE_SLEEPING =
            texture("white_flame_fox_sleep.png");

    private static final Identifier WHITE_BABY =
            texture("white_flame_fox_baby.png");

    private static final Identifier WHITE_SLEEPING_BABY =
            texture("white_flame_fox_sleep_baby.png");

    public FireFoxRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    // Builds an identifier inside the fire fox texture folder.
    private static Identifier texture(String fileName) {
        return Identifier.fromNamespaceAndPath(
                "infernum",
                "textures/entity/fire_fox/" + fileName
        );
    }

    @Override
    public FireFoxRenderState createRenderState() {
        // Returning the subclass is what lets the instanceof checks in extractRenderState and
        // getTextureLocation succeed. A plain FoxRenderState would always fall back to the fire
        // textures.
        return new FireFoxRenderState();
    }

    @Override
    public void extractRenderState(Fox entity, FoxRenderState state, float partialTick) {
        // The vanilla pass fills isBaby and isSleeping, which the texture choice relies on.
        super.extractRenderState(entity, state, partialTick);

        // When either the state or the entity is not the fire type, fireVariant is left untouched.
        if (state instanceof FireFoxRenderState fireState
                && entity instanceof FireFoxEntity fireFox) {

            fireState.fireVariant = fireFox.getFireVariant();
        }
    }

    @Override
    public Identifier getTextureLocation(FoxRenderState state) {
        FireFoxEntity.FireVariant variant =
                state instanceof FireFoxRenderState fireState
                        ? fireState.fireVariant
                        : FireFoxEntity.FireVariant.FIRE;

        // Any value other than WHITE_FLAME, null included, gives the fire textures.
        boolean white =
                variant == FireFoxEntity.FireVariant.WHITE_FLAME;

        // Age is tested before sleep, so a sleeping white baby returns WHITE_SLEEPING_BABY, not
        // WHITE_SLEEPING.
        if (state.isBaby) {
            if (state.isSleeping)
                return white ? WHITE_SLEEPING_BABY : FIRE_SLEEPING_BABY;

            return white ? WHITE_BABY : FIRE_BABY;
        }

        if (state.isSleeping)
            return white ? WHITE_SLEEPING : FIRE_SLEEPING;

        return white ? WHITE_ADULT : FIRE_ADULT;
    }
}
