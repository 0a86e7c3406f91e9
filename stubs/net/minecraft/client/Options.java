// Stand-in for Minecraft's Options: the client options the mod reads (FOV effect scale, default 1).
package net.minecraft.client;

public class Options {
    private final OptionInstance<Double> fovEffectScale = new OptionInstance<>(1.0D);

    public OptionInstance<Double> fovEffectScale() {
        return fovEffectScale;
    }
}
