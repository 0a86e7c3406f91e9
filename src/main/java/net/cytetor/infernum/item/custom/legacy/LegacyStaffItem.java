/*
 * A staff that lights an empty InfernalPortalShape frame when used on a block, or gives off a
 * flame burst when used in air. useOn picks a preferred axis and asks findPortalShape to try the
 * clicked position and its six neighbours. On the server it then builds the portal blocks, plays
 * effects and costs one durability through damageStaff. Both use paths return SUCCESS and add a
 * 25-tick cooldown on client and server alike.
 */
package net.cytetor.infernum.item.custom.legacy;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.worldgen.portal.InfernalPortalShape;

/**
 * Legacy staff item with portal-lighting behavior.
 */
public final class LegacyStaffItem extends Item {
    public LegacyStaffItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        // A use with no player, for example from a non-player source, does nothing.
        if (player == null) {
            return InteractionResult.PASS;
        }

        // A side face gives its own axis, while a top or bottom face falls back to the axis the
        // player faces. For example, clicking a block's top while facing north gives Z.
        Direction.Axis preferredAxis = context.getClickedFace().getAxis().isHorizontal()
                ? context.getClickedFace().getAxis()
                : player.getDirection().getAxis();

        Optional<InfernalPortalShape> shape = findPortalShape(level, context.getClickedPos(), preferredAxis);
        if (shape.isEmpty()) {
            // With no frame found, the base Item handling decides the result, and no cooldown or
            // durability cost is applied.
            return super.useOn(context);
        }

        // Only the server changes the world. The client still reaches the cooldown and SUCCESS, so
        // both sides agree.
        if (level instanceof ServerLevel serverLevel) {
            shape.get().createPortalBlocks(serverLevel);
            BlockPos effectPos = context.getClickedPos();
            serverLevel.sendParticles(ParticleTypes.PORTAL, effectPos.getX() + 0.5, effectPos.getY() + 1.0, effectPos.getZ() + 0.5, 60, 0.8, 1.2, 0.8, 0.08);
            serverLevel.sendParticles(ParticleTypes.FLAME, effectPos.getX() + 0.5, effectPos.getY() + 1.0, effectPos.getZ() + 0.5, 25, 0.5, 0.8, 0.5, 0.04);
            serverLevel.playSound(null, effectPos, SoundEvents.PORTAL_TRIGGER, SoundSource.BLOCKS, 1.2f, 0.65f);
            damageStaff(context.getItemInHand(), player, context.getHand());
        }
        // Short cooldown after lighting a portal.
        player.getCooldowns().addCooldown(this.getDefaultInstance(), 25);
        return InteractionResult.SUCCESS;
    }

    /**
     * Unlike useOn, this path searches for no portal. It always spends durability on the server
     * and always triggers the same cooldown.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.FLAME, player.getX(), player.getEyeY(), player.getZ(), 30, 0.45, 0.45, 0.45, 0.06);
            level.playSound(null, player.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 0.9f, 0.75f);
            damageStaff(stack, player, hand);
        }

        // Same cooldown as portal lighting.
        player.getCooldowns().addCooldown(this.getDefaultInstance(), 25);
        return InteractionResult.SUCCESS;
    }

    private static Optional<InfernalPortalShape> findPortalShape(Level level, BlockPos clickedPos,
                                                                 Direction.Axis preferredAxis) {
        // Probe neighboring cells so staff use still works if player clicks frame blocks not the empty interior.
        BlockPos[] candidates = new BlockPos[]{
                clickedPos,
                clickedPos.above(),
                clickedPos.below(),
                clickedPos.north(),
                clickedPos.south(),
                clickedPos.east(),
                clickedPos.west()
        };

        // The order is significant: the first candidate that yields a shape wins, so the clicked
        // block is preferred over its neighbours, and above and below over the sides.
        for (BlockPos candidate : candidates) {
            Optional<InfernalPortalShape> shape = InfernalPortalShape.findEmptyPortalShape(level, candidate, preferredAxis);
            if (shape.isPresent()) {
                return shape;
            }
        }

        return Optional.empty();
    }

    private static void damageStaff(ItemStack stack, Player player, InteractionHand hand) {
        // Mapping the hand to its equipment slot ties the durability loss and any break to the
        // hand actually holding the staff.
        stack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }
}
