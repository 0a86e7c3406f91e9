/*
 * Puts each hostile mob on a test server and checks its behavior after a set number of ticks. The
 * checks cover survival of every registered type, inherited vanilla attributes, enrage thresholds,
 * attack timing, ally defense, the boss bar, phantom leadership, the knights' jukebox march, witch
 * potions, the panda's heat-based smelting and Malfuryx guarding rune blocks. spawn creates an
 * entity, sets its position and adds it straight to the level, so unlike EntityType.spawn it calls
 * no finalizeSpawn. tick advances the server one full tick per count. AROUND, 400 blocks wide over
 * the whole build height, is used to count entities anywhere near the tests.
 */
package net.cytetor.infernum.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.entity.custom.MalfuryxEntity;
import net.cytetor.infernum.entity.custom.ash_ravager.AshRavagerEntity;
import net.cytetor.infernum.entity.custom.demon.DemonEntity;
import net.cytetor.infernum.entity.custom.infernal_beast.InfernalBeastEntity;
import net.cytetor.infernum.entity.custom.infernal_horade.InfernalHoardeEntity;
import net.cytetor.infernum.entity.custom.infernal_knight.InfernalKnightEntity;
import net.cytetor.infernum.entity.custom.infernal_lightning.InfernalLightningEntity;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomEntity;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomKingEntity;
import net.cytetor.infernum.entity.custom.infernal_tyrant.InfernalTyrantEntity;
import net.cytetor.infernum.entity.custom.infernum.InfernumEntity;
import net.cytetor.infernum.entity.custom.lava_witch.LavaWitchEntity;
import net.cytetor.infernum.entity.custom.magma_panda.MagmaPandaEntity;
import net.cytetor.infernum.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HostileMobsTest {
    private static final AABB AROUND = new AABB(-200, -64, -200, 200, 320, 200);

    @TempDir
    Path save;

    static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double y, double z) {
        T entity = type.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    @Test
    void everyEntityTypeLivesAHundredTicksInALevel() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        TestGame.player(level, 0, 64, 0);
        // Spawns each registered type in turn at 3, 64, 3, runs it for 100 ticks and discards it
        // before the next, so only one entity from this loop is alive at a time.
        for (var holder : ModEntities.ENTITY_TYPES.getEntries()) {
            Entity entity = ((EntityType<?>) holder.get()).spawn(level, new BlockPos(3, 64, 3), EntitySpawnReason.SPAWN_ITEM_USE);
            tick(server, 100);
            // The infernal lightning strikes once and goes.
            assertEquals(!(entity instanceof InfernalLightningEntity), entity.isAlive(), holder.getId().toString());
            entity.discard();
        }
    }

    @Test
    void mobsBuiltOnAVanillaMobTakeThatMobsAttributes() {
        ServerLevel level = TestGame.server(this.save).overworld();
        // Thirteen types are checked against the vanilla walking speed of 0.25.
        for (EntityType<? extends Mob> type : List.of(ModEntities.INFERNAL_HUSK.get(), ModEntities.INFERNAL_ZOMBILAGER.get(),
                ModEntities.FLAME_PARCHED.get(), ModEntities.FLAME_SKELETON.get(), ModEntities.INFERNO_ENDERMAN.get(),
                ModEntities.MAGMA_SPIDER.get(), ModEntities.LAVACATOR.get(), ModEntities.INFERNAL_VEX.get(),
                ModEntities.INFERNAL_WRAITH.get(), ModEntities.OBSIDIAN_GHAST.get(), ModEntities.MAGMA_STRIDER.get(),
                ModEntities.LAVA_SLIME.get(), ModEntities.INFERNAL_BAT.get())) {
            Mob mob = type.spawn(level, BlockPos.ZERO, EntitySpawnReason.SPAWN_ITEM_USE);
            // The vanilla parents' speed, not the attribute's default of 0.7.
            assertEquals(0.25, mob.getAttributeValue(Attributes.MOVEMENT_SPEED), type.toString());
            // Only Zombie subclasses may have the spawn reinforcements attribute, and each of them
            // must have it.
            assertEquals(mob instanceof Zombie, mob.getAttribute(Attributes.SPAWN_REINFORCEMENTS_CHANCE) != null, type.toString());
        }
    }

    @Test
    void tyrantEnragesOnceAtHalfHealthUnlessInHerobrineForm() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 20, 64, 0);
        InfernalTyrantEntity tyrant = spawn(ModEntities.INFERNAL_TYRANT.get(), level, 0, 64, 0);
        InfernalTyrantEntity herobrine = spawn(ModEntities.INFERNAL_TYRANT.get(), level, -20, 64, 0);
        herobrine.setCustomName(Component.literal("Herobrine"));

        // A 179 hit must not enrage the tyrant, but one more point must; a tick after each hit
        // lets the check run.
        tyrant.hurtServer(level, level.damageSources().playerAttack(player), 179.0F);
        tick(server, 1);
        assertFalse(tyrant.isEnraged());
        tyrant.hurtServer(level, level.damageSources().playerAttack(player), 1.0F);
        tick(server, 1);
        assertTrue(tyrant.isEnraged());
        // Once enraged, the tyrant's attack damage must read 16.
        assertEquals(16.0D, tyrant.getAttributeValue(Attributes.ATTACK_DAMAGE));

        tick(server, 1);
        // The tyrant named Herobrine takes 300 at once, more than the 180 that enraged the other
        // one, and still must not enrage.
        herobrine.hurtServer(level, level.damageSources().playerAttack(player), 300.0F);
        tick(server, 2);
        assertFalse(herobrine.isEnraged());
    }

    @Test
    void beastEnragesAtHalfHealth() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 20, 64, 0);
        InfernalBeastEntity beast = spawn(ModEntities.INFERNAL_BEAST.get(), level, 0, 64, 0);

        // Same pattern as the tyrant: 39 damage leaves the beast calm, and 40 in total enrages it.
        beast.hurtServer(level, level.damageSources().playerAttack(player), 39.0F);
        tick(server, 1);
        assertFalse(beast.isEnraged());
        beast.hurtServer(level, level.damageSources().playerAttack(player), 1.0F);
        tick(server, 1);
        assertTrue(beast.isEnraged());
    }

    @Test
    void demonTargetsAndHitsAPlayerInReach() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        // The player stands one block away, within reach, so within 100 ticks the demon must
        // target them and deal damage.
        ServerPlayer player = TestGame.player(level, 1, 64, 0);
        DemonEntity demon = spawn(ModEntities.DEMON.get(), level, 0, 64, 0);

        tick(server, 100);
        assertEquals(player, demon.getTarget());
        assertTrue(player.getHealth() < player.getMaxHealth());
    }

    @Test
    void infernumTakesAtMostTwelveAHitAndEnragesOnceSummoningThreeBeasts() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 30, 64, 0);
        InfernumEntity infernum = spawn(ModEntities.INFERNUM.get(), level, 0, 64, 0);

        // A hit of 100 lowers health to 888, 12 below a full 900, so each hit is capped at 12.
        infernum.hurtServer(level, level.damageSources().playerAttack(player), 100.0F);
        assertEquals(888.0F, infernum.getHealth());
        // At 12 a hit, the loop needs 58 more hits to get from 888 to at most 200: 888 - 58 * 12 =
        // 192.
        while (infernum.getHealth() > 200.0F) {
            infernum.hurtServer(level, level.damageSources().playerAttack(player), 100.0F);
        }
        // After 20 ticks the enrage must show resistance at amplifier 1 and three beasts at 40
        // health, each within a squared distance of 32, about 5.7 blocks.
        tick(server, 20);

        assertTrue(infernum.isEnraged());
        assertEquals(1, infernum.getEffect(MobEffects.RESISTANCE).getAmplifier());
        List<InfernalBeastEntity> beasts = level.getEntitiesOfClass(InfernalBeastEntity.class, AROUND);
        assertEquals(3, beasts.size());
        assertEquals(40.0F, beasts.get(0).getHealth());
        assertTrue(beasts.stream().allMatch(beast -> beast.distanceToSqr(infernum) <= 32.0D));
    }

    @Test
    void infernumsSonicBoomLandsAsItsChargeEnds() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 15, 64, 0);
        InfernumEntity infernum = spawn(ModEntities.INFERNUM.get(), level, 0, 64, 0);
        // Setting the target by hand starts the charge; the loop counts ticks until the player
        // first loses health, capped at 100.
        infernum.setTarget(player);
        int ticks = 0;
        while (player.getHealth() == player.getMaxHealth() && ticks < 100) {
            tick(server, 1);
            ticks++;
        }
        // The charge starts once the target is set, and the boom lands 26 ticks later, for 12 damage.
        assertEquals(26, ticks);
        assertEquals(player.getMaxHealth() - 12.0F, player.getHealth());
    }

    @Test
    void anAshRavagerDefendsAYoungerAllyAfterAnOlderOne() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        AshRavagerEntity older = spawn(ModEntities.ASH_RAVAGER.get(), level, 0, 64, 0);
        // The older ravager runs 100 ticks alone before the defender and the younger one are
        // spawned.
        tick(server, 100);
        AshRavagerEntity defender = spawn(ModEntities.ASH_RAVAGER.get(), level, 5, 64, 0);
        AshRavagerEntity younger = spawn(ModEntities.ASH_RAVAGER.get(), level, 10, 64, 0);
        Zombie first = spawn(EntityType.ZOMBIE, level, 0, 64, 10);
        // A hit on the older ravager from the first zombie must make the defender, 5 blocks away,
        // target that zombie within 2 ticks.
        older.hurtServer(level, level.damageSources().mobAttack(first), 1.0F);
        tick(server, 2);
        assertEquals(first, defender.getTarget());

        // With the first zombie gone, a hit on the younger ravager must turn the defender to the
        // second zombie.
        first.discard();
        tick(server, 2);
        Zombie second = spawn(EntityType.ZOMBIE, level, 10, 64, 10);
        younger.hurtServer(level, level.damageSources().mobAttack(second), 1.0F);
        tick(server, 2);
        assertEquals(second, defender.getTarget());
    }

    @Test
    void infernumsBossBarReachesAPlayerWhoComesNearAndLeavesWithHim() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        // At 200 blocks the player has no bar; at 20 blocks the bar named after Infernum appears
        // within one tick, and back at 200 it is gone.
        ServerPlayer player = TestGame.player(level, 200, 64, 0);
        InfernumEntity infernum = spawn(ModEntities.INFERNUM.get(), level, 0, 64, 0);
        tick(server, 1);
        assertTrue(player.getBossBars().isEmpty());
        player.setPos(20, 64, 0);
        tick(server, 1);
        assertEquals(List.of(infernum.getDisplayName().getString()),
                player.getBossBars().stream().map(bar -> bar.getName().getString()).toList());
        player.setPos(200, 64, 0);
        tick(server, 1);
        assertTrue(player.getBossBars().isEmpty());
    }

    @Test
    void phantomKingHandsItsTargetToThePhantomsItLeads() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        InfernalPhantomKingEntity king = spawn(ModEntities.INFERNAL_PHANTOM_KING.get(), level, 0, 80, 0);
        EntityType<InfernalPhantomEntity> phantomType = ModEntities.INFERNAL_PHANTOM.get();
        // Of three phantoms, only the one 50 blocks off, not ordered to stay, must take the king's
        // target; staying put or being 120 blocks away each keeps a phantom out.
        InfernalPhantomEntity follower = spawn(phantomType, level, 50, 80, 0);
        InfernalPhantomEntity staying = spawn(phantomType, level, -50, 80, 0);
        staying.setOrderedToStay(true);
        InfernalPhantomEntity far = spawn(phantomType, level, 120, 80, 0);

        // One tick before the player's hit, then 12 after it for the target to be passed on.
        tick(server, 1);
        king.hurtServer(level, level.damageSources().playerAttack(player), 1.0F);
        tick(server, 12);

        assertEquals(player, king.getTarget());
        assertEquals(player, follower.getTarget());
        assertNull(staying.getTarget());
        assertNull(far.getTarget());
    }

    @Test
    void knightsMarchOnlyWhileAJukeboxPlaysTheMarchDisc() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        // A 41 by 41 stone floor at y 63 under the knight and the jukebox.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-20, 63, -20), new BlockPos(20, 63, 20))) {
            level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        }
        InfernalKnightEntity knight;
        // Entities are created until one gets an id that is not a multiple of 10, so the knight
        // used is never one of them.
        do {
            // Every knight scans for the disc, not only one whose id is a multiple of 10.
            knight = ModEntities.INFERNAL_KNIGHT.get().create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        } while (knight.getId() % 10 == 0);
        knight.setPos(0, 64, 0);
        level.addFreshEntity(knight);
        BlockPos jukeboxPos = new BlockPos(6, 64, 0);
        // The block entity is built and set directly; the disc is put in through setTheItem.
        JukeboxBlockEntity jukebox = new JukeboxBlockEntity(jukeboxPos, level.getBlockState(jukeboxPos));
        level.setBlockEntity(jukebox);

        jukebox.setTheItem(new ItemStack(ModItems.MARCH_OF_THE_ASHEN_DOMINION_MUSIC_DISC.get()));
        tick(server, 100);
        assertTrue(knight.isDominionMarching());
        // While marching, the navigation target must stay at y 64 and within 37 blocks of the
        // jukebox, a squared distance of 1369.
        BlockPos post = knight.getNavigation().getTargetPos();
        assertEquals(64, post.getY());
        assertTrue(post.distSqr(jukeboxPos) <= 37 * 37);

        // Taking the disc out must stop the march within 2 ticks.
        jukebox.setTheItem(ItemStack.EMPTY);
        tick(server, 2);
        assertFalse(knight.isDominionMarching());
    }

    @Test
    void lavaWitchThrowsALavaPotionEverySixtyToNinetyNineTicks() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 6, 64, 0);
        LavaWitchEntity witch = spawn(ModEntities.LAVA_WITCH.get(), level, 0, 64, 0);

        // Ticks until the first potion entity appears, at most 100.
        for (int i = 0; i < 100 && potions(level) == 0; i++) {
            server.tickServer();
        }
        assertEquals(player, witch.getTarget());
        assertEquals(1, potions(level));
        // The splash must have hit the player in at least one way: weakness, fire or lost health.
        assertTrue(player.hasEffect(MobEffects.WEAKNESS) || player.isOnFire() || player.getHealth() < player.getMaxHealth());
        // The goal waits out a cooldown of 60 to 99 ticks after a throw and throws on the tick after it.
        tick(server, 60);
        assertEquals(1, potions(level));
        tick(server, 40);
        assertEquals(2, potions(level));
    }

    /**
     * Counts thrown splash potions anywhere in AROUND.
     */
    private static int potions(ServerLevel level) {
        return level.getEntitiesOfClass(ThrownSplashPotion.class, AROUND).size();
    }

    @Test
    void hoardeAndBeastHitOnlyAfterAWindUp() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        // The beast checks range only when its wind-up ends; the hoarde calls off a wind-up whose
        // target steps away and waits for its cooldown.
        hitAfterTargetStepsAwayAndBack(server, ModEntities.INFERNAL_BEAST.get(), 0, 10.0F, 11);
        // The hoarde trial runs at z 100, away from the beast trial at z 0, so the two do not
        // meet.
        hitAfterTargetStepsAwayAndBack(server, ModEntities.INFERNAL_HOARDE.get(), 100, 4.0F, 31);

        // At z -100, a follower 8 blocks from the leader must path to the leader's block within 2
        // ticks and take up the leader's target within 2 more.
        InfernalHoardeEntity leader = spawn(ModEntities.INFERNAL_HOARDE.get(), level, 0, 64, -100);
        InfernalHoardeEntity follower = spawn(ModEntities.INFERNAL_HOARDE.get(), level, 8, 64, -100);
        tick(server, 2);
        assertEquals(leader.blockPosition(), follower.getNavigation().getTargetPos());
        LivingEntity prey = spawn(EntityType.ZOMBIE, level, -8, 64, -100);
        leader.setTarget(prey);
        tick(server, 2);
        assertEquals(prey, follower.getTarget());
    }

    /**
     * Waits for the mob to target the player one block away, then 4 ticks, 5 ticks with the player
     * 10 blocks off, and hitTick - 10 after the return; the player must be unhurt until the next
     * tick, so the hit lands exactly hitTick ticks after targeting, 11 for the beast, and deals
     * exactly damage.
     */
    private static void hitAfterTargetStepsAwayAndBack(MinecraftServer server, EntityType<? extends Mob> type, double z,
            float damage, int hitTick) {
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 1, 64, z);
        Mob mob = spawn(type, level, 0, 64, z);
        for (int i = 0; i < 100 && mob.getTarget() == null; i++) {
            server.tickServer();
        }
        tick(server, 4);
        player.setPos(10, 64, z);
        tick(server, 5);
        player.setPos(1, 64, z);
        tick(server, hitTick - 10);
        assertEquals(player.getMaxHealth(), player.getHealth());
        tick(server, 1);
        assertEquals(player.getMaxHealth() - damage, player.getHealth());
    }

    @Test
    void magmaPandaCooksForItsOwnerWithStoredHeat() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer owner = TestGame.player(level, 2, 64, 0);
        MagmaPandaEntity panda = spawn(ModEntities.MAGMA_PANDA.get(), level, 0, 64, 0);
        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.MAGMA_CREAM, 64));
        // Offers magma cream up to 64 times and stops as soon as taming succeeds.
        for (int i = 0; i < 64 && !panda.isTamed(); i++) {
            panda.interact(owner, InteractionHand.MAIN_HAND);
        }
        ItemStack rawIron = new ItemStack(Items.RAW_IRON, 2);
        owner.setItemInHand(InteractionHand.MAIN_HAND, rawIron);

        // Without enough heat the raw iron is refused: the stack stays at 2 and the last message
        // reports 180 heat missing.
        panda.interact(owner, InteractionHand.MAIN_HAND);
        assertEquals(2, rawIron.getCount());
        assertTrue(last(owner).startsWith("Not enough heat | Needs 180 more"));

        // Lava at the panda's block for 120 ticks builds heat; the value read afterward is the
        // baseline for the cost check.
        level.setBlockAndUpdate(panda.blockPosition(), Blocks.LAVA.defaultBlockState());
        tick(server, 120);
        int heat = panda.getHeat();
        ServerPlayer stranger = TestGame.player(level, -2, 64, 0);
        stranger.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.RAW_IRON));
        // A non-owner's raw iron must not start smelting.
        panda.interact(stranger, InteractionHand.MAIN_HAND);
        assertFalse(panda.isSmelting());
        // The owner's raw iron is taken one at a time and costs exactly 180 heat.
        panda.interact(owner, InteractionHand.MAIN_HAND);
        assertEquals(1, rawIron.getCount());
        assertEquals(heat - 180, panda.getHeat());

        // The result is ready on the 200th tick, not the 199th.
        tick(server, 199);
        assertFalse(panda.isSmeltResultReady());
        tick(server, 1);
        assertTrue(panda.isSmeltResultReady());
        // An empty hand collects the result, which drops an iron ingot entity.
        owner.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        panda.interact(owner, InteractionHand.MAIN_HAND);
        assertEquals("Cooked item collected.", last(owner));
        assertTrue(level.getEntitiesOfClass(ItemEntity.class, AROUND).stream().anyMatch(item -> item.getItem().is(Items.IRON_INGOT)));
    }

    /**
     * Returns the newest text the player received; with none received, texts.get(-1) throws.
     */
    private static String last(ServerPlayer player) {
        List<String> texts = TestGame.texts(player.getReceivedMessages());
        return texts.get(texts.size() - 1);
    }

    @Test
    void malfuryxHuntsThePlayerWhoStrikesASacredBlock() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        MalfuryxEntity malfuryx = spawn(ModEntities.MALFURYX.get(), level, 8, 64, 0);
        BlockPos stone = new BlockPos(1, 64, 0);
        BlockPos rune = new BlockPos(-1, 64, 0);
        level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(rune, LegacyBlocks.INFERNAL_RUNE_BLOCK.get().defaultBlockState());

        // Starting to break plain stone and aborting a break on the rune must not draw Malfuryx 8
        // blocks away.
        player.gameMode.handleBlockBreakAction(player, stone, ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK);
        player.gameMode.handleBlockBreakAction(player, rune, ServerboundPlayerActionPacket.Action.ABORT_DESTROY_BLOCK);
        tick(server, 100);
        assertNull(malfuryx.getTarget());

        // Starting to break the rune block itself must make the player Malfuryx's target within
        // 100 ticks.
        player.gameMode.handleBlockBreakAction(player, rune, ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK);
        tick(server, 100);
        assertEquals(player, malfuryx.getTarget());
    }
}
