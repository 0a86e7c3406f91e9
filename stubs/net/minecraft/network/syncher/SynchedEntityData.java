// Stand-in for Minecraft's SynchedEntityData: values by accessor with defaults collected by a Builder;
// set() tells the entity of a change. Nothing is sent over a network (client and server share the object).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values;

    private SynchedEntityData(Entity entity, Map<EntityDataAccessor<?>, Object> values) {
        this.entity = entity;
        this.values = values;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // The owner is ignored and one global counter numbers every slot, unlike Minecraft, which
        // numbers slots per entity class, after its superclass's, and caps them.
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!this.values.containsKey(accessor)) {
            throw new IllegalArgumentException("Data slot " + accessor.id() + " not defined for " + this.entity);
        }
        return (T) this.values.get(accessor);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        this.set(accessor, value, false);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
        if (force || !Objects.equals(this.get(accessor), value)) {
            this.values.put(accessor, value);
            this.entity.onSyncedDataUpdated(accessor);
        }
    }

    public static class Builder {
        private final Entity entity;
        private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

        public Builder(Entity entity) {
            this.entity = entity;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (this.values.containsKey(accessor)) {
                throw new IllegalArgumentException("Duplicate data slot " + accessor.id());
            }
            this.values.put(accessor, value);
            return this;
        }

        public SynchedEntityData build() {
            // No check that every slot id is defined, unlike Minecraft's build, which throws on a
            // gap.
            return new SynchedEntityData(this.entity, this.values);
        }
    }
}
