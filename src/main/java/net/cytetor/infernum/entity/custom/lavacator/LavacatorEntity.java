/*
 * Declares a Vindicator subclass that adds no behaviour: its constructor and attribute builder
 * both defer to Vindicator unchanged.
 */
package net.cytetor.infernum.entity.custom.lavacator;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.illager.Vindicator;
import net.minecraft.world.level.Level;

/**
 * A vindicator, drawn with an enraged texture while {@link #isAggressive()}.
 */
public class LavacatorEntity extends Vindicator {

    public LavacatorEntity(EntityType<? extends LavacatorEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Returns the vindicator's builder as is, so health, speed and damage match a plain
     * vindicator.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Vindicator.createAttributes();
    }
}
