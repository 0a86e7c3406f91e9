// Stand-in for Minecraft's BlockPos: an immutable integer block position (value equality), and
// its mutable variant.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static long asLong(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public static BlockPos of(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /**
     * Builds a list of new positions, looping x within z within y; Minecraft instead yields one
     * reused mutable position lazily and steps x, then y, then z.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        List<BlockPos> positions = new ArrayList<>();
        for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++) {
            for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++) {
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public long asLong() {
        return asLong(this.x, this.y, this.z);
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(this.x + dx, this.y + dy, this.z + dz);
    }

    public BlockPos subtract(BlockPos other) {
        return this.offset(-other.x, -other.y, -other.z);
    }

    public BlockPos relative(Direction direction, int distance) {
        return this.offset(direction.getStepX() * distance, direction.getStepY() * distance, direction.getStepZ() * distance);
    }

    public BlockPos relative(Direction direction) {
        return this.relative(direction, 1);
    }

    public BlockPos above() {
        return this.above(1);
    }

    public BlockPos above(int distance) {
        return this.offset(0, distance, 0);
    }

    public BlockPos below() {
        return this.below(1);
    }

    public BlockPos below(int distance) {
        return this.offset(0, -distance, 0);
    }

    public BlockPos north() {
        return this.relative(Direction.NORTH);
    }

    public BlockPos south() {
        return this.relative(Direction.SOUTH);
    }

    public BlockPos west() {
        return this.relative(Direction.WEST);
    }

    public BlockPos east() {
        return this.relative(Direction.EAST);
    }

    public double distSqr(BlockPos other) {
        double dx = this.x - other.x;
        double dy = this.y - other.y;
        double dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public BlockPos immutable() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos pos && pos.x == this.x && pos.y == this.y && pos.z == this.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos set(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos set(BlockPos pos) {
            return this.set(pos.x, pos.y, pos.z);
        }

        public MutableBlockPos move(Direction direction, int distance) {
            return this.set(this.x + direction.getStepX() * distance, this.y + direction.getStepY() * distance,
                    this.z + direction.getStepZ() * distance);
        }

        public MutableBlockPos move(Direction direction) {
            return this.move(direction, 1);
        }

        @Override
        public BlockPos immutable() {
            return new BlockPos(this.x, this.y, this.z);
        }
    }
}
