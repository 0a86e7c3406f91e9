// Stand-in for Minecraft's NoiseSettings: the height range and noise cell sizes of a noise generator; kept as given.
package net.minecraft.world.level.levelgen;

public record NoiseSettings(int minY, int height, int noiseSizeHorizontal, int noiseSizeVertical) {
    /**
     * No check here; Minecraft throws unless minY and height are multiples of 16.
     */
    public static NoiseSettings create(int minY, int height, int noiseSizeHorizontal, int noiseSizeVertical) {
        return new NoiseSettings(minY, height, noiseSizeHorizontal, noiseSizeVertical);
    }
}
