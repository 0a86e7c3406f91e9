// Stand-in for Minecraft's SoundType: a named set of block sounds (the sounds themselves are not kept).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType AMETHYST = new SoundType("amethyst");
    public static final SoundType DEEPSLATE = new SoundType("deepslate");
    public static final SoundType DEEPSLATE_BRICKS = new SoundType("deepslate_bricks");
    public static final SoundType DRIPSTONE_BLOCK = new SoundType("dripstone_block");
    public static final SoundType GRASS = new SoundType("grass");
    public static final SoundType GRAVEL = new SoundType("gravel");
    public static final SoundType MANGROVE_ROOTS = new SoundType("mangrove_roots");
    public static final SoundType METAL = new SoundType("metal");
    public static final SoundType NETHERRACK = new SoundType("netherrack");
    public static final SoundType NETHER_BRICKS = new SoundType("nether_bricks");
    public static final SoundType NETHER_WOOD = new SoundType("nether_wood");
    public static final SoundType NYLIUM = new SoundType("nylium");
    public static final SoundType STEM = new SoundType("stem");
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WART_BLOCK = new SoundType("wart_block");
    public static final SoundType WOOL = new SoundType("wool");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    /**
     * Fixed at 1 for every set, while Minecraft's sets each keep their own volume and pitch.
     */
    public float getVolume() {
        return 1.0F;
    }

    public float getPitch() {
        return 1.0F;
    }

    /**
     * Minecraft's SoundType keeps Object's toString.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
