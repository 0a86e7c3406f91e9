/*
 * Registers game-event handlers for the mod: default attribute sets for each custom mob type,
 * left-click tracking of blocks Malfuryx treats as sacred, a bow-draw zoom for the infernal bow,
 * and axe stripping for cinderwood. The handlers share no state with one another. Each one reads
 * its event, may consult the mod registries (ModEntities, ModItems, ModBlocks) or MalfuryxEntity,
 * and writes its result back into the event. The bus finds them through the class-level subscriber
 * annotation, so no code here calls them directly or sets their relative order.
 */
package net.cytetor.infernum.event;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.cytetor.infernum.block.ModBlocks;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.MalfuryxEntity;
import net.cytetor.infernum.entity.custom.ash_chicken.AshChickenEntity;
import net.cytetor.infernum.entity.custom.ash_ravager.AshRavagerEntity;
import net.cytetor.infernum.entity.custom.ashbone_horse.AshboneHorseEntity;
import net.cytetor.infernum.entity.custom.cinder_cow.CinderCowEntity;
import net.cytetor.infernum.entity.custom.demon.DemonEntity;
import net.cytetor.infernum.entity.custom.ember_boar.EmberBoarEntity;
import net.cytetor.infernum.entity.custom.ember_hound.EmberHoundEntity;
import net.cytetor.infernum.entity.custom.ember_serpent.EmberSerpentEntity;
import net.cytetor.infernum.entity.custom.fire_bee.FireBeeEntity;
import net.cytetor.infernum.entity.custom.fire_bee.QueenFireBeeEntity;
import net.cytetor.infernum.entity.custom.fire_fish.FireFishEntity;
import net.cytetor.infernum.entity.custom.fire_fox.FireFoxEntity;
import net.cytetor.infernum.entity.custom.flame_horse.FlameHorseEntity;
import net.cytetor.infernum.entity.custom.flame_parched.FlameParchedEntity;
import net.cytetor.infernum.entity.custom.flame_skeleton.FlameSkeletonEntity;
import net.cytetor.infernum.entity.custom.infernal_bat.InfernalBatEntity;
import net.cytetor.infernum.entity.custom.infernal_beast.InfernalBeastEntity;
import net.cytetor.infernum.entity.custom.infernal_eye.InfernalEyeEntity;
import net.cytetor.infernum.entity.custom.infernal_horade.InfernalHoardeEntity;
import net.cytetor.infernum.entity.custom.infernal_horse.InfernalHorseEntity;
import net.cytetor.infernum.entity.custom.infernal_husk.InfernalHuskEntity;
import net.cytetor.infernum.entity.custom.infernal_knight.InfernalKnightEntity;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomEntity;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomKingEntity;
import net.cytetor.infernum.entity.custom.infernal_rabbit.InfernalRabbitEntity;
import net.cytetor.infernum.entity.custom.infernal_tyrant.InfernalTyrantEntity;
import net.cytetor.infernum.entity.custom.infernal_vex.InfernalVexEntity;
import net.cytetor.infernum.entity.custom.infernal_villager.InfernalVillagerEntity;
import net.cytetor.infernum.entity.custom.infernal_voker.InfernalVokerEntity;
import net.cytetor.infernum.entity.custom.infernal_wraith.InfernalWraithEntity;
import net.cytetor.infernum.entity.custom.infernal_zombilager.InfernalZombilagerEntity;
import net.cytetor.infernum.entity.custom.inferno_enderman.InfernoEndermanEntity;
import net.cytetor.infernum.entity.custom.inferno_zombie.InfernoZombieEntity;
import net.cytetor.infernum.entity.custom.infernum.InfernumEntity;
import net.cytetor.infernum.entity.custom.lava_fish.LavaFishEntity;
import net.cytetor.infernum.entity.custom.lava_slime.LavaSlimeEntity;
import net.cytetor.infernum.entity.custom.lava_witch.LavaWitchEntity;
import net.cytetor.infernum.entity.custom.lavacator.LavacatorEntity;
import net.cytetor.infernum.entity.custom.lavager.LavagerEntity;
import net.cytetor.infernum.entity.custom.magma_bear.MagmaBearEntity;
import net.cytetor.infernum.entity.custom.magma_camel.MagmaCamelEntity;
import net.cytetor.infernum.entity.custom.magma_creeper.MagmaCreeperEntity;
import net.cytetor.infernum.entity.custom.magma_dolphin.MagmaDolphinEntity;
import net.cytetor.infernum.entity.custom.magma_fish.MagmaFishEntity;
import net.cytetor.infernum.entity.custom.magma_golem.MagmaGolemEntity;
import net.cytetor.infernum.entity.custom.magma_panda.MagmaPandaEntity;
import net.cytetor.infernum.entity.custom.magma_spider.MagmaSpiderEntity;
import net.cytetor.infernum.entity.custom.magma_strider.MagmaStriderEntity;
import net.cytetor.infernum.entity.custom.obsidian_ghast.ObsidianGhastEntity;
import net.cytetor.infernum.entity.custom.pyerling_wyrn.PyerlingWyrnEntity;
import net.cytetor.infernum.entity.custom.scorched_woolie.ScorchedWoolieEntity;
import net.cytetor.infernum.entity.custom.volcarnis.VolcarnisEntity;
import net.cytetor.infernum.item.ModItems;

