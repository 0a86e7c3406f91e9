// Stand-in for Minecraft's ArmedModel: marks a model that can show held items; hands are not posed here.
package net.minecraft.client.model;

/**
 * Minecraft's declares a hand translation; this stub declares nothing.
 */
public interface ArmedModel {
}
