// Stand-in for Minecraft's SpawnEggItem: an item whose entity type is set by Item.Properties.spawnEgg; spawning is not modelled.
package net.minecraft.world.item;

public class SpawnEggItem extends Item {
    public SpawnEggItem(Item.Properties properties) {
        super(properties);
    }
}
