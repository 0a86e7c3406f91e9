/*
 * Recolours the Overworld sky disc toward a deep red while the client reports an active firestorm.
 * The hook rewrites the packed ARGB colour argument before vanilla's renderSkyDisc uses it. It
 * eases the storm intensity the same way as the fog, then blends each 8-bit channel separately. An
 * intensity of 0 returns the original colour's channels, apart from a fully transparent alpha,
 * which is read as opaque.
 */
package net.cytetor.infernum.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.client.firestorm.ClientFirestormState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(SkyRenderer.class)
public abstract class SkyRendererMixin {
    /**
     * Packed ARGB target colour with alpha in the top byte, matching the layout unpacked in
     * infernum$blendArgb.
     */
    @Unique private static final int INFERNUM$FIRESTORM_SKY = 0xFF8A1208;
    /**
     * Runs at the head of renderSkyDisc and replaces its first int argument, so vanilla draws with
     * whatever colour this returns.
     */
    @ModifyVariable(method = "renderSkyDisc(I)V", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private int infernum$applyFirestormSky(int originalColour) {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = minecraft.level;

        // With no client level loaded there is no dimension to check, so the colour passes through
        // untouched.
        if (level == null) {
            return originalColour;
        }

        if (!level.dimension().equals(Level.OVERWORLD)) {
            return originalColour;
        }

        if (!ClientFirestormState.isVisuallyActive()) {
            return originalColour;
        }

        // A fixed partial tick of 1.0 is passed, as in the fog hook.
        float partialTick = 1.0F;
        float intensity = ClientFirestormState.getIntensity(partialTick);
        // Smoothstep easing of the storm intensity
        float curvedIntensity = intensity * intensity * (3.0F - (2.0F * intensity));

        return infernum$blendArgb(originalColour, INFERNUM$FIRESTORM_SKY, curvedIntensity);
    }

    @Unique
    private static int infernum$blendArgb(int original, int target, float intensity) {
        intensity = Mth.clamp(intensity, 0.0F, 1.0F);

        int originalAlpha = (original >>> 24) & 0xFF;
        // An original alpha of 0 is treated as opaque, so the blend starts from full alpha instead
        // of fading in from transparent.
        if (originalAlpha == 0) {
            originalAlpha = 0xFF;
        }

        int originalRed = (original >>> 16) & 0xFF;
        int originalGreen = (original >>> 8) & 0xFF;
        int originalBlue = original & 0xFF;

        int targetAlpha = (target >>> 24) & 0xFF;
        int targetRed = (target >>> 16) & 0xFF;
        int targetGreen = (target >>> 8) & 0xFF;
        int targetBlue = target & 0xFF;

        int alpha = infernum$lerpChannel(originalAlpha, targetAlpha, intensity);
        int red = infernum$lerpChannel(originalRed, targetRed, intensity);
        int green = infernum$lerpChannel(originalGreen, targetGreen, intensity);
        int blue = infernum$lerpChannel(originalBlue, targetBlue, intensity);

        // Each channel is already clamped to 0..255, so shifting them back into place cannot spill
        // into a neighbouring byte.
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    @Unique
    private static int infernum$lerpChannel(int original, int target, float intensity) {
        // Rounds before clamping; for example, halfway from 0 to 255 is 127.5, which rounds to
        // 128.
        return Mth.clamp(Math.round(Mth.lerp(intensity, original, target)), 0, 255);
    }
}
