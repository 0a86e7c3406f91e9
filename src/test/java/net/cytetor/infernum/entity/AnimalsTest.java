/*
 * Drives a test server through breeding, egg laying and hatching, shearing, variant choice, fish
 * schooling, the magma dolphin's buffs, fire bee succession and the magma bear's counterattack. It
 * then asserts on the entities found in boxes around the spawn points. Each test starts its own
 * server on the temporary save folder, so no world carries over between tests. Time passes only
 * through tick, which calls tickServer the given number of times, so each tick count in an
 * assertion is exact. drops gathers the stacks of all item entities inside AROUND.
 */
package net.cytetor.infernum.entity;

import static net.cytetor.infernum.entity.TamingTest.spawn;
import static net.cytetor.infernum.entity.TamingTest.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.entity.custom.ash_chicken.AshChickenEntity;
import net.cytetor.infernum.entity.custom.ash_chicken.AshEggEntity;
import net.cytetor.infernum.entity.custom.fire_bee.FireBeeEntity;
import net.cytetor.infernum.entity.custom.fire_bee.QueenFireBeeEntity;
import net.cytetor.infernum.entity.custom.fire_fish.FireFishEntity;
import net.cytetor.infernum.entity.custom.fire_fox.FireFoxEntity;
import net.cytetor.infernum.entity.custom.infernal_rabbit.InfernalRabbitEntity;
import net.cytetor.infernum.entity.custom.infernal_rabbit.InfernalRabbitVariant;
import net.cytetor.infernum.entity.custom.magma_bear.MagmaBearEntity;
import net.cytetor.infernum.entity.custom.magma_dolphin.MagmaDolphinEntity;
import net.cytetor.infernum.entity.custom.scorched_woolie.ScorchedWoolieEntity;
import net.cytetor.infernum.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnimalsTest {
    /**
     * Spans x and z from -40 to 40 and y from 0 to 200; it is used for drops, for the ash egg
     * check and for the queen count.
     */
    private static final AABB AROUND = new AABB(-40, 0, -40, 40, 200, 40);

    @TempDir
    Path save;

    private static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    private static List<ItemStack> drops(ServerLevel level) {
        return level.getEntitiesOfClass(ItemEntity.class, AROUND).stream().map(ItemEntity::getItem).toList();
    }

    @Test
    void twoFedTheirFoodBreedABaby() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        // types and foods are parallel lists: entry i of foods is what should breed entry i of
        // types, so index 0, the cinder cow, takes an infernal apple and index 7, the fire bee,
        // takes a poppy.
        List<Supplier<? extends EntityType<? extends Animal>>> types = List.of(ModEntities.CINDER_COW, ModEntities.EMBER_BOAR,
                ModEntities.MAGMA_BEAR, ModEntities.INFERNAL_RABBIT, ModEntities.SCORCHED_WOOLIE, ModEntities.ASH_CHICKEN,
                ModEntities.FIRE_FOX, ModEntities.FIRE_BEE);
        Item apple = ModItems.INFERNAL_APPLE.get();
        List<Item> foods = List.of(apple, apple, apple, apple, Items.WHEAT, Items.WHEAT_SEEDS, Items.SWEET_BERRIES, Items.POPPY);
        for (int i = 0; i < types.size(); i++) {
            // A throwaway instance that is never added to the level; it exists only to get the
            // runtime class for the failure message.
            Class<? extends Animal> kind = types.get(i).get().create(level, EntitySpawnReason.LOAD).getClass();
            for (int parent = 0; parent < 2; parent++) {
                // Each kind gets its own pen at z = 10 * i, with parents at x 0 and 1; index 3,
                // for example, sits at z 30, and its check box below spans z 27 to 33.
                Animal animal = types.get(i).get().spawn(level, new BlockPos(parent, 64, 10 * i), EntitySpawnReason.SPAWN_ITEM_USE);
                // A bone must not put any of these animals in love, so this guards against an
                // animal that accepts any item as food.
                use(player, animal, new ItemStack(Items.BONE));
                assertFalse(animal.isInLove());
                use(player, animal, new ItemStack(foods.get(i)));
                assertTrue(animal.isInLove(), kind.getSimpleName());
            }
        }
        // A queen and a worker, a block apart, make a royal heir.
        List<Animal> royals = List.of(spawn(level, ModEntities.QUEEN_FIRE_BEE, 0, -20), spawn(level, ModEntities.FIRE_BEE, 1, -20));
        // A poppy is also what the worker pair at index 7 is fed.
        royals.forEach(bee -> use(player, bee, new ItemStack(Items.POPPY)));
        // One 200-tick wait serves all nine pairs, since every pair was put in love before it.
        tick(server, 200);
        // The box spans z -25 to -15 around the royal pair; it must hold exactly two FireBeeEntity
        // instances, one of them a baby royal heir.
        List<FireBeeEntity> royalBrood = level.getEntitiesOfClass(FireBeeEntity.class, new AABB(-5, 60, -25, 5, 70, -15));
        assertEquals(2, royalBrood.size());
        assertTrue(royalBrood.stream().anyMatch(bee -> bee.isBaby() && bee.isRoyalHeir()));
        for (int i = 0; i < types.size(); i++) {
            // Same class lookup as above; each box is 6 blocks deep around z = 10 * i, so boxes 10
            // apart never overlap, and each must hold the two parents plus exactly one baby.
            List<? extends Animal> all = level.getEntitiesOfClass(types.get(i).get().create(level, EntitySpawnReason.LOAD).getClass(),
                    new AABB(-5, 60, 10 * i - 3, 5, 70, 10 * i + 3));
            assertEquals(3, all.size());
            assertEquals(1, all.stream().filter(AgeableMob::isBaby).count());
        }
        // One box over every pen from z -5 to 70; it leaves out the royal pair at z -20.
        AABB pens = new AABB(-5, 60, -5, 5, 70, 10 * types.size());
        // Every woolie in the pens, parents and baby alike, must be orange.
        assertTrue(level.getEntitiesOfClass(ScorchedWoolieEntity.class, pens).stream().allMatch(woolie -> woolie.getColor() == DyeColor.ORANGE));
        // Two workers make a worker: only a queen's baby is a royal heir.
        assertTrue(level.getEntitiesOfClass(FireBeeEntity.class, pens).stream().noneMatch(FireBeeEntity::isRoyalHeir));
    }

    @Test
    void ashChickensLayAshEggsAndThrownOnesMayHatchChicks() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        spawn(level, ModEntities.ASH_CHICKEN, 10, 10);
        // No egg may drop in the first 999 ticks; after 4001 ticks in total at least one must be
        // on the ground, and every drop must be an ash egg.
        tick(server, 999);
        assertEquals(List.of(), drops(level));
        tick(server, 3002);
        List<ItemStack> eggs = drops(level);
        assertFalse(eggs.isEmpty());
        assertTrue(eggs.stream().allMatch(stack -> stack.is(ModItems.ASH_EGG.get())));

        // A 3 by 3 stone block from y 60 to 63 under the player gives the thrown eggs a surface to
        // land on inside the below box.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-1, 60, -1), new BlockPos(1, 63, 1))) {
            level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        }
        // A pitch of 90 points the player straight down, so each egg falls into the below box.
        player.setXRot(90.0F);
        AABB below = new AABB(-2, 60, -2, 2, 66, 2);
        boolean hatched = false;
        boolean missed = false;
        // Loops until both outcomes have been seen, capped at 300 throws, so an egg that always
        // hatches or never hatches fails the test instead of looping forever.
        for (int throwsMade = 0; throwsMade < 300 && !(hatched && missed); throwsMade++) {
            int chicks = level.getEntitiesOfClass(AshChickenEntity.class, below).size();
            // A fresh stack of two each throw: using it must consume exactly one and put exactly
            // one egg entity in the box.
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ASH_EGG.get(), 2));
            player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND);
            assertEquals(1, player.getMainHandItem().getCount());
            assertEquals(1, level.getEntitiesOfClass(AshEggEntity.class, below).size());
            tick(server, 3);
            // Within 3 ticks the egg must have landed and been removed from the whole AROUND box.
            assertEquals(0, level.getEntitiesOfClass(AshEggEntity.class, AROUND).size());
            // Chicks are counted before and after each throw, so hatchedNow is this egg's yield
            // alone; only 0, 1 or 4 chicks are allowed.
            int hatchedNow = level.getEntitiesOfClass(AshChickenEntity.class, below).size() - chicks;
            assertTrue(hatchedNow == 0 || hatchedNow == 1 || hatchedNow == 4);
            hatched |= hatchedNow > 0;
            missed |= hatchedNow == 0;
        }
        assertTrue(hatched && missed);
        // The laying hen at 10, 10 lies outside below, so every chicken counted here was hatched
        // and must be a baby.
        assertTrue(level.getEntitiesOfClass(AshChickenEntity.class, below).stream().allMatch(AgeableMob::isBaby));
    }

    @Test
    void shearingTheWoolieGivesOrangeWoolOnce() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        ScorchedWoolieEntity woolie = spawn(level, ModEntities.SCORCHED_WOOLIE, 3, 0);
        // The first shearing drops one orange wool stack; shearing again must add nothing, so the
        // drop count stays at 1.
        use(player, woolie, new ItemStack(Items.SHEARS));
        assertTrue(woolie.isSheared());
        List<ItemStack> wool = drops(level);
        assertEquals(1, wool.size());
        assertTrue(wool.get(0).is(Items.ORANGE_WOOL));
        use(player, woolie, new ItemStack(Items.SHEARS));
        assertEquals(1, drops(level).size());
    }

    @Test
    void rabbitsAndFoxesTakeTheirVariants() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        // A fixed seed makes the 80 rabbit spawns repeatable; with it every variant must turn up
        // at least once.
        level.getRandom().setSeed(15L);
        Set<InfernalRabbitVariant> rabbits = EnumSet.noneOf(InfernalRabbitVariant.class);
        for (int i = 0; i < 80; i++) {
            rabbits.add(spawn(level, ModEntities.INFERNAL_RABBIT, 0, 0).getInfernalVariant());
        }
        assertEquals(EnumSet.allOf(InfernalRabbitVariant.class), rabbits);

        DifficultyInstance difficulty = new DifficultyInstance(level.getDifficulty());
        // group starts null and each finalizeSpawn returns the data handed to the next rabbit, as
        // for a naturally spawned pack; all four must then share one variant.
        SpawnGroupData group = null;
        Set<InfernalRabbitVariant> inGroup = EnumSet.noneOf(InfernalRabbitVariant.class);
        for (int i = 0; i < 4; i++) {
            InfernalRabbitEntity rabbit = ModEntities.INFERNAL_RABBIT.get().create(level, EntitySpawnReason.NATURAL);
            group = rabbit.finalizeSpawn(level, difficulty, EntitySpawnReason.NATURAL, group);
            inGroup.add(rabbit.getInfernalVariant());
        }
        assertEquals(1, inGroup.size());

        InfernalRabbitEntity rabbit = spawn(level, ModEntities.INFERNAL_RABBIT, 0, 0);
        JsonObject saved = new JsonObject();
        // Saves into a JSON object and loads it into a fresh rabbit, checking that the variant
        // survives the round trip.
        rabbit.saveWithoutId(new ValueOutput(saved));
        InfernalRabbitEntity loaded = ModEntities.INFERNAL_RABBIT.get().create(level, EntitySpawnReason.LOAD);
        loaded.load(new ValueInput(saved));
        assertEquals(rabbit.getInfernalVariant(), loaded.getInfernalVariant());

        Set<String> foxes = new java.util.HashSet<>();
        for (int i = 0; i < 20; i++) {
            FireFoxEntity fox = spawn(level, ModEntities.FIRE_FOX, 0, 0);
            // Each fox is reduced to one string of variant, max health and attack damage, so the
            // set shows that exactly two combinations appear in 20 spawns: FIRE with 20 health and
            // 4 damage, WHITE_FLAME with 28 and 6.
            foxes.add(fox.getFireVariant() + " " + fox.getMaxHealth() + " " + fox.getAttributeValue(Attributes.ATTACK_DAMAGE));
        }
        assertEquals(Set.of("FIRE 20.0 4.0", "WHITE_FLAME 28.0 6.0"), foxes);
    }

    @Test
    void aFireFishSchoolTakesTwoFishOfTheLeadersSize() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        DifficultyInstance difficulty = new DifficultyInstance(level.getDifficulty());
        // Six seeds, each starting a new group of four fish chained through finalizeSpawn like the
        // rabbit pack.
        for (long seed = 0; seed < 6; seed++) {
            level.getRandom().setSeed(seed);
            SpawnGroupData group = null;
            List<FireFishEntity> school = new java.util.ArrayList<>();
            for (int i = 0; i < 4; i++) {
                FireFishEntity fish = ModEntities.FIRE_FISH.get().create(level, EntitySpawnReason.NATURAL);
                group = fish.finalizeSpawn(level, difficulty, EntitySpawnReason.NATURAL, group);
                school.add(fish);
            }
            // Only the second fish may be a follower, and all four must share one variant whatever
            // the seed; the seed is named in the failure message.
            assertEquals(List.of(false, true, false, false), school.stream().map(FireFishEntity::isFollower).toList());
            assertEquals(1, school.stream().map(FireFishEntity::getVariant).distinct().count(), "seed " + seed);
        }
    }

    @Test
    void theMagmaDolphinBuffsAPlayerSwimmingWithIt() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        // A 7 by 7 lava pool from y 52 to 64 around the origin, plus a single water block at z 8
        // outside it.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-3, 52, -3), new BlockPos(3, 64, 3))) {
            level.setBlock(pos, Blocks.LAVA.defaultBlockState(), 3);
        }
        level.setBlock(new BlockPos(0, 64, 8), Blocks.WATER.defaultBlockState(), 3);
        ServerPlayer swimmer = TestGame.player(level, 0.5, 64, 5.5);
        MagmaDolphinEntity dolphin = spawn(level, ModEntities.MAGMA_DOLPHIN, 2, 0);
        tick(server, 20);
        // At z 5.5 the swimmer is outside the pool, so 20 ticks near the dolphin give no speed.
        assertNull(swimmer.getEffect(MobEffects.SPEED));
        swimmer.setPos(0.5, 64, 0.5);
        tick(server, 20);
        // Inside the lava, speed at amplifier 0 and fire resistance must appear, but not
        // absorption.
        assertEquals(0, swimmer.getEffect(MobEffects.SPEED).getAmplifier());
        assertTrue(swimmer.hasEffect(MobEffects.FIRE_RESISTANCE) && !swimmer.hasEffect(MobEffects.ABSORPTION));

        // After the dolphin is fed a cod, speed must rise to amplifier 1 and absorption must be
        // added within 120 ticks.
        use(swimmer, dolphin, new ItemStack(Items.COD));
        tick(server, 120);
        assertEquals(1, swimmer.getEffect(MobEffects.SPEED).getAmplifier());
        assertTrue(swimmer.hasEffect(MobEffects.ABSORPTION));

        // At z 8.5 the swimmer stands in the water block, where dolphin's grace must appear.
        swimmer.setPos(0.5, 64, 8.5);
        tick(server, 120);
        assertTrue(swimmer.hasEffect(MobEffects.DOLPHINS_GRACE));
    }

    @Test
    void aRoyalHeirBecomesQueenWhenNoQueenIsNear() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        FireBeeEntity heir = spawn(level, ModEntities.FIRE_BEE, 0, 0);
        // Makes this worker a royal heir by hand instead of breeding one.
        heir.setRoyalHeir(true);
        FireBeeEntity worker = spawn(level, ModEntities.FIRE_BEE, 2, 0);
        // A queen 30 blocks away keeps the heir unchanged through 300 ticks.
        QueenFireBeeEntity queen = spawn(level, ModEntities.QUEEN_FIRE_BEE, 30, 0);
        tick(server, 300);
        assertFalse(heir.isRemoved());
        // Once the queen is gone, the heir must survive 199 ticks and be removed by 201, leaving a
        // single queen at the heir's exact position while the plain worker 2 blocks off stays.
        queen.discard();
        tick(server, 199);
        assertFalse(heir.isRemoved());
        tick(server, 2);
        assertTrue(heir.isRemoved());
        assertFalse(worker.isRemoved());
        List<QueenFireBeeEntity> queens = level.getEntitiesOfClass(QueenFireBeeEntity.class, AROUND);
        assertEquals(1, queens.size());
        assertEquals(heir.position(), queens.get(0).position());
    }

    @Test
    void aMagmaBearHitsBackAndKnocksItsAttackerAway() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        MagmaBearEntity bear = spawn(level, ModEntities.MAGMA_BEAR, 0, 0);
        Zombie zombie = EntityType.ZOMBIE.spawn(level, new BlockPos(1, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
        server.tickServer();
        // One point of damage credited to the zombie makes the zombie the bear's attacker.
        bear.hurtServer(level, level.damageSources().mobAttack(zombie), 1.0F);
        // Waits up to 40 ticks and stops on the first tick the zombie loses health; the blow must
        // take at least 8 and push the zombie toward positive x, away from the bear at x 0.
        for (int i = 0; i < 40 && zombie.getHealth() == zombie.getMaxHealth(); i++) {
            server.tickServer();
        }
        assertTrue(zombie.getHealth() <= zombie.getMaxHealth() - 8.0F);
        assertTrue(zombie.getDeltaMovement().x > 0.0);
    }
}
