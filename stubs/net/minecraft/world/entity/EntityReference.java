// Stand-in for Minecraft's EntityReference: a reference to an entity by its UUID; it does not cache the entity. Saved as a UUID string.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class EntityReference<T extends Entity> {
    private final UUID uuid;

    public EntityReference(UUID uuid) {
        this.uuid = uuid;
    }

    public static <T extends Entity> EntityReference<T> of(T entity) {
        return new EntityReference<>(entity.getUUID());
    }

    public static <T extends Entity> EntityReference<T> readWithOldOwnerConversion(ValueInput input, String key, Level level) {
        // Reads only a UUID string and gives null for anything else; Minecraft also turns an old
        // owner name into a UUID.
        try {
            return new EntityReference<>(UUID.fromString(input.getStringOr(key, "")));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public T getEntity(Level level, Class<T> type) {
        Entity entity = level.getEntity(this.uuid);
        return type.isInstance(entity) ? type.cast(entity) : null;
    }

    public void store(ValueOutput output, String key) {
        output.putString(key, this.uuid.toString());
    }

    public UUID getUUID() {
        return this.uuid;
    }
}
