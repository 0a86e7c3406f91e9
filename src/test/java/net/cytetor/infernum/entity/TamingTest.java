/*
 * Checks how tameable mobs become owned: by one-in-three item rolls, by horse temper over repeated
 * feedings, by a tamed bear passing ownership to wild bears nearby, and by ownership surviving a
 * save and load. The static helpers are shared with RidingTest. spawn places a mob at height 64 as
 * from a spawn item, and use puts the stack in the main hand and interacts. ownedBy checks
 * ownership through whichever methods each mob class offers.
 */
package net.cytetor.infernum.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Supplier;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.entity.custom.ash_ravager.AshRavagerEntity;
import net.cytetor.infernum.entity.custom.ember_hound.EmberHoundEntity;
import net.cytetor.infernum.entity.custom.magma_bear.MagmaBearEntity;
import net.cytetor.infernum.entity.custom.magma_camel.MagmaCamelEntity;
import net.cytetor.infernum.entity.custom.magma_panda.MagmaPandaEntity;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomEntity;
import net.cytetor.infernum.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TamingTest {
    @TempDir
    Path save;

    static <T extends Mob> T spawn(ServerLevel level, Supplier<EntityType<T>> type, double x, double z) {
        return type.get().spawn(level, BlockPos.containing(x, 64, z), EntitySpawnReason.SPAWN_ITEM_USE);
    }

    static void use(Player player, Entity mob, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.interactOn(mob, InteractionHand.MAIN_HAND);
    }

    // A wrong item never tames; the taming item is used up on each try and tames exactly when its roll of one in three,
    // the mob's first random draw, comes up.
    private static <T extends Mob> void tamesOneInThree(ServerLevel level, ServerPlayer player, Supplier<EntityType<T>> type,
            Item item, BiPredicate<T, Player> owned) {
        // Each seed gets a freshly spawned mob at x 3, discarded at the end so no ownership
        // carries over to the next seed.
        for (long seed = 0; seed < 9; seed++) {
            T mob = spawn(level, type, 3, 0);
            use(player, mob, new ItemStack(Items.BONE));
            assertFalse(owned.test(mob, player));
            // Seeding right before the taming item is used lines the mob's next draw up with
            // RandomSource.create(seed), which the assertion below recomputes.
            mob.getRandom().setSeed(seed);
            // A stack of two shows one item is consumed per try: one must remain whether or not
            // the roll succeeds.
            use(player, mob, new ItemStack(item, 2));
            assertEquals(1, player.getMainHandItem().getCount());
            assertEquals(RandomSource.create(seed).nextInt(3) == 0, owned.test(mob, player), type.get() + " seed " + seed);
            mob.discard();
        }
    }

    @Test
    void eachTamingItemTamesItsMobOneTimeInThree() {
        ServerLevel level = TestGame.server(this.save).overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        tamesOneInThree(level, player, ModEntities.ASH_RAVAGER, ModItems.INFERNAL_GEM.get(), AshRavagerEntity::isOwnedBy);
        tamesOneInThree(level, player, ModEntities.EMBER_HOUND, Items.BLAZE_ROD, TamableAnimal::isOwnedBy);
        tamesOneInThree(level, player, ModEntities.INFERNAL_KNIGHT, ModItems.INFERNAL_GEM.get(), TamableAnimal::isOwnedBy);
        tamesOneInThree(level, player, ModEntities.INFERNAL_PHANTOM, Items.FIRE_CHARGE, InfernalPhantomEntity::isOwnedBy);
        tamesOneInThree(level, player, ModEntities.MAGMA_BEAR, Items.BLAZE_ROD, MagmaBearEntity::isOwnedBy);
        tamesOneInThree(level, player, ModEntities.MAGMA_CAMEL, Items.MAGMA_CREAM, MagmaCamelEntity::isOwnedBy);
        tamesOneInThree(level, player, ModEntities.MAGMA_PANDA, Items.MAGMA_CREAM, MagmaPandaEntity::isOwnedBy);
        tamesOneInThree(level, player, ModEntities.VOLCARNIS, Items.BLAZE_POWDER, TamableAnimal::isOwnedBy);

        // A hound tamed with repeated blaze rods must end with 60 health and be ordered to sit.
        EmberHoundEntity hound = spawn(level, ModEntities.EMBER_HOUND, 3, 0);
        for (int tries = 0; tries < 40 && !hound.isTame(); tries++) {
            use(player, hound, new ItemStack(Items.BLAZE_ROD));
        }
        assertEquals(60.0F, hound.getHealth());
        assertTrue(hound.isOrderedToSit());
    }

    @Test
    void horsesTameAsTheirTemperRisesWithEachFeeding() {
        ServerLevel level = TestGame.server(this.save).overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        Map<Supplier<? extends EntityType<? extends AbstractHorse>>, Item> foods = Map.of(ModEntities.ASHBONE_HORSE, Items.BONE_MEAL,
                ModEntities.FLAME_HORSE, ModItems.INFERNAL_APPLE.get(), ModEntities.INFERNAL_HORSE, Items.BLAZE_POWDER);
        foods.forEach((type, food) -> {
            boolean someFeedFailed = false;
            // Six seeded horses per type each get a bone first, which must not tame, then up to
            // eight feedings, after which the player must own them.
            for (long seed = 0; seed < 6; seed++) {
                AbstractHorse horse = type.get().spawn(level, new BlockPos(3, 64, 0), EntitySpawnReason.SPAWN_ITEM_USE);
                horse.getRandom().setSeed(seed);
                use(player, horse, new ItemStack(Items.BONE));
                assertFalse(horse.isTamed());
                int feeds = 0;
                while (!horse.isTamed() && feeds < 8) {
                    use(player, horse, new ItemStack(food));
                    feeds++;
                }
                assertEquals(player, horse.getOwner(), type.get() + " after " + feeds + " feeds");
                // At least one of the six horses must need more than one feeding, so taming is not
                // granted by the first feed.
                someFeedFailed |= feeds > 1;
                horse.discard();
            }
            assertTrue(someFeedFailed);
        });
    }

    @Test
    void oneBearTamedTamesTheWildBearsAroundIt() {
        ServerLevel level = TestGame.server(this.save).overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        ServerPlayer other = TestGame.player(level, 0, 64, 0);
        MagmaBearEntity taken = spawn(level, ModEntities.MAGMA_BEAR, 10, 0);
        for (int tries = 0; tries < 40 && !taken.isTame(); tries++) {
            use(other, taken, new ItemStack(Items.BLAZE_ROD));
        }
        // Along x, the bear the other player tamed is 7 blocks from the fed bear at x 3, the near
        // wild bear 17 and the far one 37, so spreading must reach 17 but not 37 blocks and must
        // leave another player's bear alone.
        MagmaBearEntity near = spawn(level, ModEntities.MAGMA_BEAR, 20, 0);
        MagmaBearEntity far = spawn(level, ModEntities.MAGMA_BEAR, 40, 0);
        MagmaBearEntity fed = spawn(level, ModEntities.MAGMA_BEAR, 3, 0);
        for (int tries = 0; tries < 40 && !fed.isTame(); tries++) {
            use(player, fed, new ItemStack(Items.BLAZE_ROD));
            // The near bear's tame state must match the fed bear's after every feeding, so both
            // are tamed by the same interaction.
            assertEquals(fed.isTame(), near.isTame());
        }
        assertTrue(near.isOwnedBy(player));
        assertFalse(far.isTame());
        assertTrue(taken.isOwnedBy(other));
    }

    @Test
    void ownersAreSavedAndLoaded() {
        ServerLevel level = TestGame.server(this.save).overworld();
        ServerPlayer player = TestGame.player(level, 0, 64, 0);
        List<Mob> mobs = List.of(spawn(level, ModEntities.ASH_RAVAGER, 3, 0), spawn(level, ModEntities.EMBER_HOUND, 3, 0),
                spawn(level, ModEntities.MAGMA_CAMEL, 3, 0), spawn(level, ModEntities.FLAME_HORSE, 3, 0),
                spawn(level, ModEntities.INFERNAL_PHANTOM, 3, 0), spawn(level, ModEntities.MAGMA_BEAR, 3, 0));
        // Taming items line up with the mobs list by index.
        Item[] items = {ModItems.INFERNAL_GEM.get(), Items.BLAZE_ROD, Items.MAGMA_CREAM, ModItems.INFERNAL_APPLE.get(),
                Items.FIRE_CHARGE, Items.BLAZE_ROD};
        for (int i = 0; i < mobs.size(); i++) {
            Mob mob = mobs.get(i);
            for (int tries = 0; tries < 40 && !ownedBy(mob, player); tries++) {
                use(player, mob, new ItemStack(items[i]));
            }
            JsonObject saved = new JsonObject();
            // The mob is written into a JSON object and read back into a fresh entity of the same
            // type created for loading; the JSON appears in the failure message.
            mob.saveWithoutId(new ValueOutput(saved));
            Mob loaded = (Mob) mob.getType().create(level, EntitySpawnReason.LOAD);
            loaded.load(new ValueInput(saved));
            assertTrue(ownedBy(mob, player) && ownedBy(loaded, player), mob.getType() + " " + saved);
        }
    }

    static boolean ownedBy(Mob mob, Player player) {
        // Classes are tested in this order and the first match decides; the ravager and horse are
        // checked with isTamed, the horse's owner is compared by identity, and a mob of none of
        // these classes counts as unowned.
        return mob instanceof AshRavagerEntity ravager ? ravager.isTamed() && ravager.isOwnedBy(player)
                : mob instanceof TamableAnimal tamable ? tamable.isTame() && tamable.isOwnedBy(player)
                : mob instanceof AbstractHorse horse ? horse.isTamed() && horse.getOwner() == player
                : mob instanceof InfernalPhantomEntity phantom ? phantom.isTame() && phantom.isOwnedBy(player)
                : mob instanceof MagmaBearEntity bear && bear.isTame() && bear.isOwnedBy(player);
    }
}
