/*
 * Defines what each mob in ModEntities drops when killed, using two pool shapes. A guaranteed pool
 * always yields one stack of random size. A chance pool rolls once between an item and an empty
 * entry. generate runs five grouped registration methods, and each calls add with a table
 * assembled by table from those pools; pools in one table roll independently, so a mob can get
 * every listed item at once. getKnownEntityTypes tells the base class which entity types from
 * ModEntities.ENTITY_TYPES to expect tables for, and two mobs get a table with no pools and so
 * drop nothing.
 */
package net.cytetor.infernum.datagen.loot;

import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.LegacyItems;
import net.cytetor.infernum.item.ModItems;

public final class InfernumEntityLootTableProvider extends EntityLootSubProvider {

    public InfernumEntityLootTableProvider(HolderLookup.Provider lookupProvider) {
        // Only the vanilla feature set is passed as enabled; lookupProvider is held by the base
        // class for its registry lookups.
        super(FeatureFlags.VANILLA_SET, lookupProvider);
    }

    @Override
    public void generate() {
        // The order of these calls changes no table, since each entity is added in one group only.
        registerCompanionLoot();
        registerAnimalLoot();
        registerMonsterLoot();
        registerBossLoot();
        registerAquaticLoot();
    }

    private void registerCompanionLoot() {
        // One roll at weight 1 against 3 gives a 1 in 4 chance of one or two bones, and nothing
        // otherwise.
        add(ModEntities.EMBER_HOUND.get(), table(
                chancePool(LegacyItems.INFERNUM_BONE.get(), 1.0F, 2.0F, 1, 3)
        ));

        // Ash always drops; the blaze heart pool, weighted 1 against 7, adds it one kill in 8.
        add(ModEntities.PYERLING_WYRN.get(), table(
                guaranteedPool(ModItems.EMBER_ASH.get(), 1.0F, 3.0F),
                chancePool(LegacyItems.BLAZE_HEART.get(), 1.0F, 1.0F, 1, 7)
        ));

        add(ModEntities.INFERNAL_PHANTOM.get(), table(
                guaranteedPool(Items.PHANTOM_MEMBRANE, 1.0F, 2.0F),
                chancePool(ModItems.EMBER_ASH.get(), 1.0F, 2.0F, 1, 2)
        ));

        // Membranes and one blaze heart always drop; the gem pool adds a 1 in 4 chance of a single
        // gem on top.
        add(ModEntities.INFERNAL_PHANTOM_KING.get(), table(
                guaranteedPool(Items.PHANTOM_MEMBRANE, 3.0F, 6.0F),
                guaranteedPool(LegacyItems.BLAZE_HEART.get(), 1.0F, 1.0F),
                chancePool(ModItems.INFERNAL_GEM.get(), 1.0F, 1.0F, 1, 3)
        ));

        add(ModEntities.INFERNAL_EYE.get(), table(
                guaranteedPool(Items.ENDER_PEARL, 1.0F, 2.0F),
                chancePool(ModItems.EMBER_ASH.get(), 1.0F, 3.0F, 1, 2)
        ));

        add(ModEntities.INFERNAL_HORSE.get(), table(
                guaranteedPool(Items.LEATHER, 1.0F, 3.0F)
        ));

        add(ModEntities.ASHBONE_HORSE.get(), table(
                guaranteedPool(LegacyItems.INFERNUM_BONE.get(), 2.0F, 4.0F),
                chancePool(LegacyItems.ASH_DUST.get(), 1.0F, 2.0F, 1, 2)
        ));

        add(ModEntities.FLAME_HORSE.get(), table(
                guaranteedPool(Items.LEATHER, 1.0F, 3.0F),
                chancePool(Items.BLAZE_POWDER, 1.0F, 2.0F, 1, 3)
        ));

        add(ModEntities.VOLCARNIS.get(), table(
                guaranteedPool(Items.LEATHER, 2.0F, 4.0F),
                chancePool(Items.BLAZE_POWDER, 1.0F, 3.0F, 1, 2)
        ));

        add(ModEntities.MAGMA_BEAR.get(), table(
                guaranteedPool(Items.MAGMA_CREAM, 1.0F, 3.0F),
                chancePool(ModItems.MAGMA_FISH.get(), 1.0F, 2.0F, 1, 3)
        ));

        // Item.byBlock turns the magma block into its item form because loot entries take items,
        // not blocks.
        add(ModEntities.MAGMA_GOLEM.get(), table(
                guaranteedPool(Items.IRON_INGOT, 2.0F, 5.0F),
                guaranteedPool(Item.byBlock(Blocks.MAGMA_BLOCK), 1.0F, 2.0F)
        ));

        add(ModEntities.MAGMA_CAMEL.get(), table(
                guaranteedPool(Items.LEATHER, 1.0F, 3.0F)
        ));

        add(ModEntities.MAGMA_PANDA.get(), table(
                guaranteedPool(Items.BAMBOO, 1.0F, 3.0F),
                chancePool(Items.MAGMA_CREAM, 1.0F, 2.0F, 1, 3)
        ));

        add(ModEntities.FIRE_FOX.get(), table(
                chancePool(ModItems.EMBER_ASH.get(), 1.0F, 2.0F, 1, 3)
        ));

        // A builder with no pools still gives the bat a table, but one that drops nothing.
        add(ModEntities.INFERNAL_BAT.get(), LootTable.lootTable());

        add(ModEntities.ASH_RAVAGER.get(), table(
                guaranteedPool(Items.LEATHER, 2.0F, 4.0F),
                guaranteedPool(LegacyItems.ASH_DUST.get(), 2.0F, 5.0F)
        ));

        // Gem weight 1 against 11 gives a 1 in 12 chance, about 8.3 percent, per kill.
        add(ModEntities.INFERNAL_KNIGHT.get(), table(
                guaranteedPool(LegacyItems.INFERNUM_BONE.get(), 1.0F, 2.0F),
                chancePool(ModItems.INFERNAL_GEM.get(), 1.0F, 1.0F, 1, 11)
        ));
    }

