/*
 * Maps vanilla mob classes to the mod's entity types and swaps a matching mob for a new entity of
 * the mapped type. canTransform checks that the mob is alive and that its exact class has an
 * entry. tryTransform runs that check, creates the replacement with the CONVERSION spawn reason
 * and copies position, rotation, custom name, persistence and age onto it. It then adds the
 * replacement and discards the original. The table is built once, cannot be changed afterwards,
 * and is shared by both methods.
 */
package net.cytetor.infernum.event;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.animal.panda.Panda;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.world.entity.animal.polarbear.PolarBear;
import net.minecraft.world.entity.animal.rabbit.Rabbit;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.illager.Evoker;
import net.minecraft.world.entity.monster.illager.Vindicator;
import net.minecraft.world.entity.monster.skeleton.Parched;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Husk;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.cytetor.infernum.entity.ModEntities;

/**
 * Turns mobs struck by infernal lightning infernal. A vanilla mob's infernal counterpart is the
 * mod's mob whose class extends that vanilla class; Bee has two (fire bee and queen) and is left
 * out.
 */
public final class InfernalTransformationHandler {
    /**
     * Keys are exact runtime classes. Values are suppliers that are only resolved inside
     * tryTransform, so the map itself holds no entity type until a transform asks for one.
     * Map.ofEntries rejects duplicate keys when the class loads, so no vanilla class can be listed
     * twice.
     */
    private static final Map<Class<? extends Mob>, Supplier<? extends EntityType<? extends Mob>>> TRANSFORMATIONS =
            Map.<Class<? extends Mob>, Supplier<? extends EntityType<? extends Mob>>>ofEntries(
                    Map.entry(Bat.class, ModEntities.INFERNAL_BAT),
                    Map.entry(Blaze.class, ModEntities.INFERNAL_WRAITH),
                    Map.entry(Camel.class, ModEntities.MAGMA_CAMEL),
                    Map.entry(Cat.class, ModEntities.VOLCARNIS),
                    Map.entry(Chicken.class, ModEntities.ASH_CHICKEN),
                    Map.entry(Cow.class, ModEntities.CINDER_COW),
                    Map.entry(Creeper.class, ModEntities.MAGMA_CREEPER),
                    Map.entry(EnderMan.class, ModEntities.INFERNO_ENDERMAN),
                    Map.entry(Evoker.class, ModEntities.INFERNAL_VOKER),
                    Map.entry(Fox.class, ModEntities.FIRE_FOX),
                    Map.entry(Ghast.class, ModEntities.OBSIDIAN_GHAST),
                    Map.entry(Husk.class, ModEntities.INFERNAL_HUSK),
                    Map.entry(IronGolem.class, ModEntities.MAGMA_GOLEM),
                    Map.entry(Panda.class, ModEntities.MAGMA_PANDA),
                    Map.entry(Parched.class, ModEntities.FLAME_PARCHED),
                    Map.entry(Phantom.class, ModEntities.INFERNAL_PHANTOM),
                    Map.entry(Pig.class, ModEntities.EMBER_BOAR),
                    Map.entry(PolarBear.class, ModEntities.MAGMA_BEAR),
                    Map.entry(Rabbit.class, ModEntities.INFERNAL_RABBIT),
                    Map.entry(Ravager.class, ModEntities.ASH_RAVAGER),
                    Map.entry(Sheep.class, ModEntities.SCORCHED_WOOLIE),
                    Map.entry(Skeleton.class, ModEntities.FLAME_SKELETON),
                    Map.entry(SkeletonHorse.class, ModEntities.ASHBONE_HORSE),
                    Map.entry(Slime.class, ModEntities.LAVA_SLIME),
                    Map.entry(Spider.class, ModEntities.MAGMA_SPIDER),
                    Map.entry(Strider.class, ModEntities.MAGMA_STRIDER),
                    Map.entry(Vex.class, ModEntities.INFERNAL_VEX),
                    Map.entry(Villager.class, ModEntities.INFERNAL_VILLAGER),
                    Map.entry(Vindicator.class, ModEntities.LAVACATOR),
                    Map.entry(Witch.class, ModEntities.LAVA_WITCH),
                    Map.entry(Wolf.class, ModEntities.EMBER_HOUND),
                    Map.entry(Zombie.class, ModEntities.INFERNO_ZOMBIE),
                    Map.entry(ZombieHorse.class, ModEntities.INFERNAL_HORSE),
                    Map.entry(ZombieVillager.class, ModEntities.INFERNAL_ZOMBILAGER)
            );

    /**
     * Static-only holder; it is never instantiated.
     */
    private InfernalTransformationHandler() {
    }

    /**
     * The class must match exactly, so the mod's own subclasses are never transformed again.
     */
    public static boolean canTransform(Mob mob) {
        // getClass means subclasses do not match. Husk has an entry of its own, but a Drowned, a
        // Zombie subclass without an entry, returns false. A dead mob also returns false.
        return mob.isAlive() && TRANSFORMATIONS.containsKey(mob.getClass());
    }

    /**
     * Replaces the mob with its counterpart at the same place, facing, name, persistence and age;
     * does nothing when the mob cannot be transformed.
     */
    public static void tryTransform(Mob mob, ServerLevel level) {
        // create can return null, so a failed creation falls into the same early return as a mob
        // that cannot be transformed.
        Mob transformed = canTransform(mob)
                ? TRANSFORMATIONS.get(mob.getClass()).get().create(level, EntitySpawnReason.CONVERSION)
                : null;
        if (transformed == null) {
            return;
        }

        // snapTo takes yaw then pitch, so the new mob faces the same way and stands at the same
        // spot.
        transformed.snapTo(mob.getX(), mob.getY(), mob.getZ(), mob.getYRot(), mob.getXRot());
        // An unnamed mob passes null, which leaves the replacement unnamed as well.
        transformed.setCustomName(mob.getCustomName());
        // Persistence is only ever added here; a mob that was allowed to despawn gives the
        // replacement its default setting.
        if (mob.isPersistenceRequired()) {
            transformed.setPersistenceRequired();
        }
        // Age is copied only when both mobs are AgeableMob. For example, a baby cow at age -24000
        // keeps that age if its counterpart is ageable. Zombie is not an AgeableMob, so its babies
        // skip this step.
        if (mob instanceof AgeableMob ageable && transformed instanceof AgeableMob transformedAgeable) {
            transformedAgeable.setAge(ageable.getAge());
        }

        // The replacement is added before the original is discarded, and every value above is read
        // from the original while it is still present.
        level.addFreshEntity(transformed);
        mob.discard();
    }
}
