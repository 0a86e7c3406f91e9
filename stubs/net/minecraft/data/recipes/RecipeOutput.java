// Stand-in for Minecraft's RecipeOutput: where a recipe provider puts its recipes; no recipe types are
// modelled, so it takes none.
package net.minecraft.data.recipes;

public interface RecipeOutput {
}