    private void registerAnimalLoot() {
        add(ModEntities.SCORCHED_WOOLIE.get(), table(
                guaranteedPool(LegacyItems.CHARRED_WOOL_BLOCK.get(), 1.0F, 2.0F),
                guaranteedPool(Items.MUTTON, 1.0F, 2.0F)
        ));

        // Chicken count is fixed at one because min and max are equal; the egg comes one kill in 3
        // (weights 1 and 2).
        add(ModEntities.ASH_CHICKEN.get(), table(
                guaranteedPool(Items.FEATHER, 1.0F, 2.0F),
                guaranteedPool(Items.CHICKEN, 1.0F, 1.0F),
                chancePool(ModItems.ASH_EGG.get(), 1.0F, 1.0F, 1, 3)
        ));

        add(ModEntities.EMBER_BOAR.get(), table(
                guaranteedPool(Items.PORKCHOP, 1.0F, 3.0F),
                chancePool(ModItems.EMBER_ASH.get(), 1.0F, 2.0F, 1, 2)
        ));

        add(ModEntities.CINDER_COW.get(), table(
                guaranteedPool(Items.BEEF, 1.0F, 3.0F),
                guaranteedPool(Items.LEATHER, 1.0F, 2.0F)
        ));

        add(ModEntities.INFERNAL_RABBIT.get(), table(
                guaranteedPool(Items.RABBIT, 1.0F, 1.0F),
                chancePool(Items.RABBIT_HIDE, 1.0F, 2.0F, 1, 2)
        ));

        // Both pools are chance pools, so a kill can give honeycomb (1 in 4), ash (1 in 3), both
        // or neither; neither happens 3/4 × 2/3 = half the time.
        add(ModEntities.FIRE_BEE.get(), table(
                chancePool(Items.HONEYCOMB, 1.0F, 2.0F, 1, 3),
                chancePool(ModItems.EMBER_ASH.get(), 1.0F, 2.0F, 1, 2)
        ));

        add(ModEntities.QUEEN_FIRE_BEE.get(), table(
                guaranteedPool(Items.HONEYCOMB, 2.0F, 5.0F),
                guaranteedPool(ModItems.EMBER_ASH.get(), 2.0F, 4.0F),
                chancePool(LegacyItems.BLAZE_HEART.get(), 1.0F, 1.0F, 1, 5)
        ));
    }

