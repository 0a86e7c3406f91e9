// Stand-in for Minecraft's SnowballItem: a throwable item; throwing a snowball is not modelled.
package net.minecraft.world.item;

public class SnowballItem extends Item {
    public SnowballItem(Item.Properties properties) {
        super(properties);
    }
}
