// Stand-in for Minecraft's ServerLevel: the server side of a Level; its tick starts and stops each entity being seen by
// the players within 80 blocks of it on each axis (the entity tracker, plainly). Particles sent to clients are dropped.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private static final double TRACKING_RANGE = 80.0;
    private final MinecraftServer server;
    private Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

    public ServerLevel(ResourceKey<Level> dimension) {
        this(null, dimension);
    }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    @Override
    public void tick() {
        super.tick();
        Map<Entity, Set<ServerPlayer>> seen = new HashMap<>();
        for (ServerPlayer player : this.players()) {
            // The range is the same for every entity type, unlike Minecraft, where it depends on
            // the entity type and view distance.
            for (Entity entity : this.getEntities(player, player.getBoundingBox().inflate(TRACKING_RANGE))) {
                seen.computeIfAbsent(entity, key -> new HashSet<>()).add(player);
                if (!this.seenBy.getOrDefault(entity, Set.of()).contains(player)) {
                    entity.startSeenByPlayer(player);
                }
            }
        }
        this.seenBy.forEach((entity, players) -> players.stream()
                .filter(player -> !seen.getOrDefault(entity, Set.of()).contains(player)).forEach(entity::stopSeenByPlayer));
        this.seenBy = seen;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Player player : super.players()) {
            if (player instanceof ServerPlayer serverPlayer) {
                players.add(serverPlayer);
            }
        }
        return players;
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        // This always returns 0, whereas Minecraft returns how many players the particles were
        // sent to.
        return 0;
    }

    public Player getNearestPlayer(TargetingConditions conditions, LivingEntity source) {
        Player nearest = null;
        for (Player player : this.players()) {
            if (conditions.test(this, source, player) && (nearest == null || source.distanceToSqr(player) < source.distanceToSqr(nearest))) {
                nearest = player;
            }
        }
        return nearest;
    }
}
