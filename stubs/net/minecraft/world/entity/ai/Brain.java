// Stand-in for Minecraft's Brain: holds memories by type; runs no sensors or behaviours.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

    public <U> void setMemory(MemoryModuleType<U> type, U value) {
        // This stub stores any memory type; Minecraft keeps only memory types registered with the
        // brain.
        this.memories.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) {
        return Optional.ofNullable((U) this.memories.get(type));
    }

    public void eraseMemory(MemoryModuleType<?> type) {
        this.memories.remove(type);
    }
}
