// Stand-in for Minecraft's ChickenVariant: a chicken's look; its model and spawn conditions are not modelled.
package net.minecraft.world.entity.animal.chicken;

public class ChickenVariant {
}
