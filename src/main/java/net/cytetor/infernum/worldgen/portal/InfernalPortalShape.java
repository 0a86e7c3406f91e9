/*
 * Detects a rectangular portal opening framed by infernal obsidian and can fill it with portal
 * blocks. findAnyShape drops from the given position to the floor and walks left to the frame to
 * find the bottom-left interior cell. It then walks right to measure the width and climbs row by
 * row to measure the height, counting any portal blocks already inside. findPortalShape tests the
 * preferred axis and then the other one against a caller's predicate. The resulting immutable
 * shape answers validity and completeness checks and can place its own portal blocks or report
 * itself as a rectangle.
 */
package net.cytetor.infernum.worldgen.portal;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.BlockUtil;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.block.custom.InfernalPortalBlock;

public final class InfernalPortalShape {
    /**
     * Size limits count interior cells only, not the frame.
     */
    private static final int MIN_WIDTH = 2;
    private static final int MAX_WIDTH = 21;
    private static final int MIN_HEIGHT = 3;
    private static final int MAX_HEIGHT = 21;

    private final Direction.Axis axis;
    private final Direction rightDirection;
    private final BlockPos bottomLeft;
    private final int width;
    private final int height;
    /**
     * How many interior cells already hold portal blocks, counted while measuring height; only
     * rows scanned before the height scan stopped are included.
     */
    private final int portalBlockCount;

    private InfernalPortalShape(
            Direction.Axis axis,
            Direction rightDirection,
            BlockPos bottomLeft,
            int width,
            int height,
            int portalBlockCount
    ) {
        this.axis = axis;
        this.rightDirection = rightDirection;
        this.bottomLeft = bottomLeft;
        this.width = width;
        this.height = height;
        this.portalBlockCount = portalBlockCount;
    }

    /**
     * Accepts only a valid opening with no portal blocks in it yet.
     */
    public static Optional<InfernalPortalShape> findEmptyPortalShape(
            LevelAccessor level,
            BlockPos position,
            Direction.Axis preferredAxis
    ) {
        return findPortalShape(
                level,
                position,
                shape -> shape.isValid() && shape.portalBlockCount == 0,
                preferredAxis
        );
    }

    /**
     * The preferred axis wins whenever it passes; the other axis is measured only when it fails,
     * and empty results when neither passes.
     */
    public static Optional<InfernalPortalShape> findPortalShape(
            LevelAccessor level,
            BlockPos position,
            Predicate<InfernalPortalShape> predicate,
            Direction.Axis preferredAxis
    ) {
        InfernalPortalShape preferred = findAnyShape(level, position, preferredAxis);

        if (predicate.test(preferred)) {
            return Optional.of(preferred);
        }

        Direction.Axis otherAxis = preferredAxis == Direction.Axis.X
                ? Direction.Axis.Z
                : Direction.Axis.X;

        InfernalPortalShape alternative = findAnyShape(level, position, otherAxis);

        return predicate.test(alternative)
                ? Optional.of(alternative)
                : Optional.empty();
    }

    /**
     * Always returns a shape; on failure it is a zero-sized one that fails isValid, so callers
     * filter with isValid or a predicate.
     */
    public static InfernalPortalShape findAnyShape(
            BlockGetter level,
            BlockPos position,
            Direction.Axis axis
    ) {
        // Right is west on the X axis and south on the Z axis, so bottomLeft is the westmost or
        // northmost interior cell.
        Direction rightDirection = axis == Direction.Axis.X
                ? Direction.WEST
                : Direction.SOUTH;

        BlockPos bottomLeft = calculateBottomLeft(level, rightDirection, position);

        // No frame found to the left, so the shape is anchored at the original position with zero
        // size.
        if (bottomLeft == null) {
            return invalid(axis, rightDirection, position);
        }

        int width = calculateWidth(level, bottomLeft, rightDirection);

        if (width == 0) {
            return invalid(axis, rightDirection, bottomLeft);
        }

        // A one-element array lets calculateHeight hand back the portal-block count alongside the
        // height it returns.
        int[] portalBlocks = {0};
        int height = calculateHeight(
                level,
                bottomLeft,
                rightDirection,
                width,
                portalBlocks
        );

        return new InfernalPortalShape(
                axis,
                rightDirection,
                bottomLeft,
                width,
                height,
                portalBlocks[0]
        );
    }

