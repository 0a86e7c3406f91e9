// Stand-in for Minecraft's RarityFilter: keeps a placement with a chance of one in the given number; kept, not evaluated.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
    public final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    public static RarityFilter onAverageOnceEvery(int chance) {
        return new RarityFilter(chance);
    }
}
