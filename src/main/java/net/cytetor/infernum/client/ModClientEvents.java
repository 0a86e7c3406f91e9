/*
 * Hooks the mod's entity visuals and one input into the client through three static handlers that
 * the loader finds by the subscriber annotation and calls only on the physical client, so the
 * client classes referenced here are not loaded on a dedicated server. The layer handler maps each
 * ModModelLayers key to a mesh factory. The renderer handler maps each entity type to a renderer
 * factory, with the boat renderers handed the same layer keys. The tick handler runs once per
 * client tick and turns a held attack key into a request that the server answers.
 */
package net.cytetor.infernum.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.object.boat.BoatModel;
import net.minecraft.client.renderer.entity.CamelRenderer;
import net.minecraft.client.renderer.entity.CatRenderer;
import net.minecraft.client.renderer.entity.EvokerFangsRenderer;
import net.minecraft.client.renderer.entity.EvokerRenderer;
import net.minecraft.client.renderer.entity.PandaRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.WitherSkullRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.cytetor.infernum.client.model.demon.DemonModel;
import net.cytetor.infernum.client.model.ember_serpent.EmberSerpentModel;
import net.cytetor.infernum.client.model.infernal_beast.InfernalBeastModel;
import net.cytetor.infernum.client.model.infernal_eye.InfernalEyeModel;
import net.cytetor.infernum.client.model.infernal_hoarde.InfernalHoardeModel;
import net.cytetor.infernum.client.model.infernal_knight.InfernalKnightModel;
import net.cytetor.infernum.client.model.infernal_tyrant.InfernalTyrantModel;
import net.cytetor.infernum.client.model.infernum.InfernumModel;
import net.cytetor.infernum.client.model.malfuryx.MalfuryxModel;
import net.cytetor.infernum.client.model.pyerling_wyrn.PyerlingWyrnModel;
import net.cytetor.infernum.client.model.queen_fire_bee.QueenFireBeeModel;
import net.cytetor.infernum.client.renderer.ash_chicken.AshChickenRenderer;
import net.cytetor.infernum.client.renderer.ash_ravager.AshRavagerRenderer;
import net.cytetor.infernum.client.renderer.ashbone_horse.AshboneHorseRenderer;
import net.cytetor.infernum.client.renderer.cinder_cow.CinderCowRenderer;
import net.cytetor.infernum.client.renderer.demon.DemonRenderer;
import net.cytetor.infernum.client.renderer.ember_boar.EmberBoarRenderer;
import net.cytetor.infernum.client.renderer.ember_hound.EmberHoundRenderer;
import net.cytetor.infernum.client.renderer.ember_serpent.EmberSerpentRenderer;
import net.cytetor.infernum.client.renderer.fire_bee.FireBeeRenderer;
import net.cytetor.infernum.client.renderer.fire_bee.QueenFireBeeRenderer;
import net.cytetor.infernum.client.renderer.fire_fish.FireFishRenderer;
import net.cytetor.infernum.client.renderer.fire_fox.FireFoxRenderer;
import net.cytetor.infernum.client.renderer.flame_horse.FlameHorseRenderer;
import net.cytetor.infernum.client.renderer.flame_parched.FlameParchedRenderer;
import net.cytetor.infernum.client.renderer.flame_skeleton.FlameSkeletonRenderer;
import net.cytetor.infernum.client.renderer.infernal_bat.InfernalBatRenderer;
import net.cytetor.infernum.client.renderer.infernal_beast.InfernalBeastRenderer;
import net.cytetor.infernum.client.renderer.infernal_eye.InfernalEyeRenderer;
import net.cytetor.infernum.client.renderer.infernal_hoarde.InfernalHoardeRenderer;
import net.cytetor.infernum.client.renderer.infernal_horse.InfernalHorseRenderer;
import net.cytetor.infernum.client.renderer.infernal_husk.InfernalHuskRenderer;
import net.cytetor.infernum.client.renderer.infernal_knight.InfernalKnightRenderer;
import net.cytetor.infernum.client.renderer.infernal_lightning.InfernalLightningRenderer;
import net.cytetor.infernum.client.renderer.infernal_phantom.InfernalPhantomRenderer;
import net.cytetor.infernum.client.renderer.infernal_rabbit.InfernalRabbitRenderer;
import net.cytetor.infernum.client.renderer.infernal_tyrant.InfernalTyrantRenderer;
import net.cytetor.infernum.client.renderer.infernal_vex.InfernalVexRenderer;
import net.cytetor.infernum.client.renderer.infernal_villager.InfernalVillagerRenderer;
import net.cytetor.infernum.client.renderer.infernal_wraith.InfernalWraithRenderer;
import net.cytetor.infernum.client.renderer.infernal_zombilager.InfernalZombilagerRenderer;
import net.cytetor.infernum.client.renderer.inferno_enderman.InfernoEndermanRenderer;
import net.cytetor.infernum.client.renderer.inferno_essence_boat.InfernoBoatRenderer;
import net.cytetor.infernum.client.renderer.infernum.InfernumRenderer;
import net.cytetor.infernum.client.renderer.lava_fish.LavaFishRenderer;
import net.cytetor.infernum.client.renderer.lava_slime.LavaSlimeRenderer;
import net.cytetor.infernum.client.renderer.lava_witch.LavaWitchRenderer;
import net.cytetor.infernum.client.renderer.lavacator.LavacatorRenderer;
import net.cytetor.infernum.client.renderer.lavager.LavagerArrowRenderer;
import net.cytetor.infernum.client.renderer.lavager.LavagerRenderer;
import net.cytetor.infernum.client.renderer.magma_bear.MagmaBearRenderer;
import net.cytetor.infernum.client.renderer.magma_creeper.MagmaCreeperRenderer;
import net.cytetor.infernum.client.renderer.magma_dolphin.MagmaDolphinRenderer;
import net.cytetor.infernum.client.renderer.magma_fish.MagmaFishRenderer;
import net.cytetor.infernum.client.renderer.magma_golem.MagmaGolemRenderer;
import net.cytetor.infernum.client.renderer.magma_spider.MagmaSpiderRenderer;
import net.cytetor.infernum.client.renderer.magma_strider.MagmaStriderRenderer;
import net.cytetor.infernum.client.renderer.malfuryx.MalfuryxRenderer;
import net.cytetor.infernum.client.renderer.obsidian_ghast.ObsidianGhastRenderer;
import net.cytetor.infernum.client.renderer.pyerling_wyrn.PyerlingWyrnRenderer;
import net.cytetor.infernum.client.renderer.scorched_woolie.ScorchedWoolieRenderer;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomEntity;
import net.cytetor.infernum.network.payload.InfernalPhantomFirePayload;