    /**
     * Zero width and height make isValid false whatever the axis.
     */
    private static InfernalPortalShape invalid(
            Direction.Axis axis,
            Direction rightDirection,
            BlockPos position
    ) {
        return new InfernalPortalShape(axis, rightDirection, position, 0, 0, 0);
    }

    private static BlockPos calculateBottomLeft(
            BlockGetter level,
            Direction rightDirection,
            BlockPos position
    ) {
        // Descends at most MAX_HEIGHT blocks, and never below the level's minimum.
        int minimumY = Math.max(level.getMinY(), position.getY() - MAX_HEIGHT);

        // Sinks through empty cells so a position in mid-air inside the opening lands on its
        // bottom row.
        while (position.getY() > minimumY && isEmpty(level.getBlockState(position.below()))) {
            position = position.below();
        }

        Direction leftDirection = rightDirection.getOpposite();
        // The distance to the frame minus one is the offset to the last interior cell. A result of
        // zero (start not empty, or no frame) gives -1 and rejects the position.
        int distance = getDistanceUntilFrame(level, position, leftDirection) - 1;

        if (distance < 0) {
            return null;
        }

        return position.relative(leftDirection, distance);
    }

    /**
     * Width is the step count to the right frame. Interior columns 0 and 1 with frame at step 2
     * give width 2; anything outside 2..21 becomes 0.
     */
    private static int calculateWidth(
            BlockGetter level,
            BlockPos bottomLeft,
            Direction rightDirection
    ) {
        int width = getDistanceUntilFrame(level, bottomLeft, rightDirection);

        return width >= MIN_WIDTH && width <= MAX_WIDTH ? width : 0;
    }

    /**
     * Walks up to MAX_WIDTH+1 cells and returns the step at which a frame block stands. Returns
     * zero if a non-frame solid is hit, an empty cell lacks frame beneath it, or no frame is
     * reached, so zero means failure.
     */
    private static int getDistanceUntilFrame(
            BlockGetter level,
            BlockPos position,
            Direction direction
    ) {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        for (int i = 0; i <= MAX_WIDTH; i++) {
            mutable.set(position).move(direction, i);

            BlockState state = level.getBlockState(mutable);

            if (!isEmpty(state)) {
                // An empty cell is air, a portal block or a replaceable block; the first non-empty
                // cell must be the frame.
                return isFrame(level, mutable) ? i : 0;
            }

            // Each empty cell must rest on frame, so this scan also checks the bottom edge under
            // each interior column.
            mutable.move(Direction.DOWN);

            if (!isFrame(level, mutable)) {
                return 0;
            }
        }

        return 0;
    }

    /**
     * Returns 0 unless the row count is within 3..21 and a full frame row caps it.
     */
    private static int calculateHeight(
            BlockGetter level,
            BlockPos bottomLeft,
            Direction rightDirection,
            int width,
            int[] portalBlocks
    ) {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        int height = getDistanceUntilTop(
                level,
                bottomLeft,
                rightDirection,
                mutable,
                width,
                portalBlocks
        );

        // Heights outside the limits are rejected before the top row is examined.
        if (height < MIN_HEIGHT || height > MAX_HEIGHT) {
            return 0;
        }

        // The row where the scan stopped must be frame across every interior column. Corner blocks
        // beside it are not checked, so corners are optional.
        return hasTopFrame(level, bottomLeft, rightDirection, mutable, width, height)
                ? height
                : 0;
    }

