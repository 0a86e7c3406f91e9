// Stand-in for Minecraft's TintedParticleLeavesBlock: leaves whose falling-leaf particle chance is kept; no particles.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class TintedParticleLeavesBlock extends LeavesBlock {
    protected final float leafParticleChance;

    public TintedParticleLeavesBlock(float leafParticleChance, BlockBehaviour.Properties properties) {
        super(properties);
        this.leafParticleChance = leafParticleChance;
    }
}
