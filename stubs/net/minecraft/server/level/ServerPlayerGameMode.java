// Stand-in for Minecraft's ServerPlayerGameMode: a player's use of an item on a block, handed first to the
// block's useItemOn and, unless that consumes the action, to the item's useOn; its start, stop or abort of hitting
// a block, posted on the game bus as NeoForge's LeftClickBlock. No block breaking.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.LeftClickBlock;

public class ServerPlayerGameMode {
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        InteractionResult result = level.getBlockState(hitResult.getBlockPos()).useItemOn(stack, level, player, hand, hitResult);
        // Skips Minecraft's spectator, sneaking and cooldown checks and its empty-hand block use.
        if (result.consumesAction() || stack.isEmpty()) {
            return result;
        }
        return stack.useOn(new UseOnContext(player, hand, hitResult));
    }

    public void handleBlockBreakAction(ServerPlayer player, BlockPos pos, ServerboundPlayerActionPacket.Action action) {
        NeoForge.EVENT_BUS.post(new LeftClickBlock(player, pos, switch (action) {
            case START_DESTROY_BLOCK -> LeftClickBlock.Action.START;
            case STOP_DESTROY_BLOCK -> LeftClickBlock.Action.STOP;
            case ABORT_DESTROY_BLOCK -> LeftClickBlock.Action.ABORT;
        }));
    }
}
