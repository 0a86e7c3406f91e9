/*
 * Exercises the firestorm on a server built on a temporary save: its commands, a scheduled storm
 * running through its phases, infernal lightning converting nearby mobs, and storm state kept
 * across a save and reload. Tests read the FirestormSavedData that FirestormManager.getData
 * returns after commands or ticks. lightningCount counts infernal lightning in a box 200 blocks
 * wide around the origin.
 */
package net.cytetor.infernum.event.firestorm;

import static net.cytetor.infernum.TestGame.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.client.firestorm.ClientFirestormState;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.infernal_lightning.InfernalLightningEntity;
import net.cytetor.infernum.entity.custom.inferno_zombie.InfernoZombieEntity;
import net.cytetor.infernum.event.InfernalTransformationHandler;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FirestormTest {
    @TempDir
    Path save;

    private static int lightningCount(ServerLevel level) {
        return level.getEntitiesOfClass(InfernalLightningEntity.class, new AABB(-100, -100, -100, 100, 400, 100)).size();
    }

    @Test
    void firestormSubcommandsChangeAndReportTheStorm() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel overworld = server.overworld();
        FirestormSavedData data = FirestormManager.getData(server);

        // run yields the command result as its first string, then the messages sent; strike needs
        // a player in the Overworld and stop needs an active storm.
        assertEquals(List.of("0", "No players are currently in the Overworld."), run(server, "infernum firestorm strike"));
        assertEquals(List.of("0", "No Firestorm is currently active."), run(server, "infernum firestorm stop"));

        TestGame.player(overworld, 0, 64, 0);
        assertEquals("1", run(server, "infernum firestorm strike").get(0));
        assertEquals(1, lightningCount(overworld));

        run(server, "infernum firestorm start");
        assertTrue(data.isWarning());
        // start only reaches the warning phase, while start_now makes the storm active with 20
        // ticks to the first strike; status reports the phase on its third output line and one
        // completed storm on its seventh.
        run(server, "infernum firestorm start_now");
        assertTrue(data.isActive());
        assertEquals(20, data.ticksUntilStrike());
        List<String> status = run(server, "infernum firestorm status");
        assertEquals("Phase: ACTIVE", status.get(2));
        assertEquals("Storms completed: 1", status.get(6));

        // Stopping returns the storm to dormant and raises the completed count from 1 to 2.
        assertEquals(List.of("1", "Firestorm stopped."), run(server, "infernum firestorm stop"));
        assertTrue(data.isDormant());
        assertEquals(2L, data.stormsCompleted());

        // A negative delay is refused with result 0; 100 is accepted and stored as ticks until the
        // next storm.
        assertEquals("0", run(server, "infernum firestorm schedule -5").get(0));
        assertEquals("1", run(server, "infernum firestorm schedule 100").get(0));
        assertEquals(100L, data.ticksUntilNext());

        List<String> denied = new java.util.ArrayList<>();
        // A source with permission level 0 gets result 0 from status.
        int result = server.getCommands().performPrefixedCommand(
                new CommandSourceStack(server, 0, message -> denied.add(message.getString())), "infernum firestorm status");
        assertEquals(0, result);
    }

    @Test
    void scheduledStormWarnsStrikesAndEnds() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel overworld = server.overworld();
        ServerPlayer player = TestGame.player(overworld, 0, 64, 0);
        FirestormSavedData data = FirestormManager.getData(server);
        ClientFirestormState.reset();
        run(server, "infernum firestorm schedule 5");

        // With a 5-tick delay, six ticks reach the warning phase, which the client state, reset
        // beforehand, already reports as active.
        for (int i = 0; i < 6; i++) {
            server.tickServer();
        }
        assertTrue(data.isWarning());
        assertTrue(ClientFirestormState.isServerActive());
        assertEquals("message.infernum.firestorm.warning", TestGame.texts(player.getReceivedMessages()).get(0));

        // 400 more ticks must make the storm active; the loop then ticks until it leaves that
        // phase, keeping the highest lightning count seen.
        for (int i = 0; i < 400; i++) {
            server.tickServer();
        }
        assertTrue(data.isActive());
        int lightning = 0;
        while (data.isActive()) {
            server.tickServer();
            lightning = Math.max(lightning, lightningCount(overworld));
        }
        assertTrue(lightning > 0);
        assertTrue(data.isDormant());
        assertEquals(1L, data.stormsCompleted());
        // The player receives exactly the warning, start and end keys in this order.
        assertEquals(List.of("message.infernum.firestorm.warning", "message.infernum.firestorm.start",
                "message.infernum.firestorm.end"), TestGame.texts(player.getReceivedMessages()));
        assertFalse(ClientFirestormState.isServerActive());
    }

    @Test
    void infernalLightningTransformsTheMobsItCan() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel overworld = server.overworld();
        Zombie zombie = new Zombie(EntityType.ZOMBIE, overworld);
        zombie.setPos(2, 64, 0);
        overworld.addFreshEntity(zombie);
        InfernoZombieEntity already = ModEntities.INFERNO_ZOMBIE.get().create(overworld, EntitySpawnReason.EVENT);
        already.setPos(-2, 64, 0);
        overworld.addFreshEntity(already);
        // The plain zombie two blocks toward +x can transform, the inferno zombie two blocks
        // toward -x cannot, and the lightning lands between them.
        assertTrue(InfernalTransformationHandler.canTransform(zombie));
        assertFalse(InfernalTransformationHandler.canTransform(already));

        InfernalLightningEntity lightning = ModEntities.INFERNAL_LIGHTNING.get().create(overworld, EntitySpawnReason.EVENT);
        lightning.setPos(0, 64, 0);
        overworld.addFreshEntity(lightning);
        server.tickServer();

        assertTrue(zombie.isRemoved());
        assertFalse(already.isRemoved());
        // One tick later the zombie is gone and two inferno zombies are nearby, the untouched one
        // plus one new.
        assertEquals(2, overworld.getEntitiesOfClass(InfernoZombieEntity.class, new AABB(-5, 60, -5, 5, 70, 5)).size());
    }

    @Test
    void savedStormSurvivesSaveAndLoad() {
        MinecraftServer server = TestGame.server(this.save);
        // Starting, stopping and starting again leaves an active storm with one completed.
        run(server, "infernum firestorm start_now");
        run(server, "infernum firestorm stop");
        run(server, "infernum firestorm start_now");
        FirestormSavedData before = FirestormManager.getData(server);
        server.saveEverything();

        // A second server on the same save directory must read back the saved phase and counters.
        FirestormSavedData after = FirestormManager.getData(TestGame.server(this.save));
        assertTrue(after.isActive());
        assertEquals(before.phaseTicksRemaining(), after.phaseTicksRemaining());
        assertEquals(before.ticksUntilNext(), after.ticksUntilNext());
        assertEquals(before.ticksUntilStrike(), after.ticksUntilStrike());
        assertEquals(1L, after.stormsCompleted());
    }
}
