package net.cytetor.infernum.entity.custom.infernal_vex;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.level.Level;

/**
 * A vex, drawn fully lit and with a charging texture while {@link #isCharging()}.
 */
public class InfernalVexEntity extends Vex {

    public InfernalVexEntity(EntityType<? extends InfernalVexEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Inherits the vanilla vex attributes unchanged.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Vex.createAttributes();
    }
}