    private void registerMonsterLoot() {
        add(ModEntities.DEMON.get(), table(
                guaranteedPool(ModItems.EMBER_ASH.get(), 1.0F, 3.0F),
                chancePool(Items.BLAZE_POWDER, 1.0F, 2.0F, 1, 2)
        ));

        // The echo comes one kill in 8 (weights 1 and 7), on top of 2 to 5 ash dust.
        add(ModEntities.MALFURYX.get(), table(
                guaranteedPool(LegacyItems.ASH_DUST.get(), 2.0F, 5.0F),
                chancePool(LegacyItems.ECHO_OF_DAMNATION.get(), 1.0F, 1.0F, 1, 7)
        ));

        add(ModEntities.OBSIDIAN_GHAST.get(), table(
                guaranteedPool(Items.GUNPOWDER, 2.0F, 5.0F),
                guaranteedPool(Item.byBlock(Blocks.OBSIDIAN), 1.0F, 3.0F),
                chancePool(Items.GHAST_TEAR, 1.0F, 2.0F, 1, 3)
        ));

        add(ModEntities.INFERNAL_HOARDE.get(), table(
                guaranteedPool(LegacyItems.INFERNUM_BONE.get(), 2.0F, 4.0F),
                guaranteedPool(ModItems.EMBER_ASH.get(), 1.0F, 3.0F)
        ));

        // Shares zombieLikeTable with FLAME_PARCHED and INFERNAL_HUSK, so editing that helper
        // changes all three.
        add(ModEntities.INFERNO_ZOMBIE.get(), zombieLikeTable());

        // Emerald (1 in 8) and ash (1 in 3) roll independently, alongside the guaranteed flesh.
        add(ModEntities.INFERNAL_ZOMBILAGER.get(), table(
                guaranteedPool(Items.ROTTEN_FLESH, 1.0F, 3.0F),
                chancePool(Items.EMERALD, 1.0F, 1.0F, 1, 7),
                chancePool(ModItems.EMBER_ASH.get(), 1.0F, 2.0F, 1, 2)
        ));

        add(ModEntities.FLAME_SKELETON.get(), table(
                guaranteedPool(LegacyItems.INFERNUM_BONE.get(), 1.0F, 3.0F),
                guaranteedPool(Items.ARROW, 1.0F, 3.0F)
        ));

        // Redstone and glowstone each have their own 1 in 3 pool, so either, both or neither may
        // drop.
        add(ModEntities.LAVA_WITCH.get(), table(
                guaranteedPool(ModItems.EMBER_ASH.get(), 1.0F, 3.0F),
                chancePool(Items.REDSTONE, 1.0F, 3.0F, 1, 2),
                chancePool(Items.GLOWSTONE_DUST, 1.0F, 3.0F, 1, 2)
        ));

        add(ModEntities.LAVA_SLIME.get(), table(
                guaranteedPool(Items.MAGMA_CREAM, 1.0F, 3.0F)
        ));

        add(ModEntities.MAGMA_CREEPER.get(), table(
                guaranteedPool(Items.GUNPOWDER, 1.0F, 3.0F),
                chancePool(Items.MAGMA_CREAM, 1.0F, 2.0F, 1, 3)
        ));

        add(ModEntities.MAGMA_SPIDER.get(), table(
                guaranteedPool(Items.STRING, 1.0F, 3.0F),
                chancePool(Items.SPIDER_EYE, 1.0F, 1.0F, 1, 3)
        ));

        add(ModEntities.MAGMA_STRIDER.get(), table(
                guaranteedPool(Items.STRING, 1.0F, 3.0F),
                chancePool(Items.MAGMA_CREAM, 1.0F, 2.0F, 1, 3)
        ));

        add(ModEntities.EMBER_SERPENT.get(), table(
                guaranteedPool(Items.BLAZE_ROD, 2.0F, 5.0F),
                chancePool(LegacyItems.BLAZE_HEART.get(), 1.0F, 1.0F, 1, 3)
        ));

        // Weights 1 and 19 make the echo a 1 in 20 drop, 5 percent per kill.
        add(ModEntities.INFERNAL_WRAITH.get(), table(
                guaranteedPool(LegacyItems.ASH_DUST.get(), 1.0F, 3.0F),
                chancePool(LegacyItems.ECHO_OF_DAMNATION.get(), 1.0F, 1.0F, 1, 19)
        ));

        add(ModEntities.INFERNAL_VEX.get(), table(
                guaranteedPool(Items.IRON_NUGGET, 1.0F, 3.0F),
                chancePool(ModItems.EMBER_ASH.get(), 1.0F, 2.0F, 1, 3)
        ));

        add(ModEntities.LAVAGER.get(), table(
                guaranteedPool(ModItems.LAVAGER_ARROW.get(), 2.0F, 6.0F),
                chancePool(Items.EMERALD, 1.0F, 2.0F, 1, 4)
        ));

        add(ModEntities.LAVACATOR.get(), table(
                guaranteedPool(Items.EMERALD, 1.0F, 2.0F),
                chancePool(Items.BLAZE_POWDER, 1.0F, 3.0F, 1, 2)
        ));

        // The gem comes one kill in 10 (weights 1 and 9).
        add(ModEntities.INFERNAL_VOKER.get(), table(
                guaranteedPool(Items.EMERALD, 1.0F, 3.0F),
                chancePool(ModItems.INFERNAL_GEM.get(), 1.0F, 1.0F, 1, 9)
        ));

        add(ModEntities.INFERNO_ENDERMAN.get(), table(
                guaranteedPool(Items.ENDER_PEARL, 1.0F, 2.0F),
                chancePool(ModItems.EMBER_ASH.get(), 1.0F, 2.0F, 1, 2)
        ));

        add(ModEntities.FLAME_PARCHED.get(), zombieLikeTable());

        add(ModEntities.INFERNAL_HUSK.get(), zombieLikeTable());
    }

