package net.cytetor.infernum;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;

/** Loads the mod through the launcher (client side joined, as in a single-player game) and makes servers. */
public final class TestGame {
    private TestGame() {
    }

    /**
     * Every call loads the mod again and returns a new server with only the overworld.
     */
    public static MinecraftServer server(Path saveFolder) {
        Launcher.load(Dist.CLIENT);
        return new MinecraftServer(saveFolder, List.of(Level.OVERWORLD));
    }

    /**
     * The player is added to the level at the given position.
     */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    /** Runs a command as an operator and returns its result followed by its feedback lines. */
    public static List<String> run(MinecraftServer server, String command) {
        List<String> lines = new ArrayList<>();
        // The command is run with a source whose feedback lines are gathered into the list.
        int result = server.getCommands().performPrefixedCommand(
                server.createCommandSourceStack(message -> lines.add(message.getString())), command);
        // The result is put at index 0, ahead of the feedback lines.
        lines.add(0, String.valueOf(result));
        return lines;
    }

    public static List<String> texts(List<Component> messages) {
        return messages.stream().map(Component::getString).toList();
    }
}