@EventBusSubscriber(modid = "infernum")
public final class ModEvents {

    // Prevent instantiation
    private ModEvents() {}



    /**
     * Each put pairs a registered entity type with the attribute map built from that entity
     * class's createAttributes builder. The .get() calls resolve the registered types at this
     * point, which works because this event fires after entity registration. A living entity type
     * given no entry here gets no default attributes from this mod.
     */
    @SubscribeEvent
    public static void createDefaultAttributes(final EntityAttributeCreationEvent event) {

        // Demon / Hostiles
        event.put(ModEntities.DEMON.get(), DemonEntity.createAttributes().build());
        event.put(ModEntities.EMBER_HOUND.get(), EmberHoundEntity.createAttributes().build());
        event.put(ModEntities.PYERLING_WYRN.get(), PyerlingWyrnEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_PHANTOM.get(), InfernalPhantomEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_PHANTOM_KING.get(), InfernalPhantomKingEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_EYE.get(), InfernalEyeEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_HORSE.get(), InfernalHorseEntity.createAttributes().build());
        event.put(ModEntities.ASHBONE_HORSE.get(), AshboneHorseEntity.createAttributes().build());

        event.put(ModEntities.FLAME_HORSE.get(), FlameHorseEntity.createAttributes().build());
        event.put(ModEntities.VOLCARNIS.get(), VolcarnisEntity.createAttributes().build());


        // Animals

        event.put(ModEntities.SCORCHED_WOOLIE.get(), ScorchedWoolieEntity.createAttributes().build());
        event.put(ModEntities.ASH_CHICKEN.get(), AshChickenEntity.createAttributes().build());
        event.put(ModEntities.EMBER_BOAR.get(), EmberBoarEntity.createAttributes().build());
        event.put(ModEntities.CINDER_COW.get(), CinderCowEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_RABBIT.get(), InfernalRabbitEntity.createAttributes().build());
        event.put(ModEntities.MAGMA_BEAR.get(), MagmaBearEntity.createAttributes().build());
        event.put(ModEntities.MAGMA_GOLEM.get(), MagmaGolemEntity.createAttributes().build());
        event.put(ModEntities.MAGMA_CAMEL.get(), MagmaCamelEntity.createAttributes().build());
        event.put(ModEntities.MAGMA_PANDA.get(), MagmaPandaEntity.createAttributes().build());

        event.put(ModEntities.FIRE_BEE.get(), FireBeeEntity.createAttributes().build());
        event.put(ModEntities.QUEEN_FIRE_BEE.get(), QueenFireBeeEntity.createAttributes().build());

        event.put(ModEntities.FIRE_FOX.get(), FireFoxEntity.createAttributes().build());


        event.put(ModEntities.INFERNAL_BAT.get(), InfernalBatEntity.createAttributes().build());
        event.put(ModEntities.ASH_RAVAGER.get(), AshRavagerEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_KNIGHT.get(), InfernalKnightEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_VILLAGER.get(), InfernalVillagerEntity.createAttributes().build());
        event.put(ModEntities.MALFURYX.get(), MalfuryxEntity.createAttributes().build());
        event.put(ModEntities.OBSIDIAN_GHAST.get(), ObsidianGhastEntity.createAttributes().build());

        // Zombies

        event.put(ModEntities.INFERNAL_HOARDE.get(), InfernalHoardeEntity.createAttributes().build());
        event.put(ModEntities.INFERNO_ZOMBIE.get(), InfernoZombieEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_ZOMBILAGER.get(), InfernalZombilagerEntity.createAttributes().build());


        // Skeletons
        event.put(ModEntities.FLAME_SKELETON.get(), FlameSkeletonEntity.createAttributes().build());

        event.put(ModEntities.LAVA_WITCH.get(), LavaWitchEntity.createAttributes().build());
        event.put(ModEntities.LAVA_SLIME.get(), LavaSlimeEntity.createAttributes().build());


        event.put(ModEntities.MAGMA_CREEPER.get(), MagmaCreeperEntity.createAttributes().build());
        event.put(ModEntities.MAGMA_SPIDER.get(), MagmaSpiderEntity.createAttributes().build());
        event.put(ModEntities.MAGMA_STRIDER.get(), MagmaStriderEntity.createAttributes().build());
        event.put(ModEntities.EMBER_SERPENT.get(), EmberSerpentEntity.createAttributes().build());


        // Teleporting

        event.put(ModEntities.INFERNO_ENDERMAN.get(), InfernoEndermanEntity.createAttributes().build());

        event.put(ModEntities.FLAME_PARCHED.get(), FlameParchedEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_HUSK.get(), InfernalHuskEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_VEX.get(), InfernalVexEntity.createAttributes().build());

        // Raiders

        event.put(ModEntities.LAVAGER.get(), LavagerEntity.createAttributes().build());
        event.put(ModEntities.LAVACATOR.get(), LavacatorEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_VOKER.get(), InfernalVokerEntity.createAttributes().build());

        event.put(ModEntities.INFERNAL_WRAITH.get(), InfernalWraithEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_BEAST.get(), InfernalBeastEntity.createAttributes().build());
        event.put(ModEntities.INFERNAL_TYRANT.get(), InfernalTyrantEntity.createAttributes().build());

        //Bosses
        event.put(ModEntities.INFERNUM.get(), InfernumEntity.createAttributes().build());

        // Fish and lava like mobs

        event.put(ModEntities.LAVA_FISH.get(), LavaFishEntity.createAttributes().build());
        // Lava-dwelling and fish-like mobs register the same way as the land mobs above, one
        // builder per type.
        event.put(ModEntities.MAGMA_FISH.get(), MagmaFishEntity.createAttributes().build());
        event.put(ModEntities.FIRE_FISH.get(), FireFishEntity.createAttributes().build());
        event.put(ModEntities.MAGMA_DOLPHIN.get(), MagmaDolphinEntity.createAttributes().build());
    }



