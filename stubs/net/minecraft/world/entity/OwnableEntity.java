// Stand-in for Minecraft's OwnableEntity: an entity with an owner reference, resolved in its own level.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public interface OwnableEntity {
    EntityReference<LivingEntity> getOwnerReference();

    Level level();

    default LivingEntity getOwner() {
        EntityReference<LivingEntity> owner = this.getOwnerReference();
        return owner == null ? null : owner.getEntity(this.level(), LivingEntity.class);
    }
}
