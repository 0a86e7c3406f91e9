/*
 * Releases a fire fish from a bucket item used on a block, and accepts either a lava spot or a
 * water spot. The method first picks the clicked block if it already holds lava or water, and
 * otherwise the block in front of the clicked face. If the picked block holds neither, the click
 * passes. Otherwise the server alone spawns the entity there and copies the stack's salmon size
 * component onto it. Outside creative mode the filled bucket is then swapped for an empty one.
 */
package net.cytetor.infernum.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.animal.fish.Salmon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.fire_fish.FireFishEntity;

public final class FireFishBucketItem extends Item {
    public FireFishBucketItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        ItemStack stack = context.getItemInHand();
        BlockPos clickedPos = context.getClickedPos();
        // Clicking straight into a fluid puts the fish in that block. Clicking a solid block puts
        // it against the clicked face, so the top face of a block at y=64 gives y=65.
        BlockPos placementPos = level.getFluidState(clickedPos).is(FluidTags.LAVA) || level.getFluidState(clickedPos).is(FluidTags.WATER)
                ? clickedPos
                : clickedPos.relative(context.getClickedFace());

        // Returning PASS when the chosen block holds neither lava nor water leaves the click free
        // for other handlers.
        if (!level.getFluidState(placementPos).is(FluidTags.LAVA) && !level.getFluidState(placementPos).is(FluidTags.WATER)) {
            return InteractionResult.PASS;
        }

        // The client only reports success; the entity is created on the server alone.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        FireFishEntity fish = ModEntities.FIRE_FISH.get().create(level, EntitySpawnReason.BUCKET);
        if (fish == null) {
            return InteractionResult.PASS;
        }

        // Adding 0.5 on each axis centers the fish in the chosen block rather than at its corner.
        fish.setPos(placementPos.getX() + 0.5, placementPos.getY() + 0.5, placementPos.getZ() + 0.5);
        fish.setFromBucket(true);
        // A stack without the size component leaves the fish on its default variant.
        Salmon.Variant variant = stack.get(DataComponents.SALMON_SIZE);
        if (variant != null) {
            fish.setVariant(variant);
        }
        level.addFreshEntity(fish);

        Player player = context.getPlayer();
        // Creative players keep the filled bucket and get no empty one. A null player also skips
        // the swap, while the fish is still spawned.
        if (player != null && !player.getAbilities().instabuild) {
            stack.shrink(1);
            ItemStack emptyBucket = new ItemStack(Items.BUCKET);
            // If the inventory has no room, the empty bucket is dropped at the player.
            if (!player.getInventory().add(emptyBucket)) {
                player.drop(emptyBucket, false);
            }
        }

        return InteractionResult.SUCCESS_SERVER;
    }
}
