/*
 * Defines a block that, when used on the server with one of two infernum items, summons a row of
 * infernum mobs in front of it, subject to a per-player cooldown. Echo of damnation summons three
 * magma golems and is consumed; the royal staff summons two knights and is kept. The cooldown is
 * stored by player UUID in a static map shared by every instance, and it is set only when at least
 * one mob spawns.
 */
package net.cytetor.infernum.block.custom.legacy;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class RoyalFireBlock extends Block {
    /**
     * 400 ticks, which is 20 seconds at the normal 20 ticks per second.
     */
    private static final int COOLDOWN_TICKS = 20 * 20;
    /**
     * Game time of each player's last successful summon, keyed by UUID.
     */
    private static final Map<UUID, Long> LAST_USE_TICK = new ConcurrentHashMap<>();

    public RoyalFireBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The client reports success without acting; all spawning and messages happen on the
        // server.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }

        long now = level.getGameTime();
        // Far in the past, but small enough that now - lastUse cannot overflow
        long lastUse = LAST_USE_TICK.getOrDefault(player.getUUID(), Long.MIN_VALUE / 2);
        if (now - lastUse < COOLDOWN_TICKS) {
            player.sendOverlayMessage(Component.literal("The Royal Fire is still gathering strength.").withStyle(ChatFormatting.RED));
            return InteractionResult.SUCCESS;
        }

        String entityPath;
        int amount;
        if (LegacyRitualHelper.itemHasPath(stack, "echo_of_damnation")) {
            entityPath = "magma_golem";
            amount = 3;
        } else if (LegacyRitualHelper.itemHasPath(stack, "infernal_royal_staff")) {
            entityPath = "infernal_knight";
            amount = 2;
        } else {
            return InteractionResult.PASS;
        }

        int spawned = 0;
        for (int i = 0; i < amount; i++) {
            // For i = 0, 1 and 2, the x offsets are -2, 0 and +2, all two blocks toward +z.
            // Knights use only the first two positions.
            BlockPos spawnPos = pos.offset((i - 1) * 2, 0, 2);
            if (LegacyRitualHelper.spawnEntity(serverLevel, spawnPos, entityPath)) {
                spawned++;
            }
        }

        // When nothing spawns, the cooldown stays unset and the item is kept, so the player can
        // retry at once.
        if (spawned > 0) {
            LAST_USE_TICK.put(player.getUUID(), now);
            // Players with infinite materials keep the echo, and the staff is never consumed.
            if (!player.hasInfiniteMaterials() && LegacyRitualHelper.itemHasPath(stack, "echo_of_damnation")) {
                stack.shrink(1);
            }
        }

        // Effects play whether or not anything spawned. The message, color and sound are chosen by
        // success.
        player.sendOverlayMessage(Component.literal(spawned > 0 ? "The Royal Fire summons the Dominion." : "The requested legacy entity has not been remade yet.").withStyle(
                spawned > 0 ? ChatFormatting.GOLD : ChatFormatting.RED
        ));
        serverLevel.sendParticles(ParticleTypes.FLAME, pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D, 70, 0.9D, 0.9D, 0.9D, 0.06D);
        level.playSound(null, pos, spawned > 0 ? SoundEvents.BEACON_ACTIVATE : SoundEvents.VILLAGER_NO, SoundSource.BLOCKS, 1.0F, 0.65F);
        return InteractionResult.SUCCESS;
    }
}
