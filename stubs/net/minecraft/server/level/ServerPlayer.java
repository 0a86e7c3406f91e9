// Stand-in for Minecraft's ServerPlayer: a player in a ServerLevel with a game mode that sets its abilities and a
// ServerPlayerGameMode that hands on its uses of items on blocks, and the boss bars it is shown; no connection, inventory
// or advancements.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    private GameType gameType = GameType.SURVIVAL;
    final Set<BossEvent> bossBars = new LinkedHashSet<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public GameType gameMode() {
        return this.gameType;
    }

    public boolean setGameMode(GameType gameMode) {
        if (gameMode == this.gameType) {
            return false;
        }
        this.gameType = gameMode;
        Abilities abilities = this.getAbilities();
        abilities.instabuild = gameMode.isCreative();
        abilities.invulnerable = gameMode.isCreative() || gameMode == GameType.SPECTATOR;
        // Flying is never set; Minecraft's turns it on for spectator and off in survival and
        // adventure.
        abilities.mayfly = abilities.invulnerable;
        abilities.mayBuild = gameMode != GameType.ADVENTURE && gameMode != GameType.SPECTATOR;
        return true;
    }

    @Override
    public boolean isCreative() {
        return this.gameType == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return this.gameType == GameType.SPECTATOR;
    }

    /** The boss bars this player is shown (the stand-in's boss overlay). */
    public Set<BossEvent> getBossBars() {
        return Set.copyOf(this.bossBars);
    }
}
