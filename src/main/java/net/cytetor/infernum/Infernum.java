/*
 * Built once by the loader with the mod event bus, the constructor passes that bus to nine
 * registration holders in the order listed and keeps nothing itself.
 */
package net.cytetor.infernum;

import net.cytetor.infernum.block.LegacyBlocks;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.item.LegacyItems;
import net.cytetor.infernum.item.ModCreativeModeTabs;
import net.cytetor.infernum.item.ModItems;
import net.cytetor.infernum.sound.ModSounds;
import net.cytetor.infernum.villager.ModVillagers;
import net.cytetor.infernum.worldgen.tree.ModTreeDecoratorTypes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point: attaches every deferred register to the mod event bus. Event handlers are
 * registered by their own @EventBusSubscriber annotations.
 */
@Mod(Infernum.MOD_ID)
public final class Infernum {
    /**
     * Must equal the namespace literal in ModBlocks and the subscriber modid in ModClientEvents,
     * which spell the string out instead of using this constant.
     */
    public static final String MOD_ID = "infernum";

    public Infernum(IEventBus modEventBus, ModContainer modContainer) {
        ModSounds.register(modEventBus);
        // Loading ModBlocks here at the latest runs its field initializers, which also queue each
        // block item on ModItems.ITEMS before ModItems.register below attaches that register.
        ModBlocks.register(modEventBus);
        LegacyBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
        LegacyItems.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModVillagers.register(modEventBus);
        ModTreeDecoratorTypes.register(modEventBus);
    }
}
