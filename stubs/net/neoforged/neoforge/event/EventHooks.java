// Stand-in for NeoForge's EventHooks: canEntityGrief asks the mobGriefing game rule (no event is fired).
package net.neoforged.neoforge.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.gamerules.GameRules;

public final class EventHooks {
    private EventHooks() {
    }

    public static boolean canEntityGrief(ServerLevel level, Entity entity) {
        return level.getGameRules().get(GameRules.MOB_GRIEFING);
    }
}
