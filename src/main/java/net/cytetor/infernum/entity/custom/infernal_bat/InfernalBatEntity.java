package net.cytetor.infernum.entity.custom.infernal_bat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.level.Level;

/**
 * A bat; the vanilla bat model and animation are kept, only the texture differs.
 */
public class InfernalBatEntity extends Bat {

    public InfernalBatEntity(EntityType<? extends InfernalBatEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Inherits the vanilla bat attributes unchanged.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Bat.createAttributes();
    }
}
