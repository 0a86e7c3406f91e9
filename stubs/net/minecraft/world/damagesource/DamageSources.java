// Stand-in for Minecraft's DamageSources: makes the damage sources the mod and the stand-in use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Each call builds a new source here, while vanilla returns cached instances for these fixed
     * kinds.
     */
    private static DamageSource source(String msgId) {
        return new DamageSource(msgId, null, null);
    }

    public DamageSource generic() {
        return source("generic");
    }

    public DamageSource magic() {
        return source("magic");
    }

    public DamageSource onFire() {
        return source("onFire");
    }

    public DamageSource lava() {
        return source("lava");
    }

    public DamageSource hotFloor() {
        return source("hotFloor");
    }

    public DamageSource drown() {
        return source("drown");
    }

    public DamageSource dryOut() {
        return source("dryout");
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player, player);
    }

    public DamageSource sting(LivingEntity mob) {
        return new DamageSource("sting", mob, mob);
    }

    public DamageSource sonicBoom(Entity entity) {
        return new DamageSource("sonic_boom", entity, entity);
    }

    public DamageSource thrown(Entity projectile, Entity thrower) {
        return new DamageSource("thrown", projectile, thrower);
    }

    public DamageSource arrow(Entity arrow, Entity owner) {
        return new DamageSource("arrow", arrow, owner);
    }

    public DamageSource fireball(Entity fireball, Entity owner) {
        return new DamageSource("fireball", fireball, owner);
    }

    public DamageSource witherSkull(Entity skull, Entity owner) {
        return new DamageSource("witherSkull", skull, owner);
    }

    /**
     * Picks explosion.player whenever a causing entity is given, even with no source entity, while
     * vanilla also requires the source entity for that kind.
     */
    public DamageSource explosion(Entity source, Entity causingEntity) {
        return new DamageSource(causingEntity != null ? "explosion.player" : "explosion", source, causingEntity);
    }

    public DamageSource mobProjectile(Entity projectile, LivingEntity shooter) {
        return new DamageSource("mob", projectile, shooter);
    }
}
