/*
 * Drives a server built by TestGame, and for the firestorm a client level with its fog and sky
 * renderers, through short scenes that check the infernal bow's arrow and its burning impact, the
 * field of view while drawing that bow, the magma creeper's fuse and the firestorm's fade-in tint.
 * The bow scenes share one helper that lays a stone floor, two zombies and a shooter, so their
 * outcomes differ only by bow and mob griefing rule.
 */
package net.cytetor.infernum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.cytetor.infernum.client.firestorm.ClientFirestormState;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.magma_creeper.MagmaCreeperEntity;
import net.cytetor.infernum.item.ModItems;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.ClientHooks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MixinTest {
    @TempDir
    Path save;

    private static Zombie zombie(ServerLevel level, double x, double z) {
        Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
        // Y 64 puts the zombie on top of the stone layer that shootBeside lays at Y 63.
        zombie.setPos(x, 64, z);
        level.addFreshEntity(zombie);
        return zombie;
    }

    /** A player on stone shoots an arrow from the bow at a zombie 4 blocks ahead; returns the zombie 2 blocks beside that one. */
    private Zombie shootBeside(boolean infernalBow, boolean mobGriefing) {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        // Set before the shot: with griefing off the impact may still burn mobs but must leave no
        // fire blocks.
        level.getGameRules().set(GameRules.MOB_GRIEFING, mobGriefing);
        level.getRandom().setSeed(1L);
        // Lays stone from X -5 to 5 and Z -1 to 9, which holds the player, both zombies and the
        // box that fires() searches.
        BlockPos.betweenClosed(new BlockPos(-5, 63, -1), new BlockPos(5, 63, 9)).forEach(pos -> level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3));
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        Zombie hit = zombie(level, 0, 4);
        Zombie beside = zombie(level, 2, 4);
        ItemStack bow = new ItemStack(infernalBow ? ModItems.INFERNAL_BOW.get() : Items.BOW);
        AbstractArrow arrow = new Arrow(level, player, new ItemStack(Items.ARROW), bow);
        if (infernalBow) {
            arrow = ModItems.INFERNAL_BOW.get().customArrow(arrow, new ItemStack(Items.ARROW), bow);
        }
        // Pitch and yaw 0 aim along +Z at the zombie 4 blocks ahead; speed 3 with no spread
        // reaches it within two ticks.
        arrow.shootFromRotation(player, 0.0F, 0.0F, 0.0F, 3.0F, 0.0F);
        level.addFreshEntity(arrow);
        for (int i = 0; i < 3; i++) {
            server.tickServer();
        }
        // The zombie in the path must be hurt, or the checks on its neighbour would mean nothing.
        assertTrue(hit.getHealth() < hit.getMaxHealth());
        assertFalse(player.isOnFire());
        return beside;
    }

    private static long fires(Zombie beside) {
        return beside.level().getBlockStates(new AABB(-5, 60, -1, 5, 68, 9)).filter(state -> state.is(Blocks.FIRE)).count();
    }

    @Test
    void infernalBowArrowBurnsTheMobsAroundItsImpact() {
        Zombie plain = this.shootBeside(false, true);
        // A vanilla bow leaves the neighbour 2 blocks from the impact unburnt and unhurt and
        // lights nothing.
        assertFalse(plain.isOnFire());
        assertEquals(plain.getMaxHealth(), plain.getHealth());
        assertEquals(0, fires(plain));

        Zombie noGriefing = this.shootBeside(true, false);
        // With griefing off the infernal arrow still sets the neighbour alight and hurts it, but
        // places no fire.
        assertTrue(noGriefing.isOnFire());
        assertTrue(noGriefing.getHealth() < noGriefing.getMaxHealth());
        assertEquals(0, fires(noGriefing));

        assertTrue(fires(this.shootBeside(true, true)) > 0);
    }

    @Test
    void drawingTheInfernalBowForASecondNarrowsTheView() {
        MinecraftServer server = TestGame.server(this.save);
        ServerPlayer player = TestGame.player(server.overworld(), 0, 64, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.INFERNAL_BOW.get()));
        // Twenty server ticks is one second of drawing, after which the modifier is expected to be
        // 0.85.
        player.startUsingItem(InteractionHand.MAIN_HAND);
        for (int i = 0; i < 20; i++) {
            server.tickServer();
        }
        assertEquals(0.85F, ClientHooks.getFieldOfViewModifier(player, 1.0F), 0.001F);
    }

    @Test
    void magmaCreeperExplodesTwentyTicksAfterItFindsAPlayerBesideIt() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        TestGame.player(level, 2, 64, 0);
        MagmaCreeperEntity creeper = ModEntities.MAGMA_CREEPER.get().spawn(level, new BlockPos(0, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
        int fuse = 0;
        // Counts the ticks during which the creeper has a target, stopping once it is removed, so
        // the count is the fuse length.
        for (int i = 0; i < 100 && !creeper.isRemoved(); i++) {
            server.tickServer();
            fuse += creeper.getTarget() != null ? 1 : 0;
        }
        assertEquals(20, fuse);
    }

    @Test
    void firestormTintsOverworldFogAndSkyAsItFadesIn() {
        MinecraftServer server = TestGame.server(this.save);
        TestGame.player(server.overworld(), 0, 64, 0);
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel overworld = new ClientLevel(Level.OVERWORLD);
        ClientLevel nether = new ClientLevel(Level.NETHER);
        FogRenderer fogRenderer = new FogRenderer();
        SkyRenderer sky = new SkyRenderer();
        // Resetting here and in the finally block keeps a storm from leaking into other tests.
        ClientFirestormState.reset();
        // The sky renderer is checked against the level set on the Minecraft instance, so it
        // points at the overworld here and at the nether later.
        minecraft.level = overworld;
        try {
            FogData fog = fogRenderer.setupFog(new Camera(), 12, null, 0.0F, overworld);
            assertEquals(0.0F, fog.color.x);
            // A render distance of 12 chunks gives fog ending at 12 × 16 = 192 blocks before any
            // storm.
            assertEquals(192.0F, fog.renderDistanceEnd);
            sky.renderSkyDisc(0xFF78A7FF);
            assertEquals(0xFF78A7FF, sky.skyDiscColor);

            server.tickServer();
            TestGame.run(server, "infernum firestorm start_now");
            float red = 0.0F;
            // Each server tick advances the storm and each client tick its fade; the fog's red
            // part must never drop.
            for (int tick = 1; tick <= 110; tick++) {
                server.tickServer();
                minecraft.tick();
                fog = fogRenderer.setupFog(new Camera(), 12, null, 0.0F, overworld);
                assertTrue(fog.color.x >= red);
                red = fog.color.x;
                if (tick == 50) {
                    // At tick 50 the fade is halfway: red 0.15 of the final 0.30, fog end 192 ×
                    // 0.85 = 163.2, halfway to the final 192 × 0.7 = 134.4, and the sky's red byte
                    // 0x81, halfway between its starting 0x78 and its final 0x8A.
                    assertEquals(0.15F, red, 0.01F);
                    assertEquals(163.2F, fog.renderDistanceEnd, 1.0F);
                    sky.renderSkyDisc(0xFF78A7FF);
                    assertEquals(0x81, sky.skyDiscColor >> 16 & 0xFF, 1);
                }
            }
            assertEquals(0.30F, fog.color.x, 1.0E-4F);
            assertEquals(0.018F, fog.color.y, 1.0E-4F);
            assertEquals(134.4F, fog.renderDistanceEnd, 1.0E-3F);
            assertEquals(134.4F * 0.42F, fog.renderDistanceStart, 1.0E-3F);
            assertEquals(1.0F, fog.color.w);
            sky.renderSkyDisc(0xFF78A7FF);
            assertEquals(0xFF8A1208, sky.skyDiscColor);

            // The nether's fog keeps its full end, and once the client level is the nether the sky
            // colour passes through untouched.
            assertEquals(192.0F, fogRenderer.setupFog(new Camera(), 12, null, 0.0F, nether).renderDistanceEnd);
            minecraft.level = nether;
            sky.renderSkyDisc(0xFF78A7FF);
            assertEquals(0xFF78A7FF, sky.skyDiscColor);
        } finally {
            minecraft.level = null;
            ClientFirestormState.reset();
        }
    }
}
