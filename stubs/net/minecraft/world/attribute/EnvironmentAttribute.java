// Stand-in for Minecraft's EnvironmentAttribute: a named kind of environment setting with values of type V.
package net.minecraft.world.attribute;

import net.minecraft.resources.Identifier;

public record EnvironmentAttribute<V>(Identifier id) {
}
