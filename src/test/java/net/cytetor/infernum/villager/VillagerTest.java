/*
 * Checks the infernal villager's trades and job site against the game's registries on a test
 * server. The first test spawns two villagers beside a single infernal forge and raises the first
 * through levels 1 to 5, ticking once per level. After each tick it compares only the newly added
 * offers with that level's trade set from the registry. The two terms overloads turn offers and
 * trades into lists of items, counts, max uses and xp, so the two sides can be compared. The last
 * checks cover the profession the forge gives and the villager left without one.
 */
package net.cytetor.infernum.villager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.datagen.villager.ModInfernalTradeSets;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.infernal_villager.InfernalVillagerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.TradeCost;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VillagerTest {
    @TempDir
    Path save;

    @Test
    void anInfernalVillagerTakesAFreeInfernalForgeAndTradesEachLevelsTrades() {
        MinecraftServer server = TestGame.server(this.save);
        ServerLevel level = server.overworld();
        BlockState forge = LegacyBlocks.INFERNAL_FORGE_BLOCK.get().defaultBlockState();
        // The only forge sits next to the first villager at the origin; the second villager spawns
        // at (0, 0, 1).
        level.setBlockAndUpdate(new BlockPos(1, 0, 0), forge);
        InfernalVillagerEntity villager = ModEntities.INFERNAL_VILLAGER.get().spawn(level, BlockPos.ZERO,
                EntitySpawnReason.SPAWN_ITEM_USE);
        InfernalVillagerEntity second = ModEntities.INFERNAL_VILLAGER.get().spawn(level, new BlockPos(0, 0, 1),
                EntitySpawnReason.SPAWN_ITEM_USE);
        List<ResourceKey<TradeSet>> sets = List.of(ModInfernalTradeSets.LEVEL_1, ModInfernalTradeSets.LEVEL_2,
                ModInfernalTradeSets.LEVEL_3, ModInfernalTradeSets.LEVEL_4, ModInfernalTradeSets.LEVEL_5);
        for (int tradeLevel = 1; tradeLevel <= 5; tradeLevel++) {
            VillagerData data = villager.getVillagerData();
            // Level 1 is left as spawned; from level 2 on only the level changes, keeping type and
            // profession.
            if (tradeLevel > 1) {
                villager.setVillagerData(new VillagerData(data.type(), data.profession(), tradeLevel));
            }
            // Offers present before the tick are skipped, so only those added for this level are
            // compared.
            int before = villager.getOffers().size();
            server.tickServer();
            TradeSet set = level.registryAccess().lookupOrThrow(Registries.TRADE_SET).getOrThrow(sets.get(tradeLevel - 1))
                    .value();
            List<List<Object>> offers = villager.getOffers().subList(before, villager.getOffers().size()).stream()
                    .map(VillagerTest::terms).toList();
            // The number of distinct new offers must equal the set's amount, drawn here with the
            // level's random; offers with the same terms count once.
            assertEquals(set.amount().getInt(level.getRandom()), offers.stream().distinct().count());
            // Every new offer must match the terms of some trade in the set.
            assertTrue(set.trades().stream().map(trade -> terms(trade.value())).toList().containsAll(offers));
        }
        assertTrue(villager.getVillagerData().profession().is(ModVillagers.INFERNAL_MASTER_KEY));
        assertTrue(villager.getVillagerData().profession().value().heldJobSite().test(PoiTypes.forState(forge).orElseThrow()));
        // With one forge, claimed by the first villager, the second has no profession at all.
        assertNull(second.getVillagerData().profession());
    }

    @Test
    void infernalVillagerHasTheInfernalType() {
        ServerLevel level = TestGame.server(this.save).overworld();
        InfernalVillagerEntity villager = ModEntities.INFERNAL_VILLAGER.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.SPAWN_ITEM_USE);
        assertTrue(villager.getVillagerData().type().is(ModVillagers.INFERNAL_TYPE_KEY));
    }

    /**
     * Both overloads list the same eight values in the same order, with the optional second cost
     * kept as Optionals, so an offer and a trade give equal lists exactly when these terms match.
     */
    private static List<Object> terms(MerchantOffer offer) {
        return List.of(offer.costA().getItem(), offer.costA().getCount(), offer.costB().map(ItemStack::getItem),
                offer.costB().map(ItemStack::getCount), offer.result().getItem(), offer.result().getCount(), offer.maxUses(), offer.xp());
    }

    private static List<Object> terms(VillagerTrade trade) {
        return List.of(trade.wants().item(), trade.wants().count(), trade.additionalWants().map(TradeCost::item),
                trade.additionalWants().map(TradeCost::count), trade.gives().item(), trade.gives().count(), trade.maxUses(), trade.xp());
    }
}
