// Stand-in for Minecraft's TamableAnimal: tame flag, owner by UUID (resolved among the level's players),
// and sit orders, saved as "Owner" and "Sitting"; the owner (and whom the owner counts as allies) are allies. No taming
// particles or advancements.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class TamableAnimal extends Animal {
    private boolean tame;
    private UUID ownerUUID;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public boolean isTame() {
        return this.tame;
    }

    public void setTame(boolean tame, boolean applySideEffects) {
        // The tame flag is a plain field in this stub; Minecraft keeps it in the entity's synched
        // data so clients see it.
        this.tame = tame;
        if (applySideEffects) {
            this.applyTamingSideEffects();
        }
    }

    protected void applyTamingSideEffects() {
    }

    public void tame(Player player) {
        this.setTame(true, true);
        this.setOwner(player);
    }

    public void setOwner(LivingEntity owner) {
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    public LivingEntity getOwner() {
        return this.ownerUUID == null ? null : this.level().getPlayerByUUID(this.ownerUUID);
    }

    public boolean isOwnedBy(LivingEntity entity) {
        return entity.getUUID().equals(this.ownerUUID);
    }

    @Override
    protected boolean considersEntityAsAlly(Entity other) {
        if (this.isTame()) {
            LivingEntity owner = this.getOwner();
            if (other == owner) {
                return true;
            }
            if (owner != null) {
                return owner.considersEntityAsAlly(other);
            }
        }
        return super.considersEntityAsAlly(other);
    }

    public boolean isOrderedToSit() {
        return this.orderedToSit;
    }

    public void setOrderedToSit(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        if (this.ownerUUID != null) {
            // The owner is written as a UUID string in this stub; Minecraft stores the owner
            // reference as a UUID int array.
            output.putString("Owner", this.ownerUUID.toString());
        }
        output.putBoolean("Sitting", this.orderedToSit);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.setOwnerReference(EntityReference.readWithOldOwnerConversion(input, "Owner", this.level()));
        this.setTame(this.ownerUUID != null, false);
        this.orderedToSit = input.getBooleanOr("Sitting", false);
    }

    public EntityReference<LivingEntity> getOwnerReference() {
        return this.ownerUUID == null ? null : new EntityReference<>(this.ownerUUID);
    }

    public void setOwnerReference(EntityReference<LivingEntity> owner) {
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }
}
