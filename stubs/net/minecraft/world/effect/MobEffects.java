// Stand-in for Minecraft's MobEffects: the effect holders the mod uses.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class MobEffects {
    public static final Holder<MobEffect> SPEED = register("speed", MobEffectCategory.BENEFICIAL, 0x33EBFF);
    public static final Holder<MobEffect> SLOWNESS = register("slowness", MobEffectCategory.HARMFUL, 0x8BAFE0);
    public static final Holder<MobEffect> HASTE = register("haste", MobEffectCategory.BENEFICIAL, 0xD9C043);
    public static final Holder<MobEffect> STRENGTH = register("strength", MobEffectCategory.BENEFICIAL, 0xFFC700);
    public static final Holder<MobEffect> RESISTANCE = register("resistance", MobEffectCategory.BENEFICIAL, 0x9146F0);
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", MobEffectCategory.BENEFICIAL, 0xFF9900);
    public static final Holder<MobEffect> BLINDNESS = register("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);
    public static final Holder<MobEffect> WEAKNESS = register("weakness", MobEffectCategory.HARMFUL, 0x484D48);
    public static final Holder<MobEffect> WITHER = register("wither", MobEffectCategory.HARMFUL, 0x736156);
    public static final Holder<MobEffect> ABSORPTION = register("absorption", MobEffectCategory.BENEFICIAL, 0x2552A5);
    public static final Holder<MobEffect> DOLPHINS_GRACE = register("dolphins_grace", MobEffectCategory.BENEFICIAL, 0x88A3BE);

    private MobEffects() {
    }

    private static Holder<MobEffect> register(String name, MobEffectCategory category, int color) {
        // Builds a bare holder that no registry holds, where Minecraft registers each effect in
        // the built-in mob effect registry.
        return new Holder.Reference<>(ResourceKey.create(Registries.MOB_EFFECT, Identifier.withDefaultNamespace(name)),
                new MobEffect(category, color));
    }
}
