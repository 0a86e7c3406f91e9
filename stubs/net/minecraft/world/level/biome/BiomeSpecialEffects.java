// Stand-in for Minecraft's BiomeSpecialEffects: a biome's water, grass and foliage colours; kept as given.
package net.minecraft.world.level.biome;

import java.util.Optional;

public record BiomeSpecialEffects(int waterColor, Optional<Integer> grassColorOverride, Optional<Integer> foliageColorOverride) {

    public static class Builder {
        private int waterColor;
        private Optional<Integer> grassColorOverride = Optional.empty();
        private Optional<Integer> foliageColorOverride = Optional.empty();

        public Builder waterColor(int waterColor) {
            this.waterColor = waterColor;
            return this;
        }

        public Builder grassColorOverride(int grassColor) {
            this.grassColorOverride = Optional.of(grassColor);
            return this;
        }

        public Builder foliageColorOverride(int foliageColor) {
            this.foliageColorOverride = Optional.of(foliageColor);
            return this;
        }

        /**
         * An unset water colour builds as 0 here, while Minecraft's builder throws when the water
         * colour is missing.
         */
        public BiomeSpecialEffects build() {
            return new BiomeSpecialEffects(this.waterColor, this.grassColorOverride, this.foliageColorOverride);
        }
    }
}
