/*
 * Hooks the server-side end of every level tick and hands each ServerLevel to
 * FirestormManager.tick; client levels fail the pattern match and are skipped.
 */
package net.cytetor.infernum.event.firestorm;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = "infernum")
public final class FirestormEvents {
    private FirestormEvents() {
    }

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (event.getLevel() instanceof ServerLevel level) {
            FirestormManager.tick(level);
        }
    }
}
