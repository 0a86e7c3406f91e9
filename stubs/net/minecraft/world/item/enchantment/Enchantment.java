// Stand-in for Minecraft's Enchantment: a datapack registry entry, known only by its key here.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
