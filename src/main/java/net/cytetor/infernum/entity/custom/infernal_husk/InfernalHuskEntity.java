package net.cytetor.infernum.entity.custom.infernal_husk;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.zombie.Husk;
import net.minecraft.world.level.Level;

/**
 * A husk, with its own adult and baby textures; also rides the magma camel in its infernal patrol.
 */
public class InfernalHuskEntity extends Husk {

    public InfernalHuskEntity(EntityType<? extends InfernalHuskEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Inherits the vanilla husk attributes unchanged; only textures and patrol use differ.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Husk.createAttributes();
    }
}
