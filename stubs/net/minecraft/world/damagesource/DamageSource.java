// Stand-in for Minecraft's DamageSource: a damage kind (by message id) with its direct and causing entities.
// isFire() stands in for vanilla's IS_FIRE damage type tag.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private static final Set<String> FIRE = Set.of("inFire", "onFire", "lava", "hotFloor", "fireball");
    private final String msgId;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public Entity getDirectEntity() {
        return this.directEntity;
    }

    public Entity getEntity() {
        return this.causingEntity;
    }

    public boolean isFire() {
        return FIRE.contains(this.msgId);
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.msgId + ")";
    }
}
