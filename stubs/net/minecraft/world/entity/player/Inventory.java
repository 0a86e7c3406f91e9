// Stand-in for Minecraft's Inventory: a player's 36 main slots as a list of stacks; add() takes a stack while there is room.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    public boolean add(ItemStack stack) {
        if (stack.isEmpty() || this.items.size() >= 36) {
            return false;
        }
        this.items.add(stack);
        return true;
    }

    public int countItem(Item item) {
        return this.items.stream().filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
    }
}
