/*
 * Declares every entity type as a static holder and registers all of them through one deferred
 * register. Each field passes a registry name and a configured EntityType.Builder to the private
 * register helper, which defers building the type until the registry is populated and keys it by
 * its own id. Static fields initialize in declaration order, so the register field has to stay
 * above every holder. The public register(IEventBus) attaches the register to the mod event bus;
 * until that has run and registration has fired, the holders are unbound.
 */
package net.cytetor.infernum.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cytetor.infernum.entity.custom.MalfuryxEntity;
import net.cytetor.infernum.entity.custom.ash_chicken.AshChickenEntity;
import net.cytetor.infernum.entity.custom.ash_chicken.AshEggEntity;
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
import net.cytetor.infernum.entity.custom.infernal_lightning.InfernalLightningEntity;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomEntity;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomFireballEntity;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomKingEntity;
import net.cytetor.infernum.entity.custom.infernal_rabbit.InfernalRabbitEntity;
import net.cytetor.infernum.entity.custom.infernal_skull.InfernalSkullEntity;
import net.cytetor.infernum.entity.custom.infernal_tyrant.InfernalTyrantEntity;
import net.cytetor.infernum.entity.custom.infernal_vex.InfernalVexEntity;
import net.cytetor.infernum.entity.custom.infernal_villager.InfernalVillagerEntity;
import net.cytetor.infernum.entity.custom.infernal_voker.InfernalVokerEntity;
import net.cytetor.infernum.entity.custom.infernal_wraith.InfernalWraithEntity;
import net.cytetor.infernum.entity.custom.infernal_zombilager.InfernalZombilagerEntity;
import net.cytetor.infernum.entity.custom.inferno_enderman.InfernoEndermanEntity;
import net.cytetor.infernum.entity.custom.inferno_essence_boat.InfernoEssenceBoatEntity;
import net.cytetor.infernum.entity.custom.inferno_essence_boat.InfernoEssenceChestBoatEntity;
import net.cytetor.infernum.entity.custom.inferno_zombie.InfernoZombieEntity;
import net.cytetor.infernum.entity.custom.infernum.InfernumEntity;
import net.cytetor.infernum.entity.custom.lava_fish.LavaFishEntity;
import net.cytetor.infernum.entity.custom.lava_slime.LavaSlimeEntity;
import net.cytetor.infernum.entity.custom.lava_witch.LavaWitchEntity;
import net.cytetor.infernum.entity.custom.lavacator.LavacatorEntity;
import net.cytetor.infernum.entity.custom.lavager.LavagerArrowEntity;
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

/**
 * Every entity type of the mod, in one register under the "infernum" namespace. The registry path
 * of each type is its field name in lower case (RoyalFireBlock looks "magma_golem" and
 * "infernal_knight" up by id). Mobs take the MobCategory of their biome spawn entry
 * (InfernalMobSpawns); types without a loot table are built with noLootTable().
 */
public final class ModEntities {

