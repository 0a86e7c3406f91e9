// Stand-in for Minecraft's AbstractHorse: temper, tame flag and owner; rearing and riding are not modelled.
package net.minecraft.world.entity.animal.equine;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
    private int temper;
    private boolean tamed;
    private UUID ownerUUID;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    public int getTemper() {
        return this.temper;
    }

    public int modifyTemper(int amount) {
        this.temper = Math.max(0, Math.min(this.temper + amount, this.getMaxTemper()));
        return this.temper;
    }

    public int getMaxTemper() {
        return 100;
    }

    public boolean isTamed() {
        return this.tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public void setOwner(LivingEntity owner) {
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    public LivingEntity getOwner() {
        return this.ownerUUID == null ? null : this.level().getPlayerByUUID(this.ownerUUID);
    }

    public boolean tameWithName(Player player) {
        this.setOwner(player);
        this.setTamed(true);
        return true;
    }

    public void makeMad() {
    }
}
