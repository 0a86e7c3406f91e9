// Stand-in for Minecraft's BlockState: a block with property values; reads the block's settings and
// dispatches to the block's callbacks.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Block getBlock() {
        return this.owner;
    }

    public boolean is(Block block) {
        return this.owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.isInTag(this.owner, tag);
    }

    public boolean isAir() {
        return this.owner.properties().isAir;
    }

    public boolean canBeReplaced() {
        return this.owner.properties().replaceable;
    }

    public int getLightEmission() {
        return this.owner.properties().lightEmission.applyAsInt(this);
    }

    public boolean isRandomlyTicking() {
        return this.owner.properties().isRandomlyTicking;
    }

    public boolean requiresCorrectToolForDrops() {
        return this.owner.properties().requiresCorrectToolForDrops;
    }

    public boolean canOcclude() {
        return this.owner.properties().canOcclude;
    }

    public SoundType getSoundType() {
        return this.owner.properties().soundType;
    }

    /**
     * A full cube or nothing, by the block's collision setting alone, with level and pos ignored;
     * Minecraft asks the block, so slabs, stairs, walls and fences get their own shapes.
     */
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return this.owner.properties().hasCollision ? Shapes.block() : Shapes.empty();
    }

    public FluidState getFluidState() {
        return this.owner.getFluidState(this);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return this.owner.canSurvive(this, level, pos);
    }

    public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean isPrecise) {
        this.owner.entityInside(this, level, pos, entity, effectApplier, isPrecise);
    }

    public BlockState updateShape(LevelReader level, ScheduledTickAccess scheduledTickAccess, BlockPos pos, Direction direction,
            BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        return this.owner.updateShape(this, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
    }

    // NeoForge's hook: the state a tool use turns this into, as the game bus's BlockToolModificationEvent leaves
    // it (null when unchanged: vanilla's own strippables are not modelled).
    public BlockState getToolModifiedState(UseOnContext context, ItemAbility itemAbility, boolean simulate) {
        BlockState state = NeoForge.EVENT_BUS.post(new BlockEvent.BlockToolModificationEvent(context.getLevel(),
                context.getClickedPos(), this, this, itemAbility)).getFinalState();
        return state == this ? null : state;
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return this.owner.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
    }
}