    /**
     * Left clicks on blocks fire this handler on both logical sides, and a single click can report
     * several actions.
     */
    @SubscribeEvent
    public static void recordMalfuryxSacredBlockViolation(PlayerInteractEvent.LeftClickBlock event) {
        // Client-side calls and every action other than START return early, so the check runs on
        // the server once per dig start rather than again for later stages of the same click.
        if (event.getLevel().isClientSide() || event.getAction() != PlayerInteractEvent.LeftClickBlock.Action.START) {
            return;
        }
        // The block is read from the level at the clicked position before anything is broken. Only
        // blocks that MalfuryxEntity.isSacredBlock accepts are passed on, and the violation is
        // recorded against the clicking player.
        if (MalfuryxEntity.isSacredBlock(event.getLevel().getBlockState(event.getPos()).getBlock())) {
            MalfuryxEntity.recordSacredViolation(event.getEntity());
        }
    }



    /**
     * This client-side zoom shrinks the field of view while the player draws the infernal bow, by
     * up to 15 percent at full draw.
     */
    @SubscribeEvent
    public static void onComputeFovModifierEvent(ComputeFovModifierEvent event) {
        // Any other item, or no item in use, leaves the event's modifier as it came in.
        if (event.getPlayer().isUsingItem()) {
            if (event.getPlayer().getUseItem().getItem() == ModItems.INFERNAL_BOW.get()) {
                float fovModifier = 1f;
                int ticksUsingItem = event.getPlayer().getTicksUsingItem();
                // Example: 10 ticks gives 0.5, which is squared to 0.25, so the modifier becomes 1
                // - 0.25 * 0.15 = 0.9625. At 20 ticks progress is exactly 1, squares to 1 and
                // yields 0.85.
                float drawProgress = ticksUsingItem / 20f;

                // Past 20 ticks the progress is capped at 1 without squaring. For example, 30
                // ticks gives 1.5, which becomes 1 and keeps the modifier at its floor of 0.85.
                if (drawProgress > 1f) {
                    drawProgress = 1f;
                } else {
                    drawProgress *= drawProgress;
                }
                fovModifier *= 1f - drawProgress * 0.15f;

                // The player's FOV effect scale blends between no zoom (1) and the bow's modifier.
                // At full draw, a scale of 1 gives 0.85, 0.5 gives 0.925, and 0 leaves the view
                // unchanged. The result replaces the event's modifier instead of scaling the value
                // the event arrived with.
                event.setNewFovModifier(Mth.lerp(Minecraft.getInstance().options.fovEffectScale().get().floatValue(), 1f, fovModifier));
            }
        }
        // The same checks and formula run a second time with the same player state, so the value
        // set here equals the one set above.
        if (event.getPlayer().isUsingItem()) {
            if (event.getPlayer().getUseItem().getItem() == ModItems.INFERNAL_BOW.get()) {
                float fovModifier = 1f;
                int ticksUsingItem = event.getPlayer().getTicksUsingItem();
                float drawProgress = ticksUsingItem / 20f;

                if (drawProgress > 1f) {
                    drawProgress = 1f;
                } else {
                    drawProgress *= drawProgress;
                }
                fovModifier *= 1f - drawProgress * 0.15f;

                event.setNewFovModifier(Mth.lerp(Minecraft.getInstance().options.fovEffectScale().get().floatValue(), 1f, fovModifier));
            }
        }
    }


