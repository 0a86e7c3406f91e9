// Stand-in for Minecraft's EnvironmentAttributes: the environment settings a biome sets.
package net.minecraft.world.attribute;

import java.util.List;
import net.minecraft.resources.Identifier;

public final class EnvironmentAttributes {
    public static final EnvironmentAttribute<Integer> SKY_COLOR = create("visual/sky_color");
    public static final EnvironmentAttribute<Integer> FOG_COLOR = create("visual/fog_color");
    public static final EnvironmentAttribute<Integer> WATER_FOG_COLOR = create("visual/water_fog_color");
    public static final EnvironmentAttribute<List<AmbientParticle>> AMBIENT_PARTICLES = create("visual/ambient_particles");
    public static final EnvironmentAttribute<AmbientSounds> AMBIENT_SOUNDS = create("audio/ambient_sounds");
    public static final EnvironmentAttribute<BackgroundMusic> BACKGROUND_MUSIC = create("audio/background_music");

    private EnvironmentAttributes() {
    }

    private static <V> EnvironmentAttribute<V> create(String path) {
        return new EnvironmentAttribute<>(Identifier.withDefaultNamespace(path));
    }
}
