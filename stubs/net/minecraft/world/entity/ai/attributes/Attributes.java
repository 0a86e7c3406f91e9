// Stand-in for Minecraft's Attributes: the attribute holders the mod uses, with vanilla's default values.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Attributes {
    public static final Holder<Attribute> ARMOR = register("armor", 0.0);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness", 0.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2.0);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0.0);
    public static final Holder<Attribute> FALL_DAMAGE_MULTIPLIER = register("fall_damage_multiplier", 1.0);
    public static final Holder<Attribute> FLYING_SPEED = register("flying_speed", 0.4);
    public static final Holder<Attribute> FOLLOW_RANGE = register("follow_range", 32.0);
    public static final Holder<Attribute> JUMP_STRENGTH = register("jump_strength", 0.42);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0.0);
    public static final Holder<Attribute> LUCK = register("luck", 0.0);
    public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7);
    public static final Holder<Attribute> SAFE_FALL_DISTANCE = register("safe_fall_distance", 3.0);
    public static final Holder<Attribute> SPAWN_REINFORCEMENTS_CHANCE = register("spawn_reinforcements", 0.0);
    public static final Holder<Attribute> STEP_HEIGHT = register("step_height", 0.6);
    public static final Holder<Attribute> TEMPT_RANGE = register("tempt_range", 10.0);

    private Attributes() {
    }

    private static Holder<Attribute> register(String name, double defaultValue) {
        // In this stub the holder is built directly, not registered, and has no value range;
        // Minecraft registers each attribute in the attribute registry as a ranged attribute that
        // clamps values.
        return new Holder.Reference<>(ResourceKey.create(Registries.ATTRIBUTE, Identifier.withDefaultNamespace(name)),
                new Attribute("attribute.name." + name, defaultValue));
    }
}
