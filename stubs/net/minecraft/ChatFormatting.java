// Stand-in for Minecraft's ChatFormatting: text colours and styles, kept as names only.
package net.minecraft;

/**
 * Minecraft's enum has more values, and each carries a format code.
 */
public enum ChatFormatting {
    DARK_RED,
    GOLD,
    GRAY,
    GREEN,
    AQUA,
    RED,
    YELLOW,
    BOLD,
    ITALIC
}
