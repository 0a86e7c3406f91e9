/*
 * Runs a recurring overworld firestorm as a three-phase cycle (dormant, warning, active) that tick
 * advances once per server tick. All state lives in the one FirestormSavedData record returned by
 * getData, so countdowns survive restarts, and the tick loop and the public force methods edit
 * that same record. Dormant counts down to a warning, the warning counts down to an active storm,
 * and the active phase strikes near random players until its timer ends and the next storm is
 * scheduled. Each phase change messages overworld players, plays thunder at them and pushes a
 * FirestormStatePayload so clients can switch their visuals.
 */
package net.cytetor.infernum.event.firestorm;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.PacketDistributor;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.infernal_lightning.InfernalLightningEntity;
import net.cytetor.infernum.event.InfernalTransformationHandler;
import net.cytetor.infernum.network.payload.FirestormStatePayload;

public final class FirestormManager {
    /**
     * Ticks in one game day; the delays below are multiples of it, so the first storm comes 48,000
     * to 120,000 ticks after scheduling.
     */
    private static final int MINECRAFT_DAY = 24_000;

    private static final int FIRST_STORM_MIN_DELAY = MINECRAFT_DAY * 2;
    private static final int FIRST_STORM_MAX_DELAY = MINECRAFT_DAY * 5;
    private static final int REPEAT_STORM_MIN_DELAY = MINECRAFT_DAY * 5;
    private static final int REPEAT_STORM_MAX_DELAY = MINECRAFT_DAY * 10;

    /**
     * Warning length in ticks, 20 seconds at the normal 20 ticks per second.
     */
    private static final int WARNING_DURATION = 400;

    /**
     * Active phase lasts 4,800 to 7,200 ticks, four to six minutes at 20 ticks per second.
     */
    private static final int MIN_ACTIVE_DURATION = 4_800;
    private static final int MAX_ACTIVE_DURATION = 7_200;

    /**
     * Inclusive range of ticks between strikes once the first strike has fired.
     */
    private static final int MIN_STRIKE_DELAY = 80;
    private static final int MAX_STRIKE_DELAY = 180;

    /**
     * Added on every side of the anchor player's bounding box to form the box searched for
     * transformable mobs.
     */
    private static final double TARGET_SEARCH_RADIUS = 40.0D;
    /**
     * Horizontal range, in blocks, for fallback strikes around the anchor player.
     */
    private static final int MIN_RANDOM_STRIKE_DISTANCE = 10;
    private static final int MAX_RANDOM_STRIKE_DISTANCE = 32;

    private FirestormManager() {
    }

    /**
     * The resync runs before any phase change so the once-per-second update reaches players who
     * joined mid-storm. The first schedule is set before dispatch so a new record enters the
     * dormant branch on the same tick.
     */
    public static void tick(ServerLevel level) {
        if (!level.dimension().equals(Level.OVERWORLD)) {
            return;
        }

        FirestormSavedData data = getData(level.getServer());
        RandomSource random = level.getRandom();

        // Periodic resync every 20 game ticks; phase transitions also sync immediately.
        if (level.getGameTime() % 20L == 0L) {
            syncVisualState(level, data.isWarning() || data.isActive());
        }

        // A negative ticksUntilNext, the default of a new record, means nothing is scheduled yet;
        // the first delay is two to five game days.
        if (!data.hasSchedule()) {
            data.scheduleNext(randomBetween(random, FIRST_STORM_MIN_DELAY, FIRST_STORM_MAX_DELAY));
        }

        // The branches are exclusive, so each tick advances at most one phase.
        if (data.isDormant()) {
            tickDormant(level, data);
            return;
        }

        if (data.isWarning()) {
            tickWarning(level, data, random);
            return;
        }

        if (data.isActive()) {
            tickActive(level, data, random);
        }
    }

    /**
     * Counts down the gap between storms. At zero it stops decrementing and waits until the
     * overworld has a player, so a warning never starts on an empty world.
     */
    private static void tickDormant(ServerLevel level, FirestormSavedData data) {
        if (data.ticksUntilNext() > 0L) {
            data.tickNextStormCountdown();
            return;
        }

        // ticksUntilNext stays at 0 here, so hasSchedule stays true and this check repeats every
        // tick until someone is present.
        if (level.players().isEmpty()) {
            return;
        }

        data.beginWarning(WARNING_DURATION);
        syncVisualState(level, true);

        broadcastToOverworld(
                level,
                Component.translatable("message.infernum.firestorm.warning")
                        .withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)
        );

