package net.cytetor.infernum.entity.custom.infernal_voker;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.illager.Evoker;
import net.minecraft.world.level.Level;

/**
 * An evoker of the Infernal raiders, spawned as a rare boss-tier surface mob.
 */
public class InfernalVokerEntity extends Evoker {

    public InfernalVokerEntity(EntityType<? extends InfernalVokerEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Inherits the vanilla evoker attributes unchanged, spells included.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Evoker.createAttributes();
    }
}
