// Stand-in for the host's data run (NeoForge's data entry point): fires GatherDataEvent (Client on the
// client side, Server otherwise) on the mod bus over the filled game registries, then runs every provider
// the mod added and waits for each; they write their files under the output folder.
package net.neoforged.fml.loading;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataRun {
    private DataRun() {
    }

    public static void run(IEventBus modBus, Path outputDir) {
        gather(modBus, outputDir, Launcher.getDist()).run();
    }

    /** The data generator with the providers the mod adds for a data run on the given side, not yet run. */
    public static DataGenerator gather(IEventBus modBus, Path outputDir, Dist side) {
        DataGenerator generator = new DataGenerator(outputDir);
        CompletableFuture<HolderLookup.Provider> lookup =
                CompletableFuture.completedFuture(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
        modBus.post(side == Dist.CLIENT ? new GatherDataEvent.Client(generator, lookup) : new GatherDataEvent.Server(generator, lookup));
        return generator;
    }
}
