/*
 * Drives the mod's items through a test server that TestGame supplies on each test's own temporary
 * save folder. Each test places blocks, players and entities, then uses items on blocks, in the
 * air and on mobs, swings weapons and ticks the server. The useOn helper repeats the game's order
 * for a click on a block face, so the clicked block answers before the item does. Outcomes are
 * read from entity counts inside boxes, stack counts, mob effects, food data and the last chat
 * line a player received.
 */
package net.cytetor.infernum.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.datagen.ModJukeboxSongs;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.ember_hound.EmberHoundEntity;
import net.cytetor.infernum.entity.custom.fire_fish.FireFishEntity;
import net.cytetor.infernum.entity.custom.infernal_knight.InfernalKnightEntity;
import net.cytetor.infernum.entity.custom.inferno_essence_boat.InfernoEssenceBoatEntity;
import net.cytetor.infernum.entity.custom.lava_fish.LavaFishEntity;
import net.cytetor.infernum.entity.custom.magma_fish.MagmaFishEntity;
import net.cytetor.infernum.entity.custom.magma_golem.MagmaGolemEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.fish.Salmon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemJobsTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    /**
     * JUnit gives each test a new empty directory here, and every test in this class passes it to
     * TestGame.server as the save location.
     */
    @TempDir
    Path save;

    /**
     * Runs whole server ticks; the tests use it to let eating finish, to let the boat's lava
     * protection act, and to put 10 ticks between repeated staff interactions.
     */
    private static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    /**
     * Only the newest line counts; the list must not be empty, or get(size - 1) throws
     * IndexOutOfBoundsException.
     */
    private static String lastMessage(Player player) {
        List<Component> messages = player.getReceivedMessages();
        return messages.get(messages.size() - 1).getString();
    }

    /** What the game does when a player uses the held stack on a block face: the block first, then the item. */
    private static InteractionResult useOn(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        // The stack goes into the hand first so that code reading the player's hand during the use
        // finds this stack.
        player.setItemInHand(HAND, stack);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        InteractionResult result = player.level().getBlockState(pos).useItemOn(stack, player.level(), player, HAND, hit);
        // A non-PASS answer from the block is returned as is and the item's useOn never runs; only
        // PASS falls through, so PASS from this helper means both block and item declined, as with
        // the ruby on the royal fire or the lava fish bucket on stone.
        return result != InteractionResult.PASS ? result : stack.useOn(new UseOnContext(player, HAND, hit));
    }

    @Test
    void royalFireSummonsTheDominionOncePerCooldown() {
        ServerLevel level = TestGame.server(this.save).overworld();
        BlockPos fire = new BlockPos(0, 64, 0);
        level.setBlock(fire, LegacyBlocks.ROYAL_FIRE_BLOCK.get().defaultBlockState(), 3);
        // Inflating by 5 counts entities in an 11 x 11 x 11 block box centred on the fire.
        AABB around = new AABB(fire).inflate(5);
        ServerPlayer first = TestGame.player(level, 0, 64, -3);
        // Both players stand on the same spot; the second one uses the staff later, after the
        // first player's echo has been refused.
        ServerPlayer second = TestGame.player(level, 0, 64, -3);

        ItemStack echo = new ItemStack(LegacyItems.ECHO_OF_DAMNATION.get());
        // A successful echo use summons exactly three magma golems and consumes the single echo.
        assertEquals(InteractionResult.SUCCESS, useOn(first, echo, fire, Direction.UP));
        assertEquals(3, level.getEntitiesOfClass(MagmaGolemEntity.class, around).size());
        assertTrue(echo.isEmpty());

        // Straight after, with no ticks in between, a second echo is refused with a chat line,
        // keeps its count of 1, and adds no golem.
        ItemStack again = new ItemStack(LegacyItems.ECHO_OF_DAMNATION.get());
        useOn(first, again, fire, Direction.UP);
        assertEquals("The Royal Fire is still gathering strength.", lastMessage(first));
        assertEquals(1, again.getCount());
        assertEquals(3, level.getEntitiesOfClass(MagmaGolemEntity.class, around).size());

        // A ruby is declined by both the fire and the item, so the result is PASS.
        assertEquals(InteractionResult.PASS, useOn(second, new ItemStack(LegacyItems.NETHER_RUBY.get()), fire, Direction.UP));
        // The staff still works with no ticks passed: it brings exactly two infernal knights and
        // is not used up.
        ItemStack staff = new ItemStack(ModItems.INFERNAL_ROYAL_STAFF.get());
        useOn(second, staff, fire, Direction.UP);
        assertEquals(2, level.getEntitiesOfClass(InfernalKnightEntity.class, around).size());
        assertEquals(1, staff.getCount());
    }

    /**
     * Builds a knight at (2, 64, 0) tamed to the given owner and adds it to the level; every
     * knight in these tests shares that spot.
     */
    private static InfernalKnightEntity knight(ServerLevel level, Player owner) {
        InfernalKnightEntity knight = ModEntities.INFERNAL_KNIGHT.get().create(level, EntitySpawnReason.EVENT);
        knight.setPos(2, 64, 0);
        knight.tame(owner);
        level.addFreshEntity(knight);
        return knight;
    }

    @Test
    void royalStaffOrdersOnlyOwnedKnightsAndPromotesForThreeGems() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        InfernalKnightEntity knight = knight(level, player);
        InfernalKnightEntity other = knight(level, player);
        InfernalKnightEntity foreign = knight(level, TestGame.player(level, 0, 64, 9));
        ItemStack staff = new ItemStack(ModItems.INFERNAL_ROYAL_STAFF.get());
        player.setItemInHand(HAND, staff);

        // Using the staff in the air puts both of this player's knights on HOLD, while the other
        // player's knight keeps FOLLOW, the order a freshly tamed knight has.
        staff.use(level, player, HAND);
        assertEquals(InfernalKnightEntity.CommandMode.HOLD, knight.getCommand());
        assertEquals(InfernalKnightEntity.CommandMode.HOLD, other.getCommand());
        assertEquals(InfernalKnightEntity.CommandMode.FOLLOW, foreign.getCommand());

        tick(server, 10);
        // Clicking another player's knight only sends a refusal and leaves its order unchanged.
        player.interactOn(foreign, HAND);
        assertEquals("That knight does not answer to you.", lastMessage(player));
        assertEquals(InfernalKnightEntity.CommandMode.FOLLOW, foreign.getCommand());

        // Sneaking with gems in the off hand asks for a promotion; two gems are one short, so only
        // the message comes back.
        player.setShiftKeyDown(true);
        ItemStack gems = new ItemStack(ModItems.INFERNAL_GEM.get(), 2);
        player.setItemInHand(InteractionHand.OFF_HAND, gems);
        tick(server, 10);
        player.interactOn(knight, HAND);
        assertEquals("Captain promotion requires 3 Infernal Gems.", lastMessage(player));
        assertFalse(knight.isCaptain());

        // With three gems the promotion goes through, spends all of them and sets the new captain
        // from HOLD back to FOLLOW.
        gems.grow(1);
        tick(server, 10);
        player.interactOn(knight, HAND);
        assertTrue(knight.isCaptain());
        assertEquals(InfernalKnightEntity.CommandMode.FOLLOW, knight.getCommand());
        assertTrue(gems.isEmpty());
    }

    @Test
    void royalStaffAttackOrderSkipsTheOwnersOwnPets() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        InfernalKnightEntity knight = knight(level, player);
        EmberHoundEntity hound = ModEntities.EMBER_HOUND.get().create(level, EntitySpawnReason.EVENT);
        hound.tame(player);
        level.addFreshEntity(hound);
        Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
        level.addFreshEntity(zombie);
        player.setItemInHand(HAND, new ItemStack(ModItems.INFERNAL_ROYAL_STAFF.get()));

        // Ordering an attack on the player's own tamed hound is refused with a message and leaves
        // the knight without a target, while the zombie, clicked 10 ticks later, becomes its
        // target.
        player.interactOn(hound, HAND);
        assertEquals("The knights refuse that target.", lastMessage(player));
        assertEquals(null, knight.getTarget());

        tick(server, 10);
        player.interactOn(zombie, HAND);
        assertEquals(zombie, knight.getTarget());
    }

    /**
     * Hits a new zombie, never added to the level, with the weapon in the main hand; the effect
     * checks run only for a non-null effect, so callers pass 0, 0 for weapons that apply none.
     */
    private static Zombie hit(ServerPlayer player, DeferredItem<Item> weapon, int fireTicks, Holder<MobEffect> effect,
                              int amplifier, int duration) {
        Zombie target = new Zombie(EntityType.ZOMBIE, player.level());
        player.setItemInHand(HAND, new ItemStack(weapon.get()));
        player.attack(target);
        // The weapon's id is the failure message, so a wrong burn names the weapon.
        assertEquals(fireTicks, target.getRemainingFireTicks(), weapon.getId().toString());
        if (effect != null) {
            MobEffectInstance instance = target.getEffect(effect);
            assertEquals(amplifier, instance.getAmplifier());
            assertEquals(duration, instance.getDuration());
        }
        return target;
    }

    @Test
    void legacyWeaponsBurnAndAfflictOnHitAndEmberstoneFeedsOnLava() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        // Health starts at 10 so any healing from a hit shows against a known number.
        player.setHealth(10.0F);
        // Amplifier 1 is an effect's second level, so the dagger and the sword both apply Weakness
        // II, for 200 and 120 ticks.
        hit(player, LegacyItems.INFERNUM_DAGGER, 100, MobEffects.WEAKNESS, 1, 200);
        hit(player, LegacyItems.INFERNUM_SWORD, 160, MobEffects.WEAKNESS, 1, 120);
        hit(player, LegacyItems.INFERNO_FANG, 120, MobEffects.SLOWNESS, 0, 80);
        // None of the first three weapons heals the wielder; health is still exactly 10.
        assertEquals(10.0F, player.getHealth());
        hit(player, LegacyItems.ABYSSAL_BLADE, 60, MobEffects.WITHER, 1, 100);
        // The abyssal blade hit heals the attacker by 2, from 10 to 12.
        assertEquals(12.0F, player.getHealth());
        // The emberstone sword stays in hand for the lava buff below.
        Zombie overworldTarget = hit(player, LegacyItems.EMBERSTONE_SWORD, 100, null, 0, 0);
        // The firerite sword is swung by a player in a new Nether level; both zombies start alike,
        // so a 2 health gap means the firerite hit there did 2 more damage than the emberstone hit
        // in the overworld.
        Zombie netherTarget = hit(TestGame.player(new ServerLevel(server, Level.NETHER), 0, 64, 0),
                LegacyItems.FIRERITE_SWORD, 100, null, 0, 0);
        assertEquals(overworldTarget.getHealth() - 2.0F, netherTarget.getHealth());

        // Lava lands 4 blocks from the first player, who still holds the emberstone sword, and a
        // second holder stands 20 blocks away; one tick gives only the near holder Strength with
        // 60 ticks left, plus Haste.
        level.setBlock(new BlockPos(4, 64, 0), Blocks.LAVA.defaultBlockState(), 3);
        ServerPlayer far = TestGame.player(level, 0, 64, 20);
        far.setItemInHand(HAND, new ItemStack(LegacyItems.EMBERSTONE_SWORD.get()));
        server.tickServer();
        assertEquals(60, player.getEffect(MobEffects.STRENGTH).getDuration());
        assertTrue(player.hasEffect(MobEffects.HASTE));
        assertFalse(far.hasEffect(MobEffects.STRENGTH));
    }

    @Test
    void fishBucketsReleaseIntoLavaOrWaterAndGiveBackABucket() {
        ServerLevel level = TestGame.server(this.save).overworld();
        ServerPlayer player = TestGame.player(level, 0, 66, 0);
        BlockPos lava = new BlockPos(0, 64, 0);
        BlockPos water = new BlockPos(4, 64, 0);
        BlockPos stone = new BlockPos(0, 64, 1);
        level.setBlock(lava, Blocks.LAVA.defaultBlockState(), 3);
        level.setBlock(water, Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);

        ItemStack dry = new ItemStack(ModItems.LAVA_FISH_BUCKET.get());
        // A lava fish bucket clicked on top of stone releases nothing: both steps pass and the
        // bucket is kept.
        assertEquals(InteractionResult.PASS, useOn(player, dry, stone, Direction.UP));
        assertEquals(1, dry.getCount());

        ItemStack lavaFish = new ItemStack(ModItems.LAVA_FISH_BUCKET.get());
        // Clicked on the lava's top face, the fish appears at the centre of the lava block, (0.5,
        // 64.5, 0.5), and the bucket stack is emptied.
        assertEquals(InteractionResult.SUCCESS_SERVER, useOn(player, lavaFish, lava, Direction.UP));
        assertEquals(new Vec3(0.5, 64.5, 0.5), level.getEntitiesOfClass(LavaFishEntity.class, new AABB(lava)).get(0).position());
        assertTrue(lavaFish.isEmpty());

        useOn(player, new ItemStack(ModItems.MAGMA_FISH_BUCKET.get()), water, Direction.UP);
        assertEquals(1, level.getEntitiesOfClass(MagmaFishEntity.class, new AABB(water)).size());

        ItemStack fireFish = new ItemStack(ModItems.FIRE_FISH_BUCKET.get());
        // Stone sits at z = 1 and north points to negative z, so its north face leads to (0, 64,
        // 0), the lava, which is why the fire fish is looked for in the lava box; the size set on
        // the stack becomes the fish's variant.
        fireFish.set(DataComponents.SALMON_SIZE, Salmon.Variant.LARGE);
        useOn(player, fireFish, stone, Direction.NORTH);
        FireFishEntity fish = level.getEntitiesOfClass(FireFishEntity.class, new AABB(lava)).get(0);
        assertEquals(Salmon.Variant.LARGE, fish.getVariant());
        // Three empty buckets came back, one for each of the three releases.
        assertEquals(3, player.getInventory().countItem(Items.BUCKET));
    }

    @Test
    void aScoopedLavaFishComesOutOfItsBucketWithItsName() {
        ServerLevel level = TestGame.server(this.save).overworld();
        ServerPlayer player = TestGame.player(level, 0, 66, 0);
        BlockPos lava = new BlockPos(0, 64, 0);
        level.setBlock(lava, Blocks.LAVA.defaultBlockState(), 3);
        LavaFishEntity fish = ModEntities.LAVA_FISH.get().spawn(level, lava, EntitySpawnReason.SPAWN_ITEM_USE);
        fish.setCustomName(Component.literal("Ember"));

        player.setItemInHand(HAND, new ItemStack(Items.LAVA_BUCKET));
        // Interacting while holding a lava bucket scoops the fish, so the hand then holds the
        // filled bucket that the next line empties back into the lava.
        fish.interact(player, HAND);
        useOn(player, player.getItemInHand(HAND), lava, Direction.UP);
        // The released fish is a new entity: the scooped one is removed, and the new one is marked
        // as from a bucket and keeps the name Ember.
        LavaFishEntity released = level.getEntitiesOfClass(LavaFishEntity.class, new AABB(lava)).get(0);
        assertTrue(fish.isRemoved() && released.fromBucket());
        assertEquals("Ember", released.getName().getString());
    }

    @Test
    void eatingGivesTheFoodValuesAndOnlyAlwaysEdibleFoodAtFullHunger() {
        MinecraftServer server = TestGame.server(this.save);
        ServerPlayer player = TestGame.player(server.overworld(), 0, 64, 0);
        player.getFoodData().setFoodLevel(10);
        ItemStack fish = new ItemStack(ModItems.MAGMA_FISH.get(), 2);
        player.setItemInHand(HAND, fish);
        // Eating starts with CONSUME, and 32 ticks let it finish, taking one of the two fish.
        assertEquals(InteractionResult.CONSUME, fish.use(player.level(), player, HAND));
        tick(server, 32);
        // Magma fish takes food from 10 to 15 and saturation to 11; the lava fish then adds 4
        // food, to 19, and 3.2 saturation, to 14.2.
        assertEquals(15, player.getFoodData().getFoodLevel());
        assertEquals(11.0F, player.getFoodData().getSaturationLevel(), 1.0E-4F);
        assertEquals(1, fish.getCount());
        ItemStack lavaFish = new ItemStack(ModItems.LAVA_FISH.get());
        player.setItemInHand(HAND, lavaFish);
        lavaFish.use(player.level(), player, HAND);
        tick(server, 32);
        assertEquals(19, player.getFoodData().getFoodLevel());
        assertEquals(14.2F, player.getFoodData().getSaturationLevel(), 1.0E-4F);

        // At full hunger only always-edible food can be started: ember berries give FAIL, the
        // infernal apple CONSUME.
        player.getFoodData().setFoodLevel(20);
        ItemStack berries = new ItemStack(ModItems.EMBER_BERRIES.get());
        player.setItemInHand(HAND, berries);
        assertEquals(InteractionResult.FAIL, berries.use(player.level(), player, HAND));
        ItemStack apple = new ItemStack(ModItems.INFERNAL_APPLE.get());
        player.setItemInHand(HAND, apple);
        assertEquals(InteractionResult.CONSUME, apple.use(player.level(), player, HAND));
    }

    @Test
    void discCarriesTheMarchAndTheInfernoBoatKeepsItsRiderFromBurningOnLava() {
        assertEquals(ModJukeboxSongs.MARCH_OF_THE_ASHEN_DOMINION_KEY,
                new ItemStack(ModItems.MARCH_OF_THE_ASHEN_DOMINION_MUSIC_DISC.get()).get(DataComponents.JUKEBOX_PLAYABLE));

        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        level.setBlock(new BlockPos(0, 64, 0), Blocks.LAVA.defaultBlockState(), 3);
        InfernoEssenceBoatEntity boat = ModEntities.INFERNO_ESSENCE_BOAT.get().create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        boat.setPos(0.5, 64.0, 0.5);
        level.addFreshEntity(boat);
        ServerPlayer rider = TestGame.player(level, 0.5, 64.0, 0.5);
        rider.startRiding(boat);
        // Five seconds is 100 fire ticks, so 0 left after 40 ticks shows the fire was put out
        // rather than run down; full health shows no burn damage landed.
        rider.igniteForSeconds(5.0F);

        tick(server, 40);
        assertEquals(0, rider.getRemainingFireTicks());
        assertEquals(rider.getMaxHealth(), rider.getHealth());
        assertTrue(rider.hasEffect(MobEffects.FIRE_RESISTANCE));
    }

    @Test
    void netherRubyDroppedInLavaBecomesFirerite() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        level.setBlock(new BlockPos(0, 64, 0), Blocks.LAVA.defaultBlockState(), 3);
        // Seven rubies start at y 64.2, inside the lava block, and two start outside it at x 3.5.
        ItemEntity inLava = new ItemEntity(level, 0.5, 64.2, 0.5, new ItemStack(LegacyItems.NETHER_RUBY.get(), 7));
        ItemEntity onGround = new ItemEntity(level, 3.5, 64.0, 0.5, new ItemStack(LegacyItems.NETHER_RUBY.get(), 2));
        level.addFreshEntity(inLava);
        level.addFreshEntity(onGround);

        // One tick turns the stack in lava into firerite inside the same item entity, keeping all
        // 7, while the other stack stays ruby.
        server.tickServer();
        assertTrue(inLava.getItem().is(LegacyItems.FIRERITE.get()));
        assertEquals(7, inLava.getItem().getCount());
        assertTrue(onGround.getItem().is(LegacyItems.NETHER_RUBY.get()));
    }
}
