// Stand-in for Minecraft's NodeEvaluator: the base of path node evaluators; evaluates nothing here.
package net.minecraft.world.level.pathfinder;

public abstract class NodeEvaluator {
}
