/*
 * Defines a block with a boolean smoldering state that, while true, gives off client-side smoke
 * and an occasional fire crackle. Placed blocks start smoldering because the default state sets
 * the flag to true.
 */
package net.cytetor.infernum.block.custom.legacy;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public final class CharredWoolBlock extends Block {
    /**
     * Block-state flag that gates all ambient effects. It must be added in
     * createBlockStateDefinition before the constructor can set it on the default state.
     */
    public static final BooleanProperty SMOLDERING = BooleanProperty.create("smoldering");

    public CharredWoolBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(SMOLDERING, true));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SMOLDERING);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!state.getValue(SMOLDERING)) {
            return;
        }

        // About one call in four spawns a smoke particle at a random x/z over the top face, at
        // y+1.02, drifting upward at 0.025 per tick.
        if (random.nextInt(4) == 0) {
            level.addParticle(
                    ParticleTypes.SMOKE,
                    pos.getX() + random.nextDouble(),
                    pos.getY() + 1.02D,
                    pos.getZ() + random.nextDouble(),
                    0.0D,
                    0.025D,
                    0.0D
            );
        }

        // Roughly one call in eighty plays a quiet fire sound, with pitch between 0.7 and 1.0.
        if (random.nextInt(80) == 0) {
            level.playLocalSound(
                    pos,
                    SoundEvents.FIRE_AMBIENT,
                    SoundSource.BLOCKS,
                    0.35F,
                    0.7F + random.nextFloat() * 0.3F,
                    false
            );
        }
    }
}
