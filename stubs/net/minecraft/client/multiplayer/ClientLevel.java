// Stand-in for Minecraft's ClientLevel: the client side's copy of a level (a Level marked client side). It keeps
// the particles added to it (for nobody to draw) and animates the blocks around a point, each once per animate tick.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Animates every block in the 33-wide cube once; Minecraft samples random positions instead.
 */
public class ClientLevel extends Level {
    private final List<ParticleOptions> particles = new ArrayList<>();

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    public void animateTick(int x, int y, int z) {
        BlockPos centre = new BlockPos(x, y, z);
        for (BlockPos pos : BlockPos.betweenClosed(centre.offset(-16, -16, -16), centre.offset(16, 16, 16))) {
            BlockState state = this.getBlockState(pos);
            if (!state.isAir()) {
                state.getBlock().animateTick(state, this, pos, this.getRandom());
            }
        }
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.particles.add(particle);
    }

    public List<ParticleOptions> particles() {
        return this.particles;
    }
}
