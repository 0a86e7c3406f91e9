// Stand-in for Minecraft's VillagerTrade: one data-driven villager trade (contents not modelled yet).
package net.minecraft.world.item.trading;

public class VillagerTrade {
}
