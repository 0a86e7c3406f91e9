// Stand-in for Minecraft's AttributeInstance: one entity's value of an attribute: its base value plus the amounts of
// its (transient) modifiers, kept by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private double baseValue;
    private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Holder<Attribute> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Holder<Attribute> getAttribute() {
        return this.attribute;
    }

    public double getBaseValue() {
        return this.baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getValue() {
        // Only base plus amounts, with no clamping or caching; Minecraft also applies the
        // attribute's range to the result.
        return this.baseValue + this.modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
    }

    public void addOrUpdateTransientModifier(AttributeModifier modifier) {
        this.modifiers.put(modifier.id(), modifier);
    }

    public void removeModifier(Identifier id) {
        this.modifiers.remove(id);
    }
}
