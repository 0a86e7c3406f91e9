// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: mod-bus event where mods set the spawn placement
// of their entity types; each registration goes straight into SpawnPlacements.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
    public <T extends Mob> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // The operation is ignored here; NeoForge uses it to replace or combine predicates.
        SpawnPlacements.register(type, placement, heightmap, predicate);
    }

    public enum Operation {
        REPLACE
    }
}
