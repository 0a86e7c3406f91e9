// Stand-in for Minecraft's MinecraftServer: its levels by dimension, the mod's data pack loaded at its start
// (WorldLoader), the saved data, the commands and the tick that runs each level between the game bus's LevelTickEvent.Pre and Post.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final DimensionDataStorage dataStorage;
    private final Commands commands = new Commands();
    private int tickCount;

    public MinecraftServer(Path saveFolder, Collection<ResourceKey<Level>> dimensions) {
        WorldLoader.load();
        this.dataStorage = new DimensionDataStorage(saveFolder.resolve("data"));
        for (ResourceKey<Level> dimension : dimensions) {
            this.levels.put(dimension, new ServerLevel(this, dimension));
        }
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(this.commands.getDispatcher()));
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return this.levels.get(dimension);
    }

    public ServerLevel overworld() {
        return this.levels.get(Level.OVERWORLD);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return this.levels.values();
    }

    public DimensionDataStorage getDataStorage() {
        return this.dataStorage;
    }

    public Commands getCommands() {
        return this.commands;
    }

    public int getTickCount() {
        return this.tickCount;
    }

    public CommandSourceStack createCommandSourceStack(Consumer<Component> output) {
        return new CommandSourceStack(this, 4, output);
    }

    public void tickServer() {
        // No ServerTickEvent is posted, unlike NeoForge, which posts its Pre and Post around each
        // server tick.
        this.tickCount++;
        for (ServerLevel level : this.levels.values()) {
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(level));
            level.tick();
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
        }
    }

    public void saveEverything() {
        // Only saved data is written here, while Minecraft also saves players and each level's
        // chunks.
        this.dataStorage.saveAndJoin();
    }
}
