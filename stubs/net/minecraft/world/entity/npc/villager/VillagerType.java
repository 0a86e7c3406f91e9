// Stand-in for Minecraft's VillagerType: a villager's biome type; registered by id, holds nothing itself.
package net.minecraft.world.entity.npc.villager;

public final class VillagerType {
}
