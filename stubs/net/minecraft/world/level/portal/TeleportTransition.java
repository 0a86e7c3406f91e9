// Stand-in for Minecraft's TeleportTransition: where Entity.teleport puts an entity (level, position, motion, rotation).
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * Minecraft's record also carries relative flags and a post-teleport callback; this one does not.
 */
public record TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot) {
}
