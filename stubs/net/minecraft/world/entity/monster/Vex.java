// Stand-in for Minecraft's Vex: a monster with a charging flag (no flight or summoning).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Vex extends Monster {
    private boolean charging;

    public Vex(EntityType<? extends Vex> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Minecraft's vex sets 14 health and 4 attack damage; here only speed is set.
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    public boolean isCharging() {
        return this.charging;
    }

    public void setIsCharging(boolean charging) {
        this.charging = charging;
    }
}
