/*
 * Runs mod blocks through their jobs in a test server or client level: raw firerite burning mobs
 * inside it, charred wool giving off smoke only while smouldering, an axe stripping cinderwood
 * pieces while keeping their axis, and cinderwood saplings yielding trunks and, at times, fire bee
 * nests. The client test sets a level and player on the shared Minecraft instance and clears them
 * afterwards.
 */
package net.cytetor.infernum.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.block.custom.legacy.CharredWoolBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockJobsTest {
    @TempDir
    Path save;

    /**
     * Places the mob at 0.5, 0, 0.5, the centre of the block at the origin, so it stands inside
     * whatever block a test puts there.
     */
    private static <T extends Mob> T inside(ServerLevel level, EntityType<T> type) {
        T mob = type.create(level, EntitySpawnReason.EVENT);
        mob.setPos(0.5, 0, 0.5);
        level.addFreshEntity(mob);
        return mob;
    }

    @Test
    void rawFireriteBurnsWhatIsInsideItUnlessFireResistant() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        level.setBlock(BlockPos.ZERO, LegacyBlocks.RAW_FIRERITE_BLOCK.get().defaultBlockState(), 3);
        Zombie zombie = inside(level, EntityType.ZOMBIE);
        Zombie resistant = inside(level, EntityType.ZOMBIE);
        // 200 ticks of fire resistance outlasts the single tick the test runs.
        resistant.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0));
        Blaze blaze = inside(level, EntityType.BLAZE);
        // One tick is enough for the block to act on the entities inside it.
        server.tickServer();

        // The unprotected zombie is set burning for 80 ticks and loses exactly one point of
        // health; the protected zombie and the blaze are left alone.
        assertEquals(80, zombie.getRemainingFireTicks());
        assertEquals(zombie.getMaxHealth() - 1.0F, zombie.getHealth());
        assertEquals(0, resistant.getRemainingFireTicks());
        assertEquals(resistant.getMaxHealth(), resistant.getHealth());
        assertEquals(0, blaze.getRemainingFireTicks());
    }

    @Test
    void charredWoolSmouldersOnlyWhileSmoldering() {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = new ClientLevel(Level.OVERWORLD);
        minecraft.level = level;
        // A player from a test server stands 2 blocks from the wool.
        minecraft.player = TestGame.player(TestGame.server(this.save).overworld(), 0, 64, 0);
        try {
            BlockState wool = LegacyBlocks.CHARRED_WOOL_BLOCK.get().defaultBlockState();
            level.setBlock(new BlockPos(2, 64, 0), wool, 3);
            // Smoke comes at random, so the client ticks up to 200 times and stops at the first
            // particle.
            for (int i = 0; i < 200 && level.particles().isEmpty(); i++) {
                minecraft.tick();
            }
            assertEquals(ParticleTypes.SMOKE, level.particles().get(0));

            // The list is cleared so that only particles from the non-smouldering state count.
            level.particles().clear();
            level.setBlock(new BlockPos(2, 64, 0), wool.setValue(CharredWoolBlock.SMOLDERING, false), 3);
            for (int i = 0; i < 200; i++) {
                minecraft.tick();
            }
            assertTrue(level.particles().isEmpty());
        } finally {
            // Clearing these keeps the client level and player from leaking into other tests.
            minecraft.level = null;
            minecraft.player = null;
        }
    }

    @Test
    void axeStripsCinderwoodLogAndWoodKeepingTheAxis() {
        ServerLevel level = TestGame.server(this.save).overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
        // Planks have no stripped form and act as a control: the axe must leave them as they are
        // and pass.
        Block[][] pairs = {{ModBlocks.CINDERWOOD_LOG.get(), ModBlocks.STRIPPED_CINDERWOOD_LOG.get()},
                {ModBlocks.CINDERWOOD_WOOD.get(), ModBlocks.STRIPPED_CINDERWOOD_WOOD.get()},
                {ModBlocks.CINDERWOOD_PLANKS.get(), ModBlocks.CINDERWOOD_PLANKS.get()}};
        for (int i = 0; i < pairs.length; i++) {
            BlockPos pos = new BlockPos(i, 64, 1);
            BlockState state = pairs[i][0].defaultBlockState();
            // Logs and wood are placed on the X axis, not the default, so the stripped result
            // shows the axis was kept.
            level.setBlock(pos, i < 2 ? state.setValue(RotatedPillarBlock.AXIS, Direction.Axis.X) : state, 3);
            // The hit is on the top face at the block's centre, as a player using the axe on it
            // would aim.
            InteractionResult result = player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));

            BlockState expected = pairs[i][1].defaultBlockState();
            assertEquals(i < 2 ? expected.setValue(RotatedPillarBlock.AXIS, Direction.Axis.X) : expected, level.getBlockState(pos));
            assertEquals(i < 2 ? InteractionResult.SUCCESS : InteractionResult.PASS, result);
        }
    }

    @Test
    void cinderwoodSaplingGrowsTreesThatSometimesCarryAFireBeeNest() {
        ServerLevel level = TestGame.server(this.save).overworld();
        SaplingBlock sapling = (SaplingBlock) ModBlocks.CINDERWOOD_SAPLING.get();
        BlockPos nest = null;
        // Saplings are spaced 8 blocks apart along X so trees do not touch, and the loop stops at
        // the first tree that carries a nest, giving up after 300.
        for (int tree = 0; tree < 300 && nest == null; tree++) {
            BlockPos pos = new BlockPos(tree * 8, 64, 0);
            level.setBlock(pos, sapling.defaultBlockState(), 3);
            sapling.advanceTree(level, pos, sapling.defaultBlockState(), level.getRandom());
            int height = 0;
            // Counts consecutive cinderwood logs upward from the sapling's spot to get the trunk
            // height.
            while (level.getBlockState(pos.above(height)).is(ModBlocks.CINDERWOOD_LOG.get())) {
                height++;
            }
            assertTrue(height >= 5 && height <= 8, "trunk height " + height);
            assertTrue(level.getBlockState(pos.above(height)).is(ModBlocks.CINDERWOOD_LEAVES.get()));
            // Checks the four sides of each trunk log, the same cells the nest decorator picks
            // from; a nest must face away from the log it hangs on.
            for (int y = 0; y < height; y++) {
                for (Direction side : new Direction[] {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
                    BlockState state = level.getBlockState(pos.above(y).relative(side));
                    if (state.is(ModBlocks.FIRE_BEE_NEST.get())) {
                        assertEquals(side, state.getValue(BeehiveBlock.FACING));
                        nest = pos.above(y).relative(side);
                    }
                }
            }
        }
        assertNotNull(nest);
    }
}
