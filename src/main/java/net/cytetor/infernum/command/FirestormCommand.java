/*
 * Registers the gamemaster-only /infernum firestorm command tree and turns each subcommand into a
 * call on FirestormManager against the Overworld. Every handler first resolves the Overworld
 * through getOverworld, which reports its own failure, then acts and answers the sender. Brigadier
 * receives 1 on success and 0 on any failure. The status subcommand reads the FirestormSavedData
 * snapshot and renders its tick counters through formatTicks, which converts at 20 ticks per
 * second.
 */
package net.cytetor.infernum.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.cytetor.infernum.event.firestorm.FirestormManager;
import net.cytetor.infernum.event.firestorm.FirestormSavedData;

/**
 * Subscribed under the infernum mod id so that registerCommands is called when NeoForge fires
 * RegisterCommandsEvent.
 */
@EventBusSubscriber(modid = "infernum")
public final class FirestormCommand {
    private FirestormCommand() {}

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The permission check sits on the root literal, so every firestorm subcommand inherits
        // it. The schedule argument is bounded at 0, so the parser rejects negative tick counts
        // before schedule runs.
        dispatcher.register(Commands.literal("infernum")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("firestorm")
                        .then(Commands.literal("start")
                                .executes(context -> startWarning(context.getSource())))
                        .then(Commands.literal("start_now")
                                .executes(context -> startImmediately(context.getSource())))
                        .then(Commands.literal("strike")
                                .executes(context -> forceStrike(context.getSource())))
                        .then(Commands.literal("stop")
                                .executes(context -> stop(context.getSource())))
                        .then(Commands.literal("status")
                                .executes(context -> status(context.getSource())))
                        .then(Commands.literal("schedule")
                                .then(Commands.argument("ticks", LongArgumentType.longArg(0))
                                        .executes(context -> schedule(
                                                context.getSource(),
                                                LongArgumentType.getLong(context, "ticks")))))));
    }

    private static int startWarning(CommandSourceStack source) {
        ServerLevel overworld = getOverworld(source);
        if (overworld == null) return 0;

        FirestormManager.forceWarning(overworld);
        // Passing true as the broadcast flag also echoes the confirmation to other operators and
        // the server log, not just the sender.
        source.sendSuccess(() -> Component.literal("Firestorm warning phase started.")
                .withStyle(ChatFormatting.DARK_RED), true);
        return 1;
    }

    private static int startImmediately(CommandSourceStack source) {
        ServerLevel overworld = getOverworld(source);
        if (overworld == null) return 0;

        FirestormManager.forceStartNow(overworld);
        source.sendSuccess(() -> Component.literal("Firestorm started immediately.")
                .withStyle(ChatFormatting.RED, ChatFormatting.BOLD), true);
        return 1;
    }

    private static int forceStrike(CommandSourceStack source) {
        ServerLevel overworld = getOverworld(source);
        if (overworld == null) return 0;

        // forceStrike returns false when it had nobody in the Overworld to strike, and the command
        // then fails with 0.
        if (!FirestormManager.forceStrike(overworld)) {
            source.sendFailure(Component.literal("No players are currently in the Overworld."));
            return 0;
        }

        source.sendSuccess(() -> Component.literal("Infernal Lightning strike summoned.")
                .withStyle(ChatFormatting.GOLD), true);
        return 1;
    }

    private static int stop(CommandSourceStack source) {
        ServerLevel overworld = getOverworld(source);
        if (overworld == null) return 0;

        // forceStop returns false when no storm is running, so a second stop in a row fails.
        boolean stopped = FirestormManager.forceStop(overworld);
        if (!stopped) {
            source.sendFailure(Component.literal("No Firestorm is currently active."));
            return 0;
        }

        source.sendSuccess(() -> Component.literal("Firestorm stopped.")
                .withStyle(ChatFormatting.YELLOW), true);
        return 1;
    }

    private static int status(CommandSourceStack source) {
        ServerLevel overworld = getOverworld(source);
        if (overworld == null) return 0;

        // The data is fetched from the server rather than from the level, but the Overworld check
        // above still gates the report.
        FirestormSavedData data = FirestormManager.getData(source.getServer());
        // Any phase code other than 1 or 2, including 0 or an unknown value, is shown as DORMANT.
        String phase = switch (data.phase()) {
            case 1 -> "WARNING";
            case 2 -> "ACTIVE";
            default -> "DORMANT";
        };
        // The counters are copied into locals before the message suppliers below are built.
        long nextTicks = data.ticksUntilNext();
        int phaseTicks = data.phaseTicksRemaining();
        int strikeTicks = data.ticksUntilStrike();

        // These report lines pass false for broadcast, so only the sender sees them.
        source.sendSuccess(() -> Component.literal("Firestorm Status")
                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);
        source.sendSuccess(() -> Component.literal("Phase: " + phase)
                .withStyle(data.isActive() ? ChatFormatting.RED : data.isWarning() ? ChatFormatting.GOLD : ChatFormatting.GRAY), false);
        source.sendSuccess(() -> Component.literal("Next event: " + formatTicks(nextTicks)), false);
        source.sendSuccess(() -> Component.literal("Phase remaining: " + formatTicks(phaseTicks)), false);
        source.sendSuccess(() -> Component.literal("Next strike: " + formatTicks(strikeTicks)), false);
        source.sendSuccess(() -> Component.literal("Storms completed: " + data.stormsCompleted()), false);
        return 1;
    }

    private static int schedule(CommandSourceStack source, long ticks) {
        ServerLevel overworld = getOverworld(source);
        if (overworld == null) return 0;

        // ticks can never be negative here because of the argument bound, so the reply always
        // prints a duration rather than not scheduled.
        FirestormManager.forceSchedule(overworld, ticks);
        source.sendSuccess(() -> Component.literal("Next Firestorm scheduled in " + formatTicks(ticks) + ".")
                .withStyle(ChatFormatting.GOLD), true);
        return 1;
    }

    private static ServerLevel getOverworld(CommandSourceStack source) {
        ServerLevel overworld = source.getServer().getLevel(Level.OVERWORLD);

        // The error is sent here, so each caller only has to return 0 on null.
        if (overworld == null) {
            source.sendFailure(Component.literal("The Overworld is unavailable."));
        }

        return overworld;
    }

    private static String formatTicks(long ticks) {
        // Any negative count is printed as not scheduled instead of as a duration.
        if (ticks < 0L) return "not scheduled";

        // Integer division drops partial seconds: 1300 ticks gives 65 seconds, printed as 1300
        // ticks (1m 5s), while 19 ticks prints as 0m 0s.
        long totalSeconds = ticks / 20L;
        long minutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;

        return ticks + " ticks (" + minutes + "m " + seconds + "s)";
    }
}
