// Stand-in for Minecraft's Potion: a named potion type; its effects are not modelled.
package net.minecraft.world.item.alchemy;

public class Potion {
    private final String name;

    public Potion(String name) {
        this.name = name;
    }

    public String name() {
        return this.name;
    }
}
