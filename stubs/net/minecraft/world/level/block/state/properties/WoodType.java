// Stand-in for Minecraft's WoodType: names a wood set (no sounds kept).
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name) {
    public static final WoodType CRIMSON = new WoodType("crimson");
}