    /**
     * Climbs rows until one lacks frame at either side or holds a non-empty interior cell. That
     * row's index is the height, as the rows below it all passed.
     */
    private static int getDistanceUntilTop(
            BlockGetter level,
            BlockPos bottomLeft,
            Direction rightDirection,
            BlockPos.MutableBlockPos mutable,
            int width,
            int[] portalBlocks
    ) {
        for (int height = 0; height < MAX_HEIGHT; height++) {
            mutable.set(bottomLeft)
                    .move(Direction.UP, height)
                    .move(rightDirection, -1);

            // Left side of the row, one step opposite the right direction.
            if (!isFrame(level, mutable)) {
                return height;
            }

            mutable.set(bottomLeft)
                    .move(Direction.UP, height)
                    .move(rightDirection, width);

            if (!isFrame(level, mutable)) {
                return height;
            }

            for (int column = 0; column < width; column++) {
                mutable.set(bottomLeft)
                        .move(Direction.UP, height)
                        .move(rightDirection, column);

                BlockState state = level.getBlockState(mutable);

                // For a 2x3 opening, row 3 fails here because its interior cells are frame, giving
                // height 3.
                if (!isEmpty(state)) {
                    return height;
                }

                // Portal blocks count as empty, so they pass the check above and are tallied here.
                if (state.is(ModBlocks.INFERNAL_PORTAL.get())) {
                    portalBlocks[0]++;
                }
            }
        }

        // Every row up to the limit passed, so this stays in range; hasTopFrame then checks the
        // next row.
        return MAX_HEIGHT;
    }

    private static boolean hasTopFrame(
            BlockGetter level,
            BlockPos bottomLeft,
            Direction rightDirection,
            BlockPos.MutableBlockPos mutable,
            int width,
            int height
    ) {
        for (int column = 0; column < width; column++) {
            mutable.set(bottomLeft)
                    .move(Direction.UP, height)
                    .move(rightDirection, column);

            if (!isFrame(level, mutable)) {
                return false;
            }
        }

        return true;
    }

    private static boolean isFrame(BlockGetter level, BlockPos position) {
        return level.getBlockState(position).is(LegacyBlocks.INFERNAL_OBSIDIAN_BLOCK.get());
    }

    /**
     * Portal blocks count as empty so an already-lit portal still measures as a valid opening.
     */
    private static boolean isEmpty(BlockState state) {
        return state.isAir()
                || state.is(ModBlocks.INFERNAL_PORTAL.get())
                || state.canBeReplaced();
    }

    public boolean isValid() {
        return this.width >= MIN_WIDTH
                && this.width <= MAX_WIDTH
                && this.height >= MIN_HEIGHT
                && this.height <= MAX_HEIGHT;
    }

    /**
     * Complete means every interior cell already holds a portal block, such as 6 of 6 for a 2x3
     * opening.
     */
    public boolean isComplete() {
        return isValid() && this.portalBlockCount == this.width * this.height;
    }

    /**
     * Expects a valid shape, as the corner below is derived from width-1 and height-1.
     */
    public void createPortalBlocks(LevelAccessor level) {
        BlockState portalState = ModBlocks.INFERNAL_PORTAL.get()
                .defaultBlockState()
                .setValue(InfernalPortalBlock.AXIS, this.axis);

        // Opposite corner of the interior; with width 2 and height 3 it is one step right and two
        // up from bottomLeft.
        BlockPos topRight = this.bottomLeft
                .relative(Direction.UP, this.height - 1)
                .relative(this.rightDirection, this.width - 1);

        // Client and known-shape flags only, so placing one portal block does not trigger
        // neighbour updates on the others while the rest are placed.
        BlockPos.betweenClosed(this.bottomLeft, topRight).forEach(position ->
                level.setBlock(
                        position,
                        portalState,
                        Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE
                )
        );
    }

    public BlockUtil.FoundRectangle asRectangle() {
        return new BlockUtil.FoundRectangle(
                this.bottomLeft,
                this.width,
                this.height
        );
    }

    public Direction.Axis axis() {
        return this.axis;
    }
}
