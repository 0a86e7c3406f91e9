package net.cytetor.infernum.item.custom;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.entity.base.lava.AbstractSchoolingLavaFish;

/**
 * A bucket that releases its lava fish the way FireFishBucketItem releases the fire fish: into
 * the clicked lava or water block, or the one beside the clicked face, with the data saved to the
 * bucket when it was scooped, and leaves an empty bucket.
 */
public abstract class AbstractFishBucketItem extends Item {
    private final Supplier<? extends EntityType<? extends AbstractSchoolingLavaFish>> fishType;

    protected AbstractFishBucketItem(Properties properties,
                                     Supplier<? extends EntityType<? extends AbstractSchoolingLavaFish>> fishType) {
        super(properties);
        this.fishType = fishType;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        ItemStack stack = context.getItemInHand();
        BlockPos clickedPos = context.getClickedPos();
        // A click on lava or water releases the fish there. Any other click tries the neighbouring
        // block on the clicked face, for example the lava above a floor clicked from the top.
        BlockPos placementPos = isFishFluid(level, clickedPos) ? clickedPos : clickedPos.relative(context.getClickedFace());

        // When neither block holds lava or water, PASS lets other handlers act and nothing is
        // spent.
        if (!isFishFluid(level, placementPos)) {
            return InteractionResult.PASS;
        }

        // The client reports success so the hand swings, while only the server spawns the fish.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        // create may return null; the bucket is then kept full.
        AbstractSchoolingLavaFish fish = this.fishType.get().create(level, EntitySpawnReason.BUCKET);
        if (fish == null) {
            return InteractionResult.PASS;
        }

        // The +0.5 on each axis puts the fish at the centre of the block.
        fish.setPos(placementPos.getX() + 0.5, placementPos.getY() + 0.5, placementPos.getZ() + 0.5);
        fish.setFromBucket(true);
        // A bucket with no saved data loads an empty tag, which gives a fresh fish.
        fish.loadFromBucketTag(stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag());
        level.addFreshEntity(fish);

        // Creative players keep the full bucket; others get an empty one, dropped when the
        // inventory is full.
        Player player = context.getPlayer();
        // With no player, the bucket is neither consumed nor swapped for an empty one.
        if (player != null && !player.getAbilities().instabuild) {
            stack.shrink(1);
            ItemStack emptyBucket = new ItemStack(Items.BUCKET);
            if (!player.getInventory().add(emptyBucket)) {
                player.drop(emptyBucket, false);
            }
        }

        return InteractionResult.SUCCESS_SERVER;
    }

    private static boolean isFishFluid(Level level, BlockPos pos) {
        // Water passes too, so lava fish can be released into water.
        return level.getFluidState(pos).is(FluidTags.LAVA) || level.getFluidState(pos).is(FluidTags.WATER);
    }
}
