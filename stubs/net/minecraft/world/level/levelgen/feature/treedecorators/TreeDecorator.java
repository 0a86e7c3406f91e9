// Stand-in for Minecraft's TreeDecorator: decorates a generated tree; the stand-in generates none.
package net.minecraft.world.level.levelgen.feature.treedecorators;

public abstract class TreeDecorator {
    protected abstract TreeDecoratorType<?> type();
}
