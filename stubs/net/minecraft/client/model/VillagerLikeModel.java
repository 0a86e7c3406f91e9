// Stand-in for Minecraft's VillagerLikeModel: marks a villager-shaped model (profession and crossed-arm item layers).
package net.minecraft.client.model;

/**
 * Minecraft's declares hat and arm methods; this stub declares none.
 */
public interface VillagerLikeModel {
}
