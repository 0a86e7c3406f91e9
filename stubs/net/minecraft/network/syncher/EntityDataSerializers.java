// Stand-in for Minecraft's EntityDataSerializers: the serializer constants the mod uses; they only tag value types.
package net.minecraft.network.syncher;

import java.util.Optional;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.LivingEntity;

public final class EntityDataSerializers {
    /**
     * These serializers are not registered anywhere, whereas Minecraft registers each one under a
     * network id.
     */
    public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() { };

    public static final EntityDataSerializer<Optional<EntityReference<LivingEntity>>> OPTIONAL_LIVING_ENTITY_REFERENCE =
            new EntityDataSerializer<>() { };

    private EntityDataSerializers() {
    }
}
