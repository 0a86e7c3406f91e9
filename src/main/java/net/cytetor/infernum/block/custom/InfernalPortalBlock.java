package net.cytetor.infernum.block.custom;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.BlockUtil;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.worldgen.ModWorldKeys;
import net.cytetor.infernum.worldgen.portal.InfernalPortalForcer;
import net.cytetor.infernum.worldgen.portal.InfernalPortalShape;

/**
 * The block that fills a lit infernal portal frame. AXIS is the horizontal axis the frame runs
 * along; InfernalPortalShape and InfernalPortalForcer set it when they fill a frame. An entity
 * inside a whole portal is carried between the overworld and the Infernal level, and the portal
 * breaks once its frame is no longer whole.
 */
public class InfernalPortalBlock extends Block {
    /**
     * HORIZONTAL_AXIS holds only X and Z, so a portal is always upright and never laid flat.
     */
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.HORIZONTAL_AXIS;

    public InfernalPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A portal block placed without a frame, for example by a command, faces along X.
        registerDefaultState(stateDefinition.any().setValue(AXIS, Direction.Axis.X));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // AXIS has to be added to the state definition, or the setValue call in the constructor
        // fails.
        builder.add(AXIS);
    }

    /**
     * A change in front of or behind the portal, or another portal block beside it, leaves it
     * alone. Any other change turns it to air unless the shape is still complete, and that air
     * passes the same check on to the portal blocks around it, so the whole portal goes.
     */
    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess,
                                     BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState,
                                     RandomSource random) {
        Direction.Axis axis = state.getValue(AXIS);
        // For an X portal, the north and south neighbours (Z axis) are across the plane. East,
        // west, up and down are in the plane and can be part of the frame.
        boolean acrossPlane = direction.getAxis() != axis && direction.getAxis().isHorizontal();

        // The full shape search runs only when the two cheaper tests fail.
        if (acrossPlane || neighborState.is(this) || InfernalPortalShape.findAnyShape(level, pos, axis).isComplete()) {
            return super.updateShape(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
        }

        // Turning into air sends updates to the neighbouring portal blocks, and those repeat this
        // check.
        return Blocks.AIR.defaultBlockState();
    }

    /**
     * Carries the entity from the overworld to the Infernal level and from there back to the
     * overworld. Standing in a portal while on cooldown restarts the cooldown, so an entity that
     * arrives in a portal is not sent straight back.
     */
    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
                                InsideBlockEffectApplier effectApplier, boolean isPrecise) {
        // Teleporting happens only on the server. With false, canUsePortal refuses an entity that
        // is riding something.
        if (!(level instanceof ServerLevel serverLevel) || !entity.canUsePortal(false)) {
            return;
        }

        if (entity.isOnPortalCooldown()) {
            entity.setPortalCooldown();
            return;
        }

        // Any level other than the Infernal one sends the entity to the Infernal level. A portal
        // built in the Nether therefore also leads there.
        ResourceKey<Level> destinationKey = ModWorldKeys.INFERNAL_LEVEL.equals(level.dimension())
                ? Level.OVERWORLD
                : ModWorldKeys.INFERNAL_LEVEL;
        // Null when the server has no such level. That case is handled together with the shape
        // check below.
        ServerLevel destination = serverLevel.getServer().getLevel(destinationKey);

        // Only a whole portal carries the entity; its axis is the axis of a portal built on the
        // other side.
        Optional<InfernalPortalShape> entry = InfernalPortalShape.findPortalShape(
                serverLevel, pos, InfernalPortalShape::isComplete, state.getValue(AXIS));

        // Both checks come before any exit search, so a broken entry never builds a portal on the
        // other side.
        if (destination == null || entry.isEmpty()) {
            return;
        }

        BlockUtil.FoundRectangle exit = findOrCreateExit(destination, pos, entry.get().axis());

        // The cooldown is set before teleporting, so the entity already has it when it arrives.
        entity.setPortalCooldown();
        // The entity lands at the bottom centre of the exit rectangle's min corner block, not its
        // middle. Velocity and facing are kept.
        entity.teleport(new TeleportTransition(
                destination,
                Vec3.atBottomCenterOf(exit.minCorner),
                entity.getDeltaMovement(),
                entity.getYRot(),
                entity.getXRot()
        ));
    }

    /**
     * Coordinates are not scaled between the levels. The nearest whole portal around the same X
     * and Z is the exit; without one, the forcer builds a portal there.
     */
    private static BlockUtil.FoundRectangle findOrCreateExit(ServerLevel destination, BlockPos pos, Direction.Axis axis) {
        InfernalPortalForcer forcer = new InfernalPortalForcer(destination);
        WorldBorder worldBorder = destination.getWorldBorder();
        // A position outside the destination's world border is moved inside it, both for the
        // search and for any portal that gets built.
        BlockPos target = worldBorder.clampToBounds(pos);

        // The found position must hold a portal block, because reading AXIS from another block's
        // state throws. If no portal is found and none can be built, orElseThrow throws.
        return forcer.findClosestPortalPosition(target, worldBorder)
                .flatMap(found -> InfernalPortalShape.findPortalShape(
                        destination, found, InfernalPortalShape::isComplete, destination.getBlockState(found).getValue(AXIS)))
                .map(InfernalPortalShape::asRectangle)
                .or(() -> forcer.createPortal(target, axis))
                .orElseThrow();
    }
}
