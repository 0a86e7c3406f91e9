/*
 * Tests lighting an infernal portal with the infernum staff and travelling through it. The frame
 * helper builds an obsidian ring in the z = 0 plane, useStaff clicks the bottom frame block below
 * the opening, and portalBlocks counts X-axis portal blocks around a corner. The first test shows
 * that only a frame with its top row lights. The second sends two players through to the infernal
 * level, checks that both arrive in one shared portal there, and then breaks the overworld frame.
 */
package net.cytetor.infernum.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.block.custom.InfernalPortalBlock;
import net.cytetor.infernum.item.LegacyItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InfernalPortalTest {
    @TempDir
    Path save;

    /** A frame of infernal obsidian around a 2 x 3 opening at x0..x0+1, y0..y0+2, along the X axis. */
    private static void frame(ServerLevel level, int x0, int y0, boolean withTop) {
        BlockState obsidian = LegacyBlocks.INFERNAL_OBSIDIAN_BLOCK.get().defaultBlockState();
        // For x0 = 0 and y0 = 64 with a top, obsidian fills columns x = -1 and x = 2 from y 63 to
        // 67 plus rows y = 63 and y = 67; without a top the loop stops at y 66 and row 67 is never
        // placed.
        for (int x = x0 - 1; x <= x0 + 2; x++) {
            for (int y = y0 - 1; y <= y0 + (withTop ? 3 : 2); y++) {
                if (x == x0 - 1 || x == x0 + 2 || y == y0 - 1 || y == y0 + 3) {
                    level.setBlock(new BlockPos(x, y, 0), obsidian, 3);
                }
            }
        }
    }

    /**
     * Counts over a 3 wide by 4 tall box from corner minus (1, 1) to corner plus (1, 2); with the
     * opening's lower left block as corner this covers all 6 opening blocks, so 6 means a fully
     * lit portal.
     */
    private static int portalBlocks(ServerLevel level, BlockPos corner) {
        int count = 0;
        for (BlockPos pos : BlockPos.betweenClosed(corner.offset(-1, -1, 0), corner.offset(1, 2, 0))) {
            BlockState state = level.getBlockState(pos);
            if (state.is(ModBlocks.INFERNAL_PORTAL.get()) && state.getValue(InfernalPortalBlock.AXIS) == Direction.Axis.X) {
                count++;
            }
        }
        return count;
    }

    /**
     * Calls the staff's useOn directly on the top face of the clicked block, skipping the block's
     * own use step.
     */
    private static void useStaff(ServerPlayer player, BlockPos clicked) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LegacyItems.INFERNUM_STAFF.get()));
        player.getMainHandItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(clicked), Direction.UP, clicked, false)));
    }

    @Test
    void staffLightsOnlyAWholeFrame() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel overworld = server.overworld();
        ServerPlayer player = TestGame.player(overworld, 0.5, 64, 3.5);
        // A frame missing its top row does not light.
        frame(overworld, 10, 64, false);
        useStaff(player, new BlockPos(10, 63, 0));
        assertEquals(0, portalBlocks(overworld, new BlockPos(10, 64, 0)));

        frame(overworld, 0, 64, true);
        useStaff(player, new BlockPos(0, 63, 0));
        assertEquals(6, portalBlocks(overworld, new BlockPos(0, 64, 0)));
    }

    @Test
    void portalCarriesEntitiesToTheInfernalLevelAndBreaksWithItsFrame() throws IOException {
        Launcher.load(Dist.CLIENT);
        // This test builds its own server with Launcher's dimension list instead of using
        // TestGame, and the infernal level is fetched from that server.
        MinecraftServer server = new MinecraftServer(this.save, Launcher.dimensions());
        ServerLevel overworld = server.overworld();
        ServerLevel infernal = server.getLevel(ModWorldKeys.INFERNAL_LEVEL);
        frame(overworld, 0, 64, true);
        ServerPlayer player = TestGame.player(overworld, 0.5, 64, 3.5);
        useStaff(player, new BlockPos(0, 63, 0));

        // Standing in the opening for one tick carries the player to the infernal level, where a
        // 6-block portal stands at the arrival spot.
        player.setPos(0.5, 64, 0.5);
        server.tickServer();
        assertSame(infernal, player.level());
        BlockPos arrival = player.blockPosition();
        assertEquals(6, portalBlocks(infernal, arrival));

        // A second player created in the opening's upper right is carried over as well, arrives in
        // a portal block, and the arrival portal still counts 6.
        ServerPlayer other = TestGame.player(overworld, 1.5, 65, 0.5);
        server.tickServer();
        assertSame(infernal, other.level());
        assertTrue(infernal.getBlockState(other.blockPosition()).is(ModBlocks.INFERNAL_PORTAL.get()));
        assertEquals(6, portalBlocks(infernal, arrival));

        // Removing one block of the left side clears every portal block in the overworld opening,
        // with no tick needed.
        overworld.setBlock(new BlockPos(-1, 65, 0), Blocks.AIR.defaultBlockState(), 3);
        assertEquals(0, portalBlocks(overworld, new BlockPos(0, 64, 0)));
    }
}
