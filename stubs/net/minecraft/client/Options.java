// Stand-in for Minecraft's Options: the client options the mod reads (FOV effect scale, default 1) and the attack key.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyAttack = new KeyMapping("key.attack");
    private final OptionInstance<Double> fovEffectScale = new OptionInstance<>(1.0D);

    public OptionInstance<Double> fovEffectScale() {
        return fovEffectScale;
    }
}
