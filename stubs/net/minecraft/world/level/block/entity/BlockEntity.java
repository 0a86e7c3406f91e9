// Stand-in for Minecraft's BlockEntity: extra data of a block (no level stores any in the stand-in).
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