        playGlobalStormSound(level, SoundEvents.LIGHTNING_BOLT_THUNDER, 2.0F, 0.35F);
    }

    /**
     * The decrement comes before the modulo test, so with a 400-tick warning the smoke fires at
     * 380, 360, … down to 0, twenty times in all.
     */
    private static void tickWarning(ServerLevel level, FirestormSavedData data, RandomSource random) {
        data.tickPhaseCountdown();

        if (data.phaseTicksRemaining() % 20 == 0) {
            spawnWarningAtmosphere(level, random);
        }

        // On the tick the warning reaches 0, the storm starts at once and its first strike is due
        // 30 to 70 ticks later.
        if (data.phaseTicksRemaining() > 0) {
            return;
        }

        int duration = randomBetween(random, MIN_ACTIVE_DURATION, MAX_ACTIVE_DURATION);
        data.beginActive(duration, randomBetween(random, 30, 70));
        syncVisualState(level, true);

        broadcastToOverworld(
                level,
                Component.translatable("message.infernum.firestorm.start")
                        .withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
        );

        playGlobalStormSound(level, SoundEvents.LIGHTNING_BOLT_THUNDER, 5.0F, 0.50F);
    }

    /**
     * The phase timer runs whether or not anyone is online, but the strike countdown only moves
     * while the overworld has players.
     */
    private static void tickActive(ServerLevel level, FirestormSavedData data, RandomSource random) {
        data.tickPhaseCountdown();

        // Ash and flame around each player every 10 remaining ticks, twice a second.
        if (data.phaseTicksRemaining() % 10 == 0) {
            spawnActiveAtmosphere(level, random);
        }

        if (!level.players().isEmpty()) {
            data.tickStrikeCountdown();

            // beginActive and resetStrikeCountdown keep this counter at 1 or more, so reaching 0
            // means it expired on this very tick.
            if (data.ticksUntilStrike() <= 0) {
                spawnFirestormStrike(level, random);
                data.resetStrikeCountdown(randomBetween(random, MIN_STRIKE_DELAY, MAX_STRIKE_DELAY));
            }
        }

        if (data.phaseTicksRemaining() > 0) {
            return;
        }

        // The next storm comes 5 to 10 game days later; finish also increments stormsCompleted.
        long nextDelay = randomBetween(random, REPEAT_STORM_MIN_DELAY, REPEAT_STORM_MAX_DELAY);
        data.finish(nextDelay);
        syncVisualState(level, false);

        broadcastToOverworld(
                level,
                Component.translatable("message.infernum.firestorm.end")
                        .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC)
        );

        playGlobalStormSound(level, SoundEvents.LIGHTNING_BOLT_THUNDER, 1.20F, 0.25F);
    }

    /**
     * Picks one random overworld player as anchor. 70% of strikes aim at a random nearby mob that
     * InfernalTransformationHandler accepts; if that roll fails or no such mob is found, the
     * strike falls back to a surface spot 10 to 32 blocks away. Smoke, flame and thunder play
     * before the entity is created, so they still appear when creation returns null.
     */
    public static void spawnFirestormStrike(ServerLevel level, RandomSource random) {
        List<ServerPlayer> players = level.players();
        if (players.isEmpty()) {
            return;
        }

        ServerPlayer anchor = players.get(random.nextInt(players.size()));

        BlockPos strikePosition = null;

        // Usually aim at a transformable mob near the player, otherwise hit a random surface spot
        if (random.nextFloat() < 0.70F) {
            // inflate grows the box by 40 blocks in both directions on each axis, so the search
            // spans about 80 blocks plus the player's own size.
            AABB searchArea = anchor.getBoundingBox().inflate(TARGET_SEARCH_RADIUS);
            List<Mob> targets = level.getEntitiesOfClass(
                    Mob.class,
                    searchArea,
                    mob -> mob.isAlive()
                            && !mob.isRemoved()
                            && InfernalTransformationHandler.canTransform(mob)
            );

            if (!targets.isEmpty()) {
                Mob target = targets.get(random.nextInt(targets.size()));
                // Strikes at the mob's block; setPos below centres the bolt on that block
                // horizontally.
                strikePosition = target.blockPosition();
            }
        }

        if (strikePosition == null) {
            strikePosition = findRandomSurfacePosition(level, anchor, random);
        }

        spawnPreStrikeEffects(level, strikePosition);

        InfernalLightningEntity lightning = ModEntities.INFERNAL_LIGHTNING.get()
                .create(level, EntitySpawnReason.EVENT);

        if (lightning == null) {
            return;
        }

        // Adding 0.5 to x and z puts the bolt in the middle of the block column; y stays at the
        // block's base.
        lightning.setPos(
                strikePosition.getX() + 0.5D,
                strikePosition.getY(),
                strikePosition.getZ() + 0.5D
        );

        level.addFreshEntity(lightning);
    }

    /**
     * Picks a uniform angle and a distance of 10 to 32 blocks, then snaps y to the column's
     * surface. For example, a player at x 100.4 with angle 0 and distance 10 gives x =
     * floor(110.4) = 110 and z = floor of the player's own z.
     */
    private static BlockPos findRandomSurfacePosition(ServerLevel level, ServerPlayer player, RandomSource random) {
        double angle = random.nextDouble() * Math.PI * 2.0D;
        int distance = randomBetween(random, MIN_RANDOM_STRIKE_DISTANCE, MAX_RANDOM_STRIKE_DISTANCE);

        int x = (int) Math.floor(player.getX() + Math.cos(angle) * distance);
        int z = (int) Math.floor(player.getZ() + Math.sin(angle) * distance);
        // This heightmap ignores leaves, so the returned y sits just above the highest
        // motion-blocking non-leaf block rather than on a tree canopy.
        int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

        return new BlockPos(x, y, z);
    }

    /**
     * Effects are centred one block above the strike block. This thunder plays only at the strike
     * position, unlike playGlobalStormSound.
     */
    private static void spawnPreStrikeEffects(ServerLevel level, BlockPos position) {
        double x = position.getX() + 0.5D;
        double y = position.getY() + 1.0D;
        double z = position.getZ() + 0.5D;

        level.sendParticles(
                ParticleTypes.SMOKE,
                x,
                y,
                z,
                28,
                0.65D,
                0.5D,
                0.65D,
                0.025D
        );

        level.sendParticles(
                ParticleTypes.FLAME,
                x,
                y,
                z,
                14,
                0.35D,
                0.4D,
                0.35D,
                0.015D
        );

        level.playSound(
                null,
                position,
                SoundEvents.LIGHTNING_BOLT_THUNDER,
                SoundSource.WEATHER,
                2.5F,
                0.48F
        );
    }

    /**
     * For each player: a wide smoke cloud 4 blocks overhead and, with a 1 in 5 chance, a
     * low-pitched thunder at the player; tickWarning calls this every 20 ticks.
     */
    private static void spawnWarningAtmosphere(ServerLevel level, RandomSource random) {
        for (ServerPlayer player : level.players()) {
            level.sendParticles(
                    ParticleTypes.SMOKE,
                    player.getX(),
                    player.getY() + 4.0D,
                    player.getZ(),
                    7,
                    8.0D,
                    3.0D,
                    8.0D,
                    0.01D
            );

            if (random.nextInt(5) == 0) {
                level.playSound(
                        null,
                        player.blockPosition(),
                        SoundEvents.LIGHTNING_BOLT_THUNDER,
                        SoundSource.WEATHER,
                        0.70F,
                        0.25F
                );
            }
        }
    }

    /**
     * For each player: ash and flame overhead, plus a blaze sound with a 1 in 160 chance per call.
     * With calls every 10 ticks, that averages one blaze sound per 1,600 ticks per player.
     */
    private static void spawnActiveAtmosphere(ServerLevel level, RandomSource random) {
        for (ServerPlayer player : level.players()) {
            level.sendParticles(
                    ParticleTypes.ASH,
                    player.getX(),
                    player.getY() + 5.0D,
                    player.getZ(),
                    14,
                    10.0D,
                    4.0D,
                    10.0D,
                    0.015D
            );

            level.sendParticles(
                    ParticleTypes.FLAME,
                    player.getX(),
                    player.getY() + 3.0D,
                    player.getZ(),
                    3,
                    7.0D,
                    2.5D,
                    7.0D,
                    0.01D
            );

            if (random.nextInt(160) == 0) {
                level.playSound(
                        null,
                        player.blockPosition(),
                        SoundEvents.BLAZE_AMBIENT,
                        SoundSource.WEATHER,
                        0.80F,
                        0.45F
                );
            }
        }
    }

    /**
     * The sound plays once at each player's own position, so every overworld player hears it
     * wherever they are; players standing together hear each copy.
     */
    private static void playGlobalStormSound(ServerLevel level, SoundEvent sound, float volume, float pitch) {
        for (ServerPlayer player : level.players()) {
            level.playSound(
                    null,
                    player.blockPosition(),
                    sound,
                    SoundSource.WEATHER,
                    volume,
                    pitch
            );
        }
    }

    /**
     * Only overworld players receive the message, since that is the only dimension the storm runs
     * in.
     */
    private static void broadcastToOverworld(ServerLevel level, Component message) {
        for (ServerPlayer player : level.players()) {
            player.sendSystemMessage(message);
        }
    }

    /**
     * Both ends are inclusive: 30 and 70 gives 30 + nextInt(41), which is 30 to 70. A maximum at
     * or below the minimum returns the minimum.
     */
    private static int randomBetween(RandomSource random, int minimum, int maximum) {
        if (maximum <= minimum) {
            return minimum;
        }

        return minimum + random.nextInt(maximum - minimum + 1);
    }

    /**
     * Loads or creates the single server-wide record; every method here works on this same
     * instance, and its setDirty calls get it saved.
     */
    public static FirestormSavedData getData(MinecraftServer server) {
        return server.getDataStorage().computeIfAbsent(FirestormSavedData.TYPE);
    }

    public static boolean isWarning(MinecraftServer server) {
        return getData(server).isWarning();
    }

    public static boolean isActive(MinecraftServer server) {
        return getData(server).isActive();
    }

    /**
     * Starts a 400-tick warning at once, replacing whatever phase was running and skipping the
     * countdown and player check; returns false only outside the overworld.
     */
    public static boolean forceWarning(ServerLevel level) {
        if (!level.dimension().equals(Level.OVERWORLD)) {
            return false;
        }

        FirestormSavedData data = getData(level.getServer());
        data.beginWarning(WARNING_DURATION);
        syncVisualState(level, true);

        broadcastToOverworld(
                level,
                Component.translatable("message.infernum.firestorm.warning")
                        .withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)
        );

        playGlobalStormSound(level, SoundEvents.LIGHTNING_BOLT_THUNDER, 2.0F, 0.35F);
        return true;
    }

    /**
     * Jumps straight to the active phase with the first strike 20 ticks away, skipping the
     * warning; ticksUntilNext is left as it was.
     */
    public static boolean forceStartNow(ServerLevel level) {
        if (!level.dimension().equals(Level.OVERWORLD)) {
            return false;
        }

        FirestormSavedData data = getData(level.getServer());
        int duration = randomBetween(level.getRandom(), MIN_ACTIVE_DURATION, MAX_ACTIVE_DURATION);
        data.beginActive(duration, 20);
        syncVisualState(level, true);

        broadcastToOverworld(
                level,
                Component.translatable("message.infernum.firestorm.start")
                        .withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
        );

        playGlobalStormSound(level, SoundEvents.LIGHTNING_BOLT_THUNDER, 5.0F, 0.50F);
        return true;
    }

    /**
     * Fires one strike in any phase; returns false outside the overworld or when no player is
     * there to anchor it.
     */
    public static boolean forceStrike(ServerLevel level) {
        if (!level.dimension().equals(Level.OVERWORLD)) {
            return false;
        }

        if (level.players().isEmpty()) {
            return false;
        }

        spawnFirestormStrike(level, level.getRandom());
        return true;
    }

    /**
     * finish always runs, even when dormant, so the pending countdown is replaced by a new 5 to 10
     * day delay and stormsCompleted still grows. The end message is sent, and true returned, only
     * if a warning or storm was running.
     */
    public static boolean forceStop(ServerLevel level) {
        if (!level.dimension().equals(Level.OVERWORLD)) {
            return false;
        }

        FirestormSavedData data = getData(level.getServer());
        boolean wasRunning = data.isWarning() || data.isActive();

        data.finish(randomBetween(level.getRandom(), REPEAT_STORM_MIN_DELAY, REPEAT_STORM_MAX_DELAY));
        syncVisualState(level, false);

        if (wasRunning) {
            broadcastToOverworld(
                    level,
                    Component.translatable("message.infernum.firestorm.end")
                            .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC)
            );
        }

        return wasRunning;
    }

    /**
     * Sets the dormant countdown to the given ticks, clamped at 0, and cancels any running storm
     * without a message. At 0, the next tick with a player present starts a warning.
     */
    public static boolean forceSchedule(ServerLevel level, long ticks) {
        if (!level.dimension().equals(Level.OVERWORLD)) {
            return false;
        }

        FirestormSavedData data = getData(level.getServer());
        data.scheduleNext(Math.max(0L, ticks));
        syncVisualState(level, false);
        return true;
    }

    /**
     * Sends the on/off flag to each overworld player; players in other dimensions get nothing from
     * this method.
     */
    private static void syncVisualState(ServerLevel level, boolean active) {
        FirestormStatePayload payload = new FirestormStatePayload(active);

        for (ServerPlayer player : level.players()) {
            PacketDistributor.sendToPlayer(player, payload);
        }
    }
}
