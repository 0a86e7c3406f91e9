/*
 * Finds existing infernal portal blocks near a point and builds a new portal when none is found.
 * findClosestPortalPosition scans a disc of columns around the target and keeps the nearest portal
 * block it finds. createPortal clamps the request to the world border and puts the portal on the
 * surface. It clears a 3-deep, 4-wide, 4-tall box, lays an obsidian floor and frame, then fills a
 * 2x3 interior with portal blocks aligned to the given axis. Both methods read and write the
 * single ServerLevel passed to the constructor.
 */
package net.cytetor.infernum.worldgen.portal;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.BlockUtil;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.block.custom.InfernalPortalBlock;

public final class InfernalPortalForcer {
    /**
     * Horizontal radius in blocks. Columns are kept by squared distance, so the scan covers a disc
     * up to 65 blocks across rather than a square.
     */
    private static final int SEARCH_RADIUS = 32;

    private final ServerLevel level;

    public InfernalPortalForcer(ServerLevel level) {
        this.level = level;
    }

    /**
     * Returns the lowest in-border portal block of whichever column holds the nearest hit, or
     * empty when no column in range holds one.
     */
    public Optional<BlockPos> findClosestPortalPosition(BlockPos approximatePosition, WorldBorder worldBorder) {
        BlockPos closest = null;
        double closestDistance = Double.MAX_VALUE;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        int minimumY = this.level.getMinY();
        int maximumY = this.level.getMaxY();

        for (int x = approximatePosition.getX() - SEARCH_RADIUS; x <= approximatePosition.getX() + SEARCH_RADIUS; x++) {
            for (int z = approximatePosition.getZ() - SEARCH_RADIUS; z <= approximatePosition.getZ() + SEARCH_RADIUS; z++) {
                int deltaX = x - approximatePosition.getX();
                int deltaZ = z - approximatePosition.getZ();

                // Cuts the square loop down to a disc: dx=30, dz=10 gives 1000 and is kept, while
                // dx=30, dz=12 gives 1044, which is over 1024, and is skipped.
                if (deltaX * deltaX + deltaZ * deltaZ > SEARCH_RADIUS * SEARCH_RADIUS) {
                    continue;
                }

                // Scans bottom-up, so the first match in a column is its lowest portal block.
                for (int y = minimumY; y < maximumY; y++) {
                    mutable.set(x, y, z);

                    if (!worldBorder.isWithinBounds(mutable)) {
                        continue;
                    }

                    BlockState state = this.level.getBlockState(mutable);

                    if (!state.is(ModBlocks.INFERNAL_PORTAL.get())) {
                        continue;
                    }

                    // The squared distance includes the vertical offset, so a portal far above or
                    // below the target ranks behind a nearer one at the same height.
                    double distance = mutable.distSqr(approximatePosition);

                    if (distance < closestDistance) {
                        closestDistance = distance;
                        // The mutable position is reused on every step, so a stored copy is needed
                        // or the result would move with the loop.
                        closest = mutable.immutable();
                    }

                    // Stops the column at its first portal block; taller portal blocks in the same
                    // column are never compared.
                    break;
                }
            }
        }

        return Optional.ofNullable(closest);
    }

    public Optional<BlockUtil.FoundRectangle> createPortal(BlockPos requestedPosition, Direction.Axis axis) {
        WorldBorder worldBorder = this.level.getWorldBorder();
        // Clamping first keeps the whole build, and the returned rectangle, inside the border.
        BlockPos clamped = worldBorder.clampToBounds(requestedPosition);

        int surfaceY = this.level.getHeight(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                clamped.getX(),
                clamped.getZ()
        );

        // The portal spans portalY-1 (floor and frame bottom) to portalY+3 (frame top), so these
        // bounds keep that span off the bottom limit and leave room below the upper limit.
        int portalY = Mth.clamp(surfaceY, this.level.getMinY() + 1, this.level.getMaxY() - 5);
        BlockPos bottomLeftInterior = new BlockPos(
                clamped.getX(),
                portalY,
                clamped.getZ()
        );

        // Width runs east for an X-axis portal and south for a Z-axis one; the normal is the
        // perpendicular horizontal direction, used for the clearing box and floor depth.
        Direction widthDirection = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        Direction normalDirection = axis == Direction.Axis.X ? Direction.SOUTH : Direction.EAST;
        BlockState frame = LegacyBlocks.INFERNAL_OBSIDIAN_BLOCK.get().defaultBlockState();

        // Clears a box three deep (one block each side of the frame plane), four wide (interior
        // plus side frames) and four tall, so the frame and a standing area are not blocked.
        for (int depth = -1; depth <= 1; depth++) {
            for (int width = -1; width <= 2; width++) {
                for (int height = 0; height <= 3; height++) {
                    BlockPos clearPosition = bottomLeftInterior
                            .relative(widthDirection, width)
                            .relative(normalDirection, depth)
                            .above(height);

                    this.level.setBlock(clearPosition, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        }

        // The floor sits one block below the interior across the same 3x4 footprint, giving solid
        // ground on both sides of the portal; its middle row doubles as the frame bottom.
        for (int depth = -1; depth <= 1; depth++) {
            for (int width = -1; width <= 2; width++) {
                BlockPos floorPosition = bottomLeftInterior
                        .relative(widthDirection, width)
                        .relative(normalDirection, depth)
                        .below();

                this.level.setBlock(floorPosition, frame, Block.UPDATE_ALL);
            }
        }

        // Only the outer ring of the 4x5 grid becomes frame. With axis X and interior (10,64,20),
        // the frame is columns x=9 and x=12 for y=63..67, plus rows y=63 and y=67.
        for (int width = -1; width <= 2; width++) {
            for (int height = -1; height <= 3; height++) {
                boolean framePosition = width == -1
                        || width == 2
                        || height == -1
                        || height == 3;

                if (!framePosition) {
                    continue;
                }

                BlockPos position = bottomLeftInterior
                        .relative(widthDirection, width)
                        .above(height);

                this.level.setBlock(position, frame, Block.UPDATE_ALL);
            }
        }

        BlockState portalState = ModBlocks.INFERNAL_PORTAL.get()
                .defaultBlockState()
                .setValue(InfernalPortalBlock.AXIS, axis);

        // The interior gets portal blocks with client and known-shape flags but not neighbour
        // updates, unlike the UPDATE_ALL writes above, so placing one block does not trigger
        // neighbour updates on the others.
        for (int width = 0; width < 2; width++) {
            for (int height = 0; height < 3; height++) {
                BlockPos position = bottomLeftInterior
                        .relative(widthDirection, width)
                        .above(height);

                this.level.setBlock(
                        position,
                        portalState,
                        Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE
                );
            }
        }

        // Reports the interior corner and its 2x3 size, matching the blocks just placed.
        return Optional.of(new BlockUtil.FoundRectangle(bottomLeftInterior, 2, 3));
    }
}
