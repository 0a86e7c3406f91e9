// Stand-in for Minecraft's DataGenerator: the providers of one data run writing under one output folder;
// run() runs them in the order they were added and waits for each (no hash cache, no parallel runs).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return this.output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            this.providers.add(provider);
        }
        return provider;
    }

    public List<DataProvider> getProviders() {
        return List.copyOf(this.providers);
    }

    public void run() {
        for (DataProvider provider : this.providers) {
            try {
                provider.run(CachedOutput.NO_CACHE).join();
            } catch (RuntimeException e) {
                throw new IllegalStateException("Data provider " + provider.getName() + " failed", e);
            }
        }
    }
}
