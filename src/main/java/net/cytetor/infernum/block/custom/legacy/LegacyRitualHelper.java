/*
 * Static helpers for ritual blocks that identify items, blocks and entities by registry path in
 * the infernum namespace, and that count, consume, detect or spawn them around a block position on
 * the server. Area queries use the block's unit box grown by the radius on every side, so radius 2
 * covers a 5×5×5 cube centered on the block. Spawning looks up the entity type by path and yields
 * null or false when it is not registered, so callers can react to absent types.
 */
package net.cytetor.infernum.block.custom.legacy;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

public final class LegacyRitualHelper {
    private LegacyRitualHelper() {
    }

    /**
     * Matches only ids whose namespace is infernum and whose path equals expectedPath exactly.
     * Empty stacks never match.
     */
    public static boolean itemHasPath(ItemStack stack, String expectedPath) {
        if (stack.isEmpty()) {
            return false;
        }

        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return "infernum".equals(id.getNamespace()) && expectedPath.equals(id.getPath());
    }

    public static boolean blockHasPath(BlockState state, String expectedPath) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return "infernum".equals(id.getNamespace()) && expectedPath.equals(id.getPath());
    }

    public static boolean entityHasPath(Entity entity, String expectedPath) {
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        return "infernum".equals(id.getNamespace()) && expectedPath.equals(id.getPath());
    }

    public static boolean hasEntityType(String entityPath) {
        return BuiltInRegistries.ENTITY_TYPE.containsKey(Identifier.fromNamespaceAndPath("infernum", entityPath));
    }

    /**
     * Sums stack sizes, not entity count: two dropped stacks of 3 and 4 give 7.
     */
    public static int countDroppedItems(ServerLevel level, BlockPos center, double radius, String itemPath) {
        int count = 0;
        for (ItemEntity itemEntity : findDroppedItems(level, center, radius, itemPath)) {
            count += itemEntity.getItem().getCount();
        }
        return count;
    }

    /**
     * The total is checked first, so when too few items lie nearby nothing is removed and false is
     * returned. Otherwise stacks are shrunk in list order and emptied entities are discarded. For
     * example, needing 5 from stacks of 3 and 4 removes the first entity and leaves 2 in the
     * second.
     */
    public static boolean consumeDroppedItems(ServerLevel level, BlockPos center, double radius, String itemPath, int requiredCount) {
        if (countDroppedItems(level, center, radius, itemPath) < requiredCount) {
            return false;
        }

        int remaining = requiredCount;
        for (ItemEntity itemEntity : findDroppedItems(level, center, radius, itemPath)) {
            ItemStack stack = itemEntity.getItem();
            int consumed = Math.min(stack.getCount(), remaining);
            stack.shrink(consumed);
            remaining -= consumed;

            if (stack.isEmpty()) {
                itemEntity.discard();
            }

            if (remaining <= 0) {
                break;
            }
        }

        return remaining <= 0;
    }

    /**
     * A null excluded entity means no entity is skipped. Only living entities with a matching type
     * count.
     */
    public static boolean hasNearbyEntity(ServerLevel level, BlockPos center, double radius, String entityPath) {
        return !level.getEntities((Entity) null, new AABB(center).inflate(radius), entity ->
                entity.isAlive() && entityHasPath(entity, entityPath)
        ).isEmpty();
    }

    public static boolean spawnEntity(ServerLevel level, BlockPos position, String entityPath) {
        return spawnEntityAndGet(level, position, entityPath) != null;
    }

    /**
     * Unknown paths and failed spawns both return null. A spawned entity is moved to the center of
     * the block above, at y+1, with a random yaw and zero pitch.
     */
    public static @Nullable Entity spawnEntityAndGet(ServerLevel level, BlockPos position, String entityPath) {
        Identifier id = Identifier.fromNamespaceAndPath("infernum", entityPath);
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
        if (type == null) {
            return null;
        }

        Entity entity = type.spawn(level, position.above(), EntitySpawnReason.TRIGGERED);
        if (entity != null) {
            entity.snapTo(position.getX() + 0.5D, position.getY() + 1.0D, position.getZ() + 0.5D, level.getRandom().nextFloat() * 360.0F, 0.0F);
        }
        return entity;
    }

    /**
     * Shared by counting and consuming, so both apply the same living-and-matching filter.
     */
    private static List<ItemEntity> findDroppedItems(ServerLevel level, BlockPos center, double radius, String itemPath) {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(center).inflate(radius), itemEntity ->
                itemEntity.isAlive() && itemHasPath(itemEntity.getItem(), itemPath)
        );
    }
}
