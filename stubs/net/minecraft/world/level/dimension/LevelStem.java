// Stand-in for Minecraft's LevelStem: a level stem (dimension type plus generator) as a datapack registry entry; not modelled.
package net.minecraft.world.level.dimension;

public class LevelStem {
}
