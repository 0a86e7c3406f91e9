/*
 * Recipe data generation in two steps: Runner is the provider the generator registers, and once
 * the registry lookup resolves it hands that lookup and a recipe output to a fresh
 * ModRecipeProvider, whose buildRecipes fills the output.
 */
package net.cytetor.infernum.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

/**
 * The mod's recipes; it makes none.
 */
public class ModRecipeProvider extends RecipeProvider {

    /**
     * Protected, so instances come from Runner.createRecipeProvider.
     */
    protected ModRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        super(registries, output);
    }

    @Override
    protected void buildRecipes() {
    }

    /**
     * The data provider registered by ModDataGenerators; it builds ModRecipeProvider once the
     * registry lookup is ready.
     */
    public static class Runner extends RecipeProvider.Runner {

        public Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            super(output, registries);
        }

        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
            return new ModRecipeProvider(registries, output);
        }

        @Override
        public String getName() {
            // Identifies this provider in data generation logs and must differ from other
            // providers' names.
            return "Infernum Recipes";
        }
    }
}
