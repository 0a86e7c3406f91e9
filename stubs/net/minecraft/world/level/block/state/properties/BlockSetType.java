// Stand-in for Minecraft's BlockSetType: names the material set of doors, buttons and plates (no sounds kept).
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType OAK = new BlockSetType("oak");
}
