// Stand-in for Minecraft's DropExperienceBlock: a block (an ore) that keeps the experience range it would drop.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
    private final IntProvider xpRange;

    public DropExperienceBlock(IntProvider xpRange, BlockBehaviour.Properties properties) {
        super(properties);
        this.xpRange = xpRange;
    }

    public IntProvider xpRange() {
        return this.xpRange;
    }
}
