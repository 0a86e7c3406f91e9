// Stand-in for Minecraft's Minecraft: the client singleton holding the current client level (null
// outside a world) and the options; no window, no game loop.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public @Nullable ClientLevel level;
    public final Options options = new Options();

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