    /**
     * Every holder below reaches this field through the helper during class initialization; a
     * holder declared above it would find it still null and fail.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "infernum");

    /**
     * CREATURE types count against the creature spawn cap. sized takes width then height in
     * blocks, here 0.6 by 0.85, and the width covers both horizontal axes of the box.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EmberHoundEntity>> EMBER_HOUND =
            register("ember_hound", EntityType.Builder.<EmberHoundEntity>of(EmberHoundEntity::new, MobCategory.CREATURE).sized(0.6F, 0.85F));

    /**
     * A flat box, wider than it is tall: 1.5 by 1.0 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PyerlingWyrnEntity>> PYERLING_WYRN =
            register("pyerling_wyrn", EntityType.Builder.<PyerlingWyrnEntity>of(PyerlingWyrnEntity::new, MobCategory.CREATURE).sized(1.5F, 1.0F));

    /**
     * A CREATURE rather than a MONSTER, so its spawns are counted under the creature cap, not the
     * hostile one.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalPhantomEntity>> INFERNAL_PHANTOM =
            register("infernal_phantom", EntityType.Builder.<InfernalPhantomEntity>of(InfernalPhantomEntity::new, MobCategory.CREATURE).sized(0.9F, 0.5F));

    /**
     * Twice the phantom's box on both axes: 1.8 by 1.0 against 0.9 by 0.5.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalPhantomKingEntity>> INFERNAL_PHANTOM_KING =
            register("infernal_phantom_king", EntityType.Builder.<InfernalPhantomKingEntity>of(InfernalPhantomKingEntity::new, MobCategory.CREATURE).sized(1.8F, 1.0F));

    public static final DeferredHolder<EntityType<?>, EntityType<InfernalEyeEntity>> INFERNAL_EYE =
            register("infernal_eye", EntityType.Builder.<InfernalEyeEntity>of(InfernalEyeEntity::new, MobCategory.CREATURE).sized(0.8F, 0.8F));

    /**
     * The three horse types share this 1.3964844 by 1.6 box; each carries its own copy, so
     * changing one leaves the others as they are.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalHorseEntity>> INFERNAL_HORSE =
            register("infernal_horse", EntityType.Builder.<InfernalHorseEntity>of(InfernalHorseEntity::new, MobCategory.CREATURE).sized(1.3964844F, 1.6F));

    /**
     * Built without fireImmune, unlike FLAME_HORSE, so fire and lava still hurt it.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AshboneHorseEntity>> ASHBONE_HORSE =
            register("ashbone_horse", EntityType.Builder.<AshboneHorseEntity>of(AshboneHorseEntity::new, MobCategory.CREATURE).sized(1.3964844F, 1.6F));

    /**
     * fireImmune is set on the type, so every instance takes no fire damage and can stand in lava
     * unharmed.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<FlameHorseEntity>> FLAME_HORSE =
            register("flame_horse", EntityType.Builder.<FlameHorseEntity>of(FlameHorseEntity::new, MobCategory.CREATURE).sized(1.3964844F, 1.6F).fireImmune());

    /**
     * At 0.6 by 0.7 it fits through a one-block opening.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<VolcarnisEntity>> VOLCARNIS =
            register("volcarnis", EntityType.Builder.<VolcarnisEntity>of(VolcarnisEntity::new, MobCategory.CREATURE).sized(0.6F, 0.7F));

    /**
     * At 1.3 tall it needs two blocks of headroom.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ScorchedWoolieEntity>> SCORCHED_WOOLIE =
            register("scorched_woolie", EntityType.Builder.<ScorchedWoolieEntity>of(ScorchedWoolieEntity::new, MobCategory.CREATURE).sized(0.9F, 1.3F));

    public static final DeferredHolder<EntityType<?>, EntityType<AshChickenEntity>> ASH_CHICKEN =
            register("ash_chicken", EntityType.Builder.<AshChickenEntity>of(AshChickenEntity::new, MobCategory.CREATURE).sized(0.4F, 0.7F));

    public static final DeferredHolder<EntityType<?>, EntityType<EmberBoarEntity>> EMBER_BOAR =
            register("ember_boar", EntityType.Builder.<EmberBoarEntity>of(EmberBoarEntity::new, MobCategory.CREATURE).sized(0.9F, 0.9F));

    public static final DeferredHolder<EntityType<?>, EntityType<CinderCowEntity>> CINDER_COW =
            register("cinder_cow", EntityType.Builder.<CinderCowEntity>of(CinderCowEntity::new, MobCategory.CREATURE).sized(0.9F, 1.4F));

    public static final DeferredHolder<EntityType<?>, EntityType<InfernalRabbitEntity>> INFERNAL_RABBIT =
            register("infernal_rabbit", EntityType.Builder.<InfernalRabbitEntity>of(InfernalRabbitEntity::new, MobCategory.CREATURE).sized(0.4F, 0.5F));

    /**
     * fireImmune; its 1.4 width needs an opening two blocks wide.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MagmaBearEntity>> MAGMA_BEAR =
            register("magma_bear", EntityType.Builder.<MagmaBearEntity>of(MagmaBearEntity::new, MobCategory.CREATURE).sized(1.4F, 1.4F).fireImmune());

    /**
     * At 2.7 tall it needs three blocks of headroom.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MagmaGolemEntity>> MAGMA_GOLEM =
            register("magma_golem", EntityType.Builder.<MagmaGolemEntity>of(MagmaGolemEntity::new, MobCategory.CREATURE).sized(1.4F, 2.7F).fireImmune());

    /**
     * 2.375 tall and fireImmune, so it walks through fire and lava unharmed.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MagmaCamelEntity>> MAGMA_CAMEL =
            register("magma_camel", EntityType.Builder.<MagmaCamelEntity>of(MagmaCamelEntity::new, MobCategory.CREATURE).sized(1.7F, 2.375F).fireImmune());

    public static final DeferredHolder<EntityType<?>, EntityType<MagmaPandaEntity>> MAGMA_PANDA =
            register("magma_panda", EntityType.Builder.<MagmaPandaEntity>of(MagmaPandaEntity::new, MobCategory.CREATURE).sized(1.3F, 1.25F).fireImmune());

    public static final DeferredHolder<EntityType<?>, EntityType<FireBeeEntity>> FIRE_BEE =
            register("fire_bee", EntityType.Builder.<FireBeeEntity>of(FireBeeEntity::new, MobCategory.CREATURE).sized(0.7F, 0.6F));

    /**
     * Larger than FIRE_BEE on both axes: 1.0 by 0.9 against 0.7 by 0.6.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<QueenFireBeeEntity>> QUEEN_FIRE_BEE =
            register("queen_fire_bee", EntityType.Builder.<QueenFireBeeEntity>of(QueenFireBeeEntity::new, MobCategory.CREATURE).sized(1.0F, 0.9F));

    public static final DeferredHolder<EntityType<?>, EntityType<FireFoxEntity>> FIRE_FOX =
            register("fire_fox", EntityType.Builder.<FireFoxEntity>of(FireFoxEntity::new, MobCategory.CREATURE).sized(0.6F, 0.7F));

    /**
     * AMBIENT types count against the ambient spawn cap, apart from creatures and monsters.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalBatEntity>> INFERNAL_BAT =
            register("infernal_bat", EntityType.Builder.<InfernalBatEntity>of(InfernalBatEntity::new, MobCategory.AMBIENT).sized(0.5F, 0.9F));

    /**
     * The widest CREATURE box here at 1.95, so it needs a two-block-wide path.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AshRavagerEntity>> ASH_RAVAGER =
            register("ash_ravager", EntityType.Builder.<AshRavagerEntity>of(AshRavagerEntity::new, MobCategory.CREATURE).sized(1.95F, 2.2F));

    /**
     * Twelve types in this class use the 0.6 by 1.95 box; this is the only CREATURE among them,
     * the rest being MONSTER or MISC.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalKnightEntity>> INFERNAL_KNIGHT =
            register("infernal_knight", EntityType.Builder.<InfernalKnightEntity>of(InfernalKnightEntity::new, MobCategory.CREATURE).sized(0.6F, 1.95F));

    /**
     * MISC is not among the categories natural mob spawning fills; noLootTable gives the type no
     * loot table, so killing one drops nothing from a table.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalVillagerEntity>> INFERNAL_VILLAGER =
            register("infernal_villager", EntityType.Builder.<InfernalVillagerEntity>of(InfernalVillagerEntity::new, MobCategory.MISC).sized(0.6F, 1.95F).noLootTable());

    /**
     * MONSTER types count against the hostile spawn cap.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DemonEntity>> DEMON =
            register("demon", EntityType.Builder.<DemonEntity>of(DemonEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    public static final DeferredHolder<EntityType<?>, EntityType<MalfuryxEntity>> MALFURYX =
            register("malfuryx", EntityType.Builder.<MalfuryxEntity>of(MalfuryxEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    /**
     * The largest box in this class, 4.0 on each axis, so it needs a clear space four blocks wide
     * and high; fireImmune as well.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ObsidianGhastEntity>> OBSIDIAN_GHAST =
            register("obsidian_ghast", EntityType.Builder.<ObsidianGhastEntity>of(ObsidianGhastEntity::new, MobCategory.MONSTER).sized(4.0F, 4.0F).fireImmune());

    public static final DeferredHolder<EntityType<?>, EntityType<InfernalHoardeEntity>> INFERNAL_HOARDE =
            register("infernal_hoarde", EntityType.Builder.<InfernalHoardeEntity>of(InfernalHoardeEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    public static final DeferredHolder<EntityType<?>, EntityType<InfernoZombieEntity>> INFERNO_ZOMBIE =
            register("inferno_zombie", EntityType.Builder.<InfernoZombieEntity>of(InfernoZombieEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    public static final DeferredHolder<EntityType<?>, EntityType<InfernalZombilagerEntity>> INFERNAL_ZOMBILAGER =
            register("infernal_zombilager", EntityType.Builder.<InfernalZombilagerEntity>of(InfernalZombilagerEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    /**
     * 1.99 tall, as is FLAME_PARCHED, just above the 1.95 of the other tall types.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<FlameSkeletonEntity>> FLAME_SKELETON =
            register("flame_skeleton", EntityType.Builder.<FlameSkeletonEntity>of(FlameSkeletonEntity::new, MobCategory.MONSTER).sized(0.6F, 1.99F));

    public static final DeferredHolder<EntityType<?>, EntityType<LavaWitchEntity>> LAVA_WITCH =
            register("lava_witch", EntityType.Builder.<LavaWitchEntity>of(LavaWitchEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    /**
     * A 0.52 cube, under one block on every axis.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<LavaSlimeEntity>> LAVA_SLIME =
            register("lava_slime", EntityType.Builder.<LavaSlimeEntity>of(LavaSlimeEntity::new, MobCategory.MONSTER).sized(0.52F, 0.52F));

    public static final DeferredHolder<EntityType<?>, EntityType<MagmaCreeperEntity>> MAGMA_CREEPER =
            register("magma_creeper", EntityType.Builder.<MagmaCreeperEntity>of(MagmaCreeperEntity::new, MobCategory.MONSTER).sized(0.6F, 1.7F));

    /**
     * 1.4 wide but 0.9 tall: it passes under a one-block ceiling yet needs two blocks of width.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MagmaSpiderEntity>> MAGMA_SPIDER =
            register("magma_spider", EntityType.Builder.<MagmaSpiderEntity>of(MagmaSpiderEntity::new, MobCategory.MONSTER).sized(1.4F, 0.9F));

    /**
     * fireImmune, so lava and fire do not hurt it.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MagmaStriderEntity>> MAGMA_STRIDER =
            register("magma_strider", EntityType.Builder.<MagmaStriderEntity>of(MagmaStriderEntity::new, MobCategory.MONSTER).sized(0.9F, 1.7F).fireImmune());

    public static final DeferredHolder<EntityType<?>, EntityType<EmberSerpentEntity>> EMBER_SERPENT =
            register("ember_serpent", EntityType.Builder.<EmberSerpentEntity>of(EmberSerpentEntity::new, MobCategory.MONSTER).sized(1.2F, 0.8F));

    /**
     * 0.4 by 0.8, the smallest MONSTER box after LAVA_SLIME on width.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalVexEntity>> INFERNAL_VEX =
            register("infernal_vex", EntityType.Builder.<InfernalVexEntity>of(InfernalVexEntity::new, MobCategory.MONSTER).sized(0.4F, 0.8F));

    public static final DeferredHolder<EntityType<?>, EntityType<LavagerEntity>> LAVAGER =
            register("lavager", EntityType.Builder.<LavagerEntity>of(LavagerEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    public static final DeferredHolder<EntityType<?>, EntityType<LavacatorEntity>> LAVACATOR =
            register("lavacator", EntityType.Builder.<LavacatorEntity>of(LavacatorEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    public static final DeferredHolder<EntityType<?>, EntityType<InfernalVokerEntity>> INFERNAL_VOKER =
            register("infernal_voker", EntityType.Builder.<InfernalVokerEntity>of(InfernalVokerEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    /**
     * The only fireImmune type among the 1.8 to 1.99 tall MONSTER boxes.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalWraithEntity>> INFERNAL_WRAITH =
            register("infernal_wraith", EntityType.Builder.<InfernalWraithEntity>of(InfernalWraithEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F).fireImmune());

    /**
     * At 2.9 tall it needs three blocks of headroom.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernoEndermanEntity>> INFERNO_ENDERMAN =
            register("inferno_enderman", EntityType.Builder.<InfernoEndermanEntity>of(InfernoEndermanEntity::new, MobCategory.MONSTER).sized(0.6F, 2.9F));

    public static final DeferredHolder<EntityType<?>, EntityType<FlameParchedEntity>> FLAME_PARCHED =
            register("flame_parched", EntityType.Builder.<FlameParchedEntity>of(FlameParchedEntity::new, MobCategory.MONSTER).sized(0.6F, 1.99F));

    public static final DeferredHolder<EntityType<?>, EntityType<InfernalHuskEntity>> INFERNAL_HUSK =
            register("infernal_husk", EntityType.Builder.<InfernalHuskEntity>of(InfernalHuskEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F));

    public static final DeferredHolder<EntityType<?>, EntityType<InfernalBeastEntity>> INFERNAL_BEAST =
            register("infernal_beast", EntityType.Builder.<InfernalBeastEntity>of(InfernalBeastEntity::new, MobCategory.MONSTER).sized(1.4F, 1.6F));

    /**
     * 2.6 tall: three blocks of headroom needed.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalTyrantEntity>> INFERNAL_TYRANT =
            register("infernal_tyrant", EntityType.Builder.<InfernalTyrantEntity>of(InfernalTyrantEntity::new, MobCategory.MONSTER).sized(0.9F, 2.6F));

    /**
     * The name matches the namespace, so the full id is infernum:infernum.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernumEntity>> INFERNUM =
            register("infernum", EntityType.Builder.<InfernumEntity>of(InfernumEntity::new, MobCategory.MONSTER).sized(1.4F, 3.5F));

    /**
     * WATER_AMBIENT types count against the water ambient cap; the three fish types here are all
     * fireImmune, so lava does not damage them.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<LavaFishEntity>> LAVA_FISH =
            register("lava_fish", EntityType.Builder.<LavaFishEntity>of(LavaFishEntity::new, MobCategory.WATER_AMBIENT).sized(0.5F, 0.3F).fireImmune());

    /**
     * Same 0.7 by 0.4 box as FIRE_FISH.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MagmaFishEntity>> MAGMA_FISH =
            register("magma_fish", EntityType.Builder.<MagmaFishEntity>of(MagmaFishEntity::new, MobCategory.WATER_AMBIENT).sized(0.7F, 0.4F).fireImmune());

    public static final DeferredHolder<EntityType<?>, EntityType<FireFishEntity>> FIRE_FISH =
            register("fire_fish", EntityType.Builder.<FireFishEntity>of(FireFishEntity::new, MobCategory.WATER_AMBIENT).sized(0.7F, 0.4F).fireImmune());

    /**
     * WATER_CREATURE, a separate cap from the WATER_AMBIENT fish above.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MagmaDolphinEntity>> MAGMA_DOLPHIN =
            register("magma_dolphin", EntityType.Builder.<MagmaDolphinEntity>of(MagmaDolphinEntity::new, MobCategory.WATER_CREATURE).sized(0.9F, 0.6F).fireImmune());

    // Boats (float on lava as well as water)

    public static final DeferredHolder<EntityType<?>, EntityType<InfernoEssenceBoatEntity>> INFERNO_ESSENCE_BOAT =
            register("inferno_essence_boat", EntityType.Builder.<InfernoEssenceBoatEntity>of(InfernoEssenceBoatEntity::new, MobCategory.MISC).sized(1.375F, 0.5625F).fireImmune().noLootTable());

    /**
     * Same 1.375 by 0.5625 box, fireImmune and noLootTable as INFERNO_ESSENCE_BOAT.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernoEssenceChestBoatEntity>> INFERNO_ESSENCE_CHEST_BOAT =
            register("inferno_essence_chest_boat", EntityType.Builder.<InfernoEssenceChestBoatEntity>of(InfernoEssenceChestBoatEntity::new, MobCategory.MISC).sized(1.375F, 0.5625F).fireImmune().noLootTable());

    // Projectiles and lightning

    public static final DeferredHolder<EntityType<?>, EntityType<SmallFireball>> PYERLING_FIREBALL =
            register("pyerling_fireball", EntityType.Builder.<SmallFireball>of(SmallFireball::new, MobCategory.MISC).sized(0.3125F, 0.3125F).noLootTable());

    /**
     * A 1.0 cube, more than three times as wide as the 0.3125 box of PYERLING_FIREBALL.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalPhantomFireballEntity>> INFERNAL_PHANTOM_FIREBALL =
            register("infernal_phantom_fireball", EntityType.Builder.<InfernalPhantomFireballEntity>of(InfernalPhantomFireballEntity::new, MobCategory.MISC).sized(1.0F, 1.0F).noLootTable());

    /**
     * Reuses the vanilla EvokerFangs class under its own id, infernum:infernal_fangs; fangs built
     * through this holder report this type, not the vanilla one.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EvokerFangs>> INFERNAL_FANGS =
            register("infernal_fangs", EntityType.Builder.<EvokerFangs>of(EvokerFangs::new, MobCategory.MISC).sized(0.5F, 0.8F).noLootTable());

    /**
     * 0.5 cube; noLootTable, like every MISC type in this class.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<LavagerArrowEntity>> LAVAGER_ARROW =
            register("lavager_arrow", EntityType.Builder.<LavagerArrowEntity>of(LavagerArrowEntity::new, MobCategory.MISC).sized(0.5F, 0.5F).noLootTable());

    /**
     * Same 0.3125 box as PYERLING_FIREBALL.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalSkullEntity>> INFERNAL_SKULL =
            register("infernal_skull", EntityType.Builder.<InfernalSkullEntity>of(InfernalSkullEntity::new, MobCategory.MISC).sized(0.3125F, 0.3125F).noLootTable());

    /**
     * 0.25 cube, the smallest non-zero box here.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AshEggEntity>> ASH_EGG =
            register("ash_egg", EntityType.Builder.<AshEggEntity>of(AshEggEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).noLootTable());

    /**
     * A zero-size box: width and height are both 0.0, so the entity's bounding box has no extent.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<InfernalLightningEntity>> INFERNAL_LIGHTNING =
            register("infernal_lightning", EntityType.Builder.<InfernalLightningEntity>of(InfernalLightningEntity::new, MobCategory.MISC).sized(0.0F, 0.0F).noLootTable());

    // Prevent instantiation
    private ModEntities() {}

    /**
     * The type parameter ties the builder's entity class to the holder's type, so a field can hold
     * only the type its builder makes.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(
            String name, EntityType.Builder<T> builder) {
        // The lambda receives the full id, e.g. infernum:ember_hound for "ember_hound", and turns
        // it into the ResourceKey that build needs; it runs only when the registry is populated.
        // Registering the same name twice makes the deferred register fail.
        return ENTITY_TYPES.register(name, id -> builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
    }

    /**
     * Call once, from mod construction with the mod event bus; the holders resolve only after the
     * registry event this subscribes to has fired.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
