package net.cytetor.infernum.villager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;
import net.cytetor.infernum.TestGame;
import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.datagen.villager.ModInfernalTradeSets;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.infernal_villager.InfernalVillagerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VillagerTest {
    @TempDir
    Path save;

    @Test
    void infernalMasterWorksAtTheInfernalForgeWithItsTradeSets() {
        TestGame.server(this.save);
        VillagerProfession master = ModVillagers.INFERNAL_MASTER.get();
        for (BlockState forge : LegacyBlocks.INFERNAL_FORGE_BLOCK.get().getStateDefinition().getPossibleStates()) {
            Holder<PoiType> poi = PoiTypes.forState(forge).orElseThrow();
            assertTrue(master.acquirableJobSite().test(poi) && master.heldJobSite().test(poi));
        }
        assertTrue(PoiTypes.forState(ModBlocks.CINDERWOOD_PLANKS.get().defaultBlockState()).isEmpty());
        assertEquals(List.of(ModInfernalTradeSets.LEVEL_1, ModInfernalTradeSets.LEVEL_2, ModInfernalTradeSets.LEVEL_3,
                        ModInfernalTradeSets.LEVEL_4, ModInfernalTradeSets.LEVEL_5),
                IntStream.rangeClosed(1, 5).mapToObj(master.tradeSetsByLevel()::get).toList());
    }

    @Test
    void infernalVillagerHasTheInfernalType() {
        ServerLevel level = TestGame.server(this.save).overworld();
        InfernalVillagerEntity villager = ModEntities.INFERNAL_VILLAGER.get().spawn(level, BlockPos.ZERO, EntitySpawnReason.SPAWN_ITEM_USE);
        assertTrue(villager.getVillagerData().type().is(ModVillagers.INFERNAL_TYPE_KEY));
    }
}
