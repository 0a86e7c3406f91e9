// Stand-in for Minecraft's Potions: the vanilla potion types the mod uses, as holders with vanilla ids.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Potions {
    public static final Holder<Potion> HARMING = register("harming");

    private Potions() {
    }

    private static Holder<Potion> register(String name) {
        return new Holder.Reference<>(ResourceKey.create(Registries.POTION, Identifier.withDefaultNamespace(name)), new Potion(name));
    }
}
