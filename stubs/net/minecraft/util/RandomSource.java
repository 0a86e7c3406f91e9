// Stand-in for Minecraft's RandomSource: a seedable random backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        // Seeds from the clock alone, while vanilla mixes the time with a changing uniquifier.
        return create(System.nanoTime());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public void setSeed(long newSeed) {
                random.setSeed(newSeed);
            }

            public int nextInt() {
                return random.nextInt();
            }

            public int nextInt(int bound) {
                return random.nextInt(bound);
            }

            public long nextLong() {
                return random.nextLong();
            }

            public boolean nextBoolean() {
                return random.nextBoolean();
            }

            public float nextFloat() {
                return random.nextFloat();
            }

            public double nextDouble() {
                return random.nextDouble();
            }

            public double nextGaussian() {
                return random.nextGaussian();
            }
        };
    }

    void setSeed(long seed);

    int nextInt();

    int nextInt(int bound);

    long nextLong();

    boolean nextBoolean();

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    default int nextIntBetweenInclusive(int min, int max) {
        return this.nextInt(max - min + 1) + min;
    }
}
