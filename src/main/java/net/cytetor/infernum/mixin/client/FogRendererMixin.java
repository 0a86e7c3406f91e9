/*
 * Tints and pulls in the Overworld fog while the client reports an active firestorm. The hook runs
 * after vanilla's setupFog has built its FogData and edits that returned object in place.
 * ClientFirestormState supplies both the on/off gate and the blend intensity. The colour and each
 * fog distance are interpolated from the vanilla value toward a storm target, so an intensity of 0
 * leaves vanilla fog unchanged and 1 fully replaces it.
 */
package net.cytetor.infernum.mixin.client;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.client.firestorm.ClientFirestormState;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FogRenderer.class)
public abstract class FogRendererMixin {

    /**
     * Target fog colour channels in the 0..1 float range used by FogData.color, blended toward as
     * the storm strengthens.
     */
    @Unique private static final float INFERNUM$FOG_RED = 0.30F;
    @Unique private static final float INFERNUM$FOG_GREEN = 0.018F;
    @Unique private static final float INFERNUM$FOG_BLUE = 0.010F;
    /**
     * Injecting at RETURN means vanilla has already filled every FogData field, so these edits
     * override rather than get overwritten.
     */
    @Inject(method = "setupFog", at = @At("RETURN"))
    private void infernum$applyFirestormFog(
            Camera camera,
            int renderDistanceInChunks,
            DeltaTracker deltaTracker,
            float darkenWorldAmount,
            ClientLevel level,
            CallbackInfoReturnable<FogData> callback
    ) {
        // Other dimensions keep their vanilla fog even while a firestorm is active.
        if (!level.dimension().equals(Level.OVERWORLD)) {
            return;
        }

        if (!ClientFirestormState.isVisuallyActive()) {
            return;
        }

        FogData fog = callback.getReturnValue();
        // With no returned FogData or colour vector there is nothing to edit, so the hook bails
        // out instead of throwing.
        if (fog == null || fog.color == null) {
            return;
        }

        // A fixed partial tick of 1.0 is passed instead of a value read from deltaTracker.
        float partialTick = 1.0F;
        float intensity = ClientFirestormState.getIntensity(partialTick);
        // Smoothstep easing of the storm intensity
        float curvedIntensity = intensity * intensity * (3.0F - (2.0F * intensity));

        // This is the same vector as fog.color, not a copy; x, y and z are all read before set()
        // writes them back, so the blends use the untouched values.
        Vector4f originalColour = fog.color;

        float red = Mth.lerp(curvedIntensity, originalColour.x, INFERNUM$FOG_RED);
        float green = Mth.lerp(curvedIntensity, originalColour.y, INFERNUM$FOG_GREEN);
        float blue = Mth.lerp(curvedIntensity, originalColour.z, INFERNUM$FOG_BLUE);

        fog.color.set(red, green, blue, originalColour.w);

        float normalMaximumDistance = renderDistanceInChunks * 16.0F;

        // Example: 12 chunks gives 192 blocks and 0.70 of that is 134.4, so fog ends at 134.4; at
        // 2 chunks, 0.70 of 32 is 22.4, so the 64-block floor applies. The start is then 0.42 of
        // the end, 56.448 in the first case.
        float targetEnd = Math.max(64.0F, normalMaximumDistance * 0.70F);
        float targetStart = targetEnd * 0.42F;

        fog.renderDistanceStart = Mth.lerp(curvedIntensity, fog.renderDistanceStart, targetStart);
        fog.renderDistanceEnd = Mth.lerp(curvedIntensity, fog.renderDistanceEnd, targetEnd);
        // Sky and cloud fog end a little before terrain fog, at 94% and 88% of the target end.
        fog.skyEnd = Mth.lerp(curvedIntensity, fog.skyEnd, targetEnd * 0.94F);
        fog.cloudEnd = Mth.lerp(curvedIntensity, fog.cloudEnd, targetEnd * 0.88F);
    }

}
