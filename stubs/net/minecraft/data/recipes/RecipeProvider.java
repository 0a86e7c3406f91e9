// Stand-in for Minecraft's RecipeProvider: a mod's recipes, made by buildRecipes() into a RecipeOutput;
// its Runner is the data provider that creates one once the lookup is ready and runs it.
package net.minecraft.data.recipes;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class RecipeProvider {
    protected final HolderLookup.Provider registries;
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.registries = registries;
        this.output = output;
    }

    protected abstract void buildRecipes();

    public abstract static class Runner implements DataProvider {
        private final CompletableFuture<HolderLookup.Provider> registries;

        protected Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
            this.registries = registries;
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        @Override
        public CompletableFuture<?> run(CachedOutput cache) {
            // Nothing is written here, unlike Minecraft, which saves each recipe and its
            // advancement.
            return this.registries.thenAccept(provider -> this.createRecipeProvider(provider, new RecipeOutput() { }).buildRecipes());
        }
    }
}