    /**
     * Boss tables use guaranteed pools only, so every listed item drops on each kill.
     */
    private void registerBossLoot() {
        add(ModEntities.INFERNAL_BEAST.get(), table(
                guaranteedPool(ModItems.INFERNAL_BEAST_HORN.get(), 1.0F, 1.0F),
                guaranteedPool(ModItems.EMBER_ASH.get(), 3.0F, 6.0F)
        ));

        add(ModEntities.INFERNAL_TYRANT.get(), table(
                guaranteedPool(ModItems.INFERNAL_TYRANT_RELIC.get(), 1.0F, 1.0F),
                guaranteedPool(ModItems.INFERNAL_GEM.get(), 2.0F, 4.0F)
        ));

        // Crown and echo are single fixed drops because their bounds are equal; gems come in 5 to
        // 8.
        add(ModEntities.INFERNUM.get(), table(
                guaranteedPool(LegacyItems.HELL_CROWN.get(), 1.0F, 1.0F),
                guaranteedPool(ModItems.INFERNAL_GEM.get(), 5.0F, 8.0F),
                guaranteedPool(LegacyItems.ECHO_OF_DAMNATION.get(), 1.0F, 1.0F)
        ));
    }

    private void registerAquaticLoot() {
        add(ModEntities.LAVA_FISH.get(), table(
                guaranteedPool(ModItems.LAVA_FISH.get(), 1.0F, 1.0F)
        ));

        add(ModEntities.MAGMA_FISH.get(), table(
                guaranteedPool(ModItems.MAGMA_FISH.get(), 1.0F, 1.0F)
        ));

        add(ModEntities.FIRE_FISH.get(), table(
                guaranteedPool(ModItems.FIRE_FISH.get(), 1.0F, 1.0F)
        ));

        // An empty builder gives the dolphin a table that drops nothing.
        add(ModEntities.MAGMA_DOLPHIN.get(), LootTable.lootTable());
    }

    /**
     * A new builder is made on each call, so the three entities that share it each get their own
     * table with the same contents.
     */
    private static LootTable.Builder zombieLikeTable() {
        return table(
                guaranteedPool(Items.ROTTEN_FLESH, 1.0F, 3.0F),
                chancePool(ModItems.EMBER_ASH.get(), 1.0F, 2.0F, 1, 2)
        );
    }

    /**
     * Pools are added in argument order, and each is rolled separately when the table is used;
     * with no arguments the table has no pools and drops nothing.
     */
    private static LootTable.Builder table(LootPool.Builder... pools) {
        LootTable.Builder builder = LootTable.lootTable();

        for (LootPool.Builder pool : pools) {
            builder.withPool(pool);
        }

        return builder;
    }

    /**
     * One constant roll means the item always drops. The stack size is a whole number picked
     * uniformly from min to max inclusive: 1.0F to 3.0F gives 1, 2 or 3 with equal odds, and equal
     * bounds give a fixed count.
     */
    private static LootPool.Builder guaranteedPool(Item item, float min, float max) {
        return LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(item)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max))));
    }

    // One roll between the item and an empty entry, weighted itemWeight : emptyWeight
    private static LootPool.Builder chancePool(
            Item item,
            float min,
            float max,
            int itemWeight,
            int emptyWeight
    ) {
        // The item wins with probability itemWeight / (itemWeight + emptyWeight); for example,
        // weights 1 and 3 give 1 in 4. The count range applies only when the item entry is picked,
        // and the empty entry yields nothing.
        return LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(item)
                        .setWeight(itemWeight)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max))))
                .add(EmptyLootItem.emptyItem()
                        .setWeight(emptyWeight));
    }

    @Override
    protected Stream<EntityType<?>> getKnownEntityTypes() {
        // Every entity type registered in ModEntities.ENTITY_TYPES is reported, including the two
        // given empty tables.
        return ModEntities.ENTITY_TYPES.getEntries().stream()
                .map(holder -> holder.value());
    }
}
