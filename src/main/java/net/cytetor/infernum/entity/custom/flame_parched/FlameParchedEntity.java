package net.cytetor.infernum.entity.custom.flame_parched;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.skeleton.Parched;
import net.minecraft.world.level.Level;

/**
 * A parched skeleton, drawn with the vanilla parched model; also rides the magma camel in its
 * infernal patrol.
 */
public class FlameParchedEntity extends Parched {

    public FlameParchedEntity(EntityType<? extends FlameParchedEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Inherits the parched skeleton's attributes unchanged, so its stats follow vanilla.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Parched.createAttributes();
    }
}