/**
 * Client-only wiring: a renderer for every entity type in ModEntities (vanilla renderers for types
 * the mod draws as their vanilla kind), a definition for every ModModelLayers layer, and the rider's
 * fire request for the Infernal Phantom.
 */
@EventBusSubscriber(modid = "infernum", value = Dist.CLIENT)
public final class ModClientEvents {

    /**
     * Holds only static handlers, so it is never instantiated.
     */
    private ModClientEvents() {
    }

    /**
     * Each call pairs a layer key with a factory for its mesh. The method references are not run
     * here but when the game builds its model set, and a renderer that asks for a key with no
     * definition here fails to bake it.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The eleven custom models each supply a static createBodyLayer that is used as is, so a
        // new model needs a key in ModModelLayers and its own line here.
        event.registerLayerDefinition(ModModelLayers.DEMON, DemonModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.EMBER_SERPENT, EmberSerpentModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.INFERNAL_BEAST, InfernalBeastModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.INFERNAL_EYE, InfernalEyeModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.INFERNAL_HOARDE, InfernalHoardeModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.INFERNAL_KNIGHT, InfernalKnightModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.INFERNAL_TYRANT, InfernalTyrantModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.INFERNUM, InfernumModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.MALFURYX, MalfuryxModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.PYERLING_WYRN, PyerlingWyrnModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.QUEEN_FIRE_BEE, QueenFireBeeModel::createBodyLayer);
        // The inferno essence boats reuse the vanilla boat meshes under the mod's own keys. The
        // chest boat needs its own layer because its mesh adds the chest, and both keys are passed
        // again to InfernoBoatRenderer further down.
        event.registerLayerDefinition(ModModelLayers.INFERNO_ESSENCE_BOAT, BoatModel::createBoatModel);
        event.registerLayerDefinition(ModModelLayers.INFERNO_ESSENCE_CHEST_BOAT, BoatModel::createChestBoatModel);
    }

    /**
     * Each entity type from ModEntities gets a renderer factory, and get() resolves here because
     * this event fires after the registries are filled. The factories run later, when the client
     * builds its renderers, and each receives the context used to bake models. The compiler ties
     * each factory to its entity class, so a vanilla renderer such as CatRenderer only fits a type
     * whose entity is that vanilla class or a subclass of it.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Creatures
        event.registerEntityRenderer(ModEntities.EMBER_HOUND.get(), EmberHoundRenderer::new);
        event.registerEntityRenderer(ModEntities.PYERLING_WYRN.get(), PyerlingWyrnRenderer::new);
        // This renderer is shared with the king on the next line, so any change to how it draws
        // affects both phantoms.
        event.registerEntityRenderer(ModEntities.INFERNAL_PHANTOM.get(), InfernalPhantomRenderer::new);
        // The king is a larger Infernal Phantom and is drawn the same way.
        event.registerEntityRenderer(ModEntities.INFERNAL_PHANTOM_KING.get(), InfernalPhantomRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_EYE.get(), InfernalEyeRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_HORSE.get(), InfernalHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.ASHBONE_HORSE.get(), AshboneHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.FLAME_HORSE.get(), FlameHorseRenderer::new);
        // Volcarnis is drawn by the vanilla cat renderer, which by the rule above means its entity
        // extends the vanilla cat.
        event.registerEntityRenderer(ModEntities.VOLCARNIS.get(), CatRenderer::new);
        event.registerEntityRenderer(ModEntities.SCORCHED_WOOLIE.get(), ScorchedWoolieRenderer::new);
        event.registerEntityRenderer(ModEntities.ASH_CHICKEN.get(), AshChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.EMBER_BOAR.get(), EmberBoarRenderer::new);
        event.registerEntityRenderer(ModEntities.CINDER_COW.get(), CinderCowRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_RABBIT.get(), InfernalRabbitRenderer::new);
        event.registerEntityRenderer(ModEntities.MAGMA_BEAR.get(), MagmaBearRenderer::new);
        event.registerEntityRenderer(ModEntities.MAGMA_GOLEM.get(), MagmaGolemRenderer::new);
        // The magma camel and the magma panda on the next line use the vanilla camel and panda
        // renderers, so their entities extend those vanilla classes and take the vanilla models.
        event.registerEntityRenderer(ModEntities.MAGMA_CAMEL.get(), CamelRenderer::new);
        event.registerEntityRenderer(ModEntities.MAGMA_PANDA.get(), PandaRenderer::new);
        event.registerEntityRenderer(ModEntities.FIRE_BEE.get(), FireBeeRenderer::new);
        // The queen has its own layer registered above, while the plain fire bee has no layer of
        // its own in that list.
        event.registerEntityRenderer(ModEntities.QUEEN_FIRE_BEE.get(), QueenFireBeeRenderer::new);
        event.registerEntityRenderer(ModEntities.FIRE_FOX.get(), FireFoxRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_BAT.get(), InfernalBatRenderer::new);
        event.registerEntityRenderer(ModEntities.ASH_RAVAGER.get(), AshRavagerRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_KNIGHT.get(), InfernalKnightRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_VILLAGER.get(), InfernalVillagerRenderer::new);

        // Monsters
        event.registerEntityRenderer(ModEntities.DEMON.get(), DemonRenderer::new);
        event.registerEntityRenderer(ModEntities.MALFURYX.get(), MalfuryxRenderer::new);
        event.registerEntityRenderer(ModEntities.OBSIDIAN_GHAST.get(), ObsidianGhastRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_HOARDE.get(), InfernalHoardeRenderer::new);
        // The inferno zombie uses the vanilla zombie renderer, so its entity extends the vanilla
        // zombie.
        event.registerEntityRenderer(ModEntities.INFERNO_ZOMBIE.get(), ZombieRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_ZOMBILAGER.get(), InfernalZombilagerRenderer::new);
        event.registerEntityRenderer(ModEntities.FLAME_SKELETON.get(), FlameSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntities.LAVA_WITCH.get(), LavaWitchRenderer::new);
        event.registerEntityRenderer(ModEntities.LAVA_SLIME.get(), LavaSlimeRenderer::new);
        event.registerEntityRenderer(ModEntities.MAGMA_CREEPER.get(), MagmaCreeperRenderer::new);
        event.registerEntityRenderer(ModEntities.MAGMA_SPIDER.get(), MagmaSpiderRenderer::new);
        event.registerEntityRenderer(ModEntities.MAGMA_STRIDER.get(), MagmaStriderRenderer::new);
        event.registerEntityRenderer(ModEntities.EMBER_SERPENT.get(), EmberSerpentRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_VEX.get(), InfernalVexRenderer::new);
        event.registerEntityRenderer(ModEntities.LAVAGER.get(), LavagerRenderer::new);
        event.registerEntityRenderer(ModEntities.LAVACATOR.get(), LavacatorRenderer::new);
        // The infernal voker is drawn as a vanilla evoker, which requires its entity to extend the
        // evoker class.
        event.registerEntityRenderer(ModEntities.INFERNAL_VOKER.get(), EvokerRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_WRAITH.get(), InfernalWraithRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNO_ENDERMAN.get(), InfernoEndermanRenderer::new);
        event.registerEntityRenderer(ModEntities.FLAME_PARCHED.get(), FlameParchedRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_HUSK.get(), InfernalHuskRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_BEAST.get(), InfernalBeastRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_TYRANT.get(), InfernalTyrantRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNUM.get(), InfernumRenderer::new);

        // Lava swimmers
        event.registerEntityRenderer(ModEntities.LAVA_FISH.get(), LavaFishRenderer::new);
        event.registerEntityRenderer(ModEntities.MAGMA_FISH.get(), MagmaFishRenderer::new);
        event.registerEntityRenderer(ModEntities.FIRE_FISH.get(), FireFishRenderer::new);
        event.registerEntityRenderer(ModEntities.MAGMA_DOLPHIN.get(), MagmaDolphinRenderer::new);

        // Boats
        event.registerEntityRenderer(ModEntities.INFERNO_ESSENCE_BOAT.get(),
                context -> new InfernoBoatRenderer(context, ModModelLayers.INFERNO_ESSENCE_BOAT));
        // Each boat renderer is given the layer that matches its entity. Swapping the two keys
        // would draw the plain boat with a chest and the chest boat without one.
        event.registerEntityRenderer(ModEntities.INFERNO_ESSENCE_CHEST_BOAT.get(),
                context -> new InfernoBoatRenderer(context, ModModelLayers.INFERNO_ESSENCE_CHEST_BOAT));

        // Projectiles and lightning; the fireballs are drawn full bright at the sizes vanilla uses
        // for the small and the large fireball.
        event.registerEntityRenderer(ModEntities.PYERLING_FIREBALL.get(), context -> new ThrownItemRenderer<>(context, 0.75F, true));
        // ThrownItemRenderer draws the entity's item as a flat sprite turned toward the camera and
        // only fits entities that supply an item. Here 3.0 scales that sprite to four times the
        // 0.75 of the Pyerling fireball above.
        event.registerEntityRenderer(ModEntities.INFERNAL_PHANTOM_FIREBALL.get(), context -> new ThrownItemRenderer<>(context, 3.0F, true));
        // Infernal fangs use the vanilla evoker fangs renderer, so their entity extends the
        // vanilla fangs class.
        event.registerEntityRenderer(ModEntities.INFERNAL_FANGS.get(), EvokerFangsRenderer::new);
        event.registerEntityRenderer(ModEntities.LAVAGER_ARROW.get(), LavagerArrowRenderer::new);
        // The infernal skull uses the wither skull renderer, so its entity extends the vanilla
        // wither skull.
        event.registerEntityRenderer(ModEntities.INFERNAL_SKULL.get(), WitherSkullRenderer::new);
        // The plain constructor draws the ash egg's item at scale 1.0 with normal lighting, unlike
        // the two fireballs above, which are full bright.
        event.registerEntityRenderer(ModEntities.ASH_EGG.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.INFERNAL_LIGHTNING.get(), InfernalLightningRenderer::new);
    }

    /**
     * Post fires once at the end of every client tick, twenty times a second at normal speed,
     * including ticks spent in menus with no world loaded.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // The player field is null on the title screen and while a world is still loading, and the
        // null check below guards every later use of it.
        Minecraft minecraft = Minecraft.getInstance();
        Player player = minecraft.player;

        // Sent every tick the attack key is held while riding a phantom; the server checks that the
        // sender controls the phantom and limits the fire rate, so holding the key fires at the
        // machine-gun interval.
        if (player != null
                && player.getVehicle() instanceof InfernalPhantomEntity
                && minecraft.options.keyAttack.isDown()) {
            // Nothing limits the requests on this side: each tick that the key stays down sends
            // one more, so the client sends up to twenty a second while the key is held.
            ClientPacketDistributor.sendToServer(InfernalPhantomFirePayload.INSTANCE);
        }
    }
}
