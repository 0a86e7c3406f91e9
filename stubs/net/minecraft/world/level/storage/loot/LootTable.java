// Stand-in for Minecraft's LootTable: a loot table as a registry entry (contents not modelled).
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
