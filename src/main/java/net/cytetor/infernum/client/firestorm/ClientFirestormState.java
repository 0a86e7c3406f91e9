/*
 * Holds the client's firestorm fade as shared static state. setActive stores the server flag.
 * tick, called once per client tick, moves intensity toward 1 while the flag is set and toward 0
 * otherwise, keeping the prior value. getIntensity blends those two values by partial tick so the
 * effect changes smoothly between ticks.
 */
package net.cytetor.infernum.client.firestorm;

import net.minecraft.util.Mth;

public final class ClientFirestormState {

    private static volatile boolean serverActive;

    private static float previousIntensity;
    private static float intensity;

    private static final float FADE_IN_SPEED = 0.01F;
    /**
     * From zero, a full fade-in takes 100 ticks (1 / 0.01), and from one a full fade-out takes 200
     * ticks (1 / 0.005).
     */
    private static final float FADE_OUT_SPEED = 0.005F;

    private ClientFirestormState() {
    }

    public static void setActive(boolean active) {
        serverActive = active;
    }

    public static boolean isServerActive() {
        return serverActive;
    }

    public static boolean isVisuallyActive() {
        // Checking the previous value too keeps the effect reported as active during the tick in
        // which intensity reaches zero, while getIntensity can still return a small nonzero blend.
        return intensity > 0.001F || previousIntensity > 0.001F;
    }

    public static void tick() {
        previousIntensity = intensity;

        float target = serverActive ? 1.0F : 0.0F;
        float speed = serverActive ? FADE_IN_SPEED : FADE_OUT_SPEED;

        intensity = Mth.approach(intensity, target, speed);

        intensity = Mth.clamp(intensity, 0.0F, 1.0F);
    }

    public static float getIntensity(float partialTick) {
        return Mth.clamp(
                Mth.lerp(partialTick, previousIntensity, intensity),
                0.0F,
                1.0F
        );
    }

    public static void reset() {
        serverActive = false;
        previousIntensity = 0.0F;
        intensity = 0.0F;
    }
}