    /**
     * The event reports a tool about to change a block; only axe stripping is handled here.
     */
    @SubscribeEvent
    public static void stripCinderwood(BlockEvent.BlockToolModificationEvent event) {
        // Any other ability returns before the block state is read, leaving the event untouched.
        if (event.getItemAbility() != ItemAbilities.AXE_STRIP) return;

        BlockState original = event.getState();

        // Cinderwood log and cinderwood wood each map to their own stripped block. Any other block
        // leaves the event's final state as it was.
        if (original.is(ModBlocks.CINDERWOOD_LOG.get())) {
            // This starts from the stripped block's default state and copies AXIS, so a log lying
            // along X still lies along X after stripping. The original state must carry the AXIS
            // property, or getValue throws.
            BlockState stripped = ModBlocks.STRIPPED_CINDERWOOD_LOG.get()
                    .defaultBlockState()
                    .setValue(RotatedPillarBlock.AXIS, original.getValue(RotatedPillarBlock.AXIS));

            // This state becomes the result of this strip.
            event.setFinalState(stripped);
        } else if (original.is(ModBlocks.CINDERWOOD_WOOD.get())) {
            // The wood block gets the same axis copy. Properties other than AXIS are not carried
            // over and take the stripped block's defaults.
            BlockState stripped = ModBlocks.STRIPPED_CINDERWOOD_WOOD.get()
                    .defaultBlockState()
                    .setValue(RotatedPillarBlock.AXIS, original.getValue(RotatedPillarBlock.AXIS));

            event.setFinalState(stripped);
        }
    }

}
