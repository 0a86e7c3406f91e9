// Stand-in for Minecraft's ContextKeySet: a set of loot context parameters, known only by identity here.
package net.minecraft.util.context;

/**
 * Holds no keys, unlike Minecraft's, which lists required and allowed parameters.
 */
public final class ContextKeySet {
}
