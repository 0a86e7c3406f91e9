// Stand-in for Minecraft's Minecraft: the client singleton holding the current client level (null
// outside a world), the player (in process the server's own player object, so payloads it sends reach
// the server handlers as from that player) and the options; tick() is the client tick (its events, and the
// level's animate tick around the player); no window, no game loop.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.jspecify.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public @Nullable ClientLevel level;
    public @Nullable Player player;
    public final Options options = new Options();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (this.level != null && this.player != null) {
            BlockPos pos = this.player.blockPosition();
            this.level.animateTick(pos.getX(), pos.getY(), pos.getZ());
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
