/*
 * Checks that tamed mounts can be mounted and steered in a running server built on a temporary
 * save. Mobs come from TamingTest's spawn and use helpers, and tamed feeds them their taming item
 * until TamingTest.ownedBy names the player as owner. ride then mounts with an empty hand and
 * turns the rider toward -x, so forward input must carry each mount to lower x. Further tests
 * cover the ravager's sprint charge, the magma camel on lava, and the phantom firing while its
 * rider holds the client attack key.
 */
package net.cytetor.infernum.entity;

import static net.cytetor.infernum.entity.TamingTest.spawn;
import static net.cytetor.infernum.entity.TamingTest.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.entity.custom.ash_ravager.AshRavagerEntity;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomEntity;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomFireballEntity;
import net.cytetor.infernum.entity.custom.magma_camel.MagmaCamelEntity;
import net.cytetor.infernum.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RidingTest {
    @TempDir
    Path save;

    /**
     * Each try hands over a fresh one-item stack, and the loop stops once the player owns the mob
     * or after 40 tries; the mob is returned either way, so an untamed mount shows up later as a
     * failed ride assertion.
     */
    private static <T extends Mob> T tamed(ServerPlayer player, T mob, Item item) {
        for (int tries = 0; tries < 40 && !TamingTest.ownedBy(mob, player); tries++) {
            use(player, mob, new ItemStack(item));
        }
        return mob;
    }

    // Mounts with an empty hand, then looks toward -x.
    private static void ride(ServerPlayer player, Mob mount) {
        use(player, mount, ItemStack.EMPTY);
        player.setYRot(90.0F);
    }

    @Test
    void ownersRideAndSteerTheirMounts() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        ServerPlayer stranger = TestGame.player(level, 0, 64, 0);
        // List order matters: index 1 is the flame horse and index 4 the magma camel, the only two
        // saddled below.
        List<Mob> mounts = List.of(tamed(player, spawn(level, ModEntities.ASH_RAVAGER, 0, 0), ModItems.INFERNAL_GEM.get()),
                tamed(player, spawn(level, ModEntities.FLAME_HORSE, 0, 10), ModItems.INFERNAL_APPLE.get()),
                tamed(player, spawn(level, ModEntities.INFERNAL_PHANTOM, 0, 20), Items.FIRE_CHARGE),
                tamed(player, spawn(level, ModEntities.MAGMA_BEAR, 0, 30), Items.BLAZE_ROD),
                tamed(player, spawn(level, ModEntities.MAGMA_CAMEL, 0, 40), Items.MAGMA_CREAM));
        use(player, mounts.get(1), new ItemStack(Items.SADDLE));
        use(player, mounts.get(4), new ItemStack(Items.SADDLE));
        for (Mob mount : mounts) {
            ride(stranger, mount);
            // A stranger must fail to mount every tamed mount except index 1, the saddled flame
            // horse; the type name labels the failing mount.
            assertEquals(mount == mounts.get(1), stranger.getVehicle() == mount, mount.getType().toString());
            stranger.stopRiding();
            ride(player, mount);
            assertEquals(mount, player.getVehicle(), mount.getType().toString());
            player.zza = 1.0F;
            double startX = mount.getX();
            for (int i = 0; i < 5; i++) {
                server.tickServer();
            }
            assertEquals(90.0F, mount.getYRot(), mount.getType().toString());
            // Five ticks of forward input must move the mount more than half a block toward -x,
            // and the rider's x must equal the mount's exactly.
            assertTrue(mount.getX() < startX - 0.5 && player.getX() == mount.getX(), mount.getType() + " " + mount.position());
            player.stopRiding();
        }
    }

    @Test
    void aSprintingOwnerChargesTheRavager() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        AshRavagerEntity ravager = tamed(player, spawn(level, ModEntities.ASH_RAVAGER, 0, 0), ModItems.INFERNAL_GEM.get());
        // The zombie stands five blocks toward -x, in the path the ravager takes once its rider
        // faces that way.
        Zombie zombie = EntityType.ZOMBIE.spawn(level, new BlockPos(-5, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
        ravager.setOnGround(true);
        ride(player, ravager);
        player.zza = 1.0F;
        for (int i = 0; i < 10; i++) {
            server.tickServer();
        }
        assertFalse(ravager.isCharging());
        player.setSprinting(true);
        for (int i = 0; i < 7; i++) {
            server.tickServer();
        }
        // With sprinting on, seven ticks still give no charge and the eighth starts it, so the
        // charge begins on the eighth tick of sprinting.
        assertFalse(ravager.isCharging());
        server.tickServer();
        assertTrue(ravager.isCharging());
        // By the end of that tick the charge has left the zombie at exactly 2 health.
        assertEquals(2.0F, zombie.getHealth());
    }

    @Test
    void theMagmaCamelStandsOnLavaAndWontJumpThere() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        // Lava fills the ridden camel's own block, and a two-block lava column at z 5 holds a
        // second, untamed camel.
        level.setBlock(new BlockPos(0, 64, 0), Blocks.LAVA.defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 65, 5), Blocks.LAVA.defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 64, 5), Blocks.LAVA.defaultBlockState(), 3);
        MagmaCamelEntity camel = tamed(player, spawn(level, ModEntities.MAGMA_CAMEL, 0, 0), Items.MAGMA_CREAM);
        MagmaCamelEntity sinking = spawn(level, ModEntities.MAGMA_CAMEL, 0, 5);
        // Placing the camel 0.6 into the lava block with three blocks of fall distance sets up the
        // checks below: one tick later it must be on the ground, its fall distance cleared and its
        // health still full.
        camel.setPos(0.5, 64.6, 0.5);
        camel.fallDistance = 3.0;
        use(player, camel, new ItemStack(Items.SADDLE));
        ride(player, camel);
        server.tickServer();
        assertTrue(camel.onGround());
        assertEquals(0.0, camel.fallDistance);
        assertTrue(sinking.getDeltaMovement().y > 0.0);
        assertEquals(camel.getMaxHealth(), camel.getHealth());
        // A jump of strength 100 goes through both jump entry points, yet after a tick on lava the
        // camel neither dashes nor gains any vertical speed.
        camel.onPlayerJump(100);
        camel.handleStartJump(100);
        server.tickServer();
        assertFalse(camel.isDashing());
        assertEquals(0.0, camel.getDeltaMovement().y);
        player.zza = 1.0F;
        server.tickServer();
        assertTrue(camel.getX() < 0.4 && camel.onGround(), camel.position().toString());
    }

    @Test
    void thePhantomFiresForItsRiderThroughThePayload() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        InfernalPhantomEntity phantom = tamed(player, spawn(level, ModEntities.INFERNAL_PHANTOM, 0, 0), Items.FIRE_CHARGE);
        AABB around = new AABB(-50, 0, -50, 50, 200, 50);
        Minecraft client = Minecraft.getInstance();
        // The client player is set to the server player and attack is held; the finally block
        // undoes both so later tests start with a clear client.
        client.player = player;
        client.options.keyAttack.setDown(true);
        try {
            client.tick();
            assertEquals(0, level.getEntitiesOfClass(InfernalPhantomFireballEntity.class, around).size());
            ride(player, phantom);
            client.tick();
            client.tick();
            List<InfernalPhantomFireballEntity> fired = level.getEntitiesOfClass(InfernalPhantomFireballEntity.class, around);
            // After mounting, two client ticks produce exactly one fireball in the server level,
            // moving toward -x like the rider.
            assertEquals(1, fired.size());
            assertTrue(fired.get(0).getDeltaMovement().x < 0.0);
            for (int i = 0; i < 3; i++) {
                server.tickServer();
            }
            client.tick();
            // Three server ticks and one more client tick with attack still held add a second
            // fireball.
            assertEquals(2, level.getEntitiesOfClass(InfernalPhantomFireballEntity.class, around).size());
        } finally {
            client.player = null;
            client.options.keyAttack.setDown(false);
        }
    }
}
