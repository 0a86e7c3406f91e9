// Stand-in for Minecraft's ItemCooldowns: ticks left per item, counted down by tick().
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    /**
     * Keyed by item in this stub, while Minecraft keys by the stack's cooldown group.
     */
    private final Map<Item, Integer> remaining = new HashMap<>();

    public boolean isOnCooldown(ItemStack stack) {
        return this.remaining.getOrDefault(stack.getItem(), 0) > 0;
    }

    public void addCooldown(ItemStack stack, int ticks) {
        this.remaining.put(stack.getItem(), ticks);
    }

    public void tick() {
        this.remaining.replaceAll((item, ticks) -> ticks - 1);
        this.remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
