// Stand-in for Minecraft's ServerBossEvent: a boss bar with the players who see it, shown to each of them; nothing is sent.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        super(id, name, color, overlay);
    }

    public void addPlayer(ServerPlayer player) {
        this.players.add(player);
        player.bossBars.add(this);
    }

    public void removePlayer(ServerPlayer player) {
        this.players.remove(player);
        player.bossBars.remove(this);
    }

    public Collection<ServerPlayer> getPlayers() {
        // A snapshot; Minecraft's gives a live unmodifiable view.
        return Set.copyOf(this.players);
    }
}
