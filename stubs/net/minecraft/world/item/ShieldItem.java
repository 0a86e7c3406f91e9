// Stand-in for Minecraft's ShieldItem: an item whose blocking comes from its components; blocking is not modelled.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) {
        super(properties);
    }
}
