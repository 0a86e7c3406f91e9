// Stand-in for Minecraft's ChickenVariants: the keys of the vanilla chicken variants the mod names.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class ChickenVariants {
    public static final ResourceKey<ChickenVariant> WARM = ResourceKey.create(Registries.CHICKEN_VARIANT, Identifier.withDefaultNamespace("warm"));

    private ChickenVariants() {
    }
}
