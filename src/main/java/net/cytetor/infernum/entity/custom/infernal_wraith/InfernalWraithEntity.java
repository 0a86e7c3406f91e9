package net.cytetor.infernum.entity.custom.infernal_wraith;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.level.Level;

/**
 * A blaze-like wraith, drawn with the blaze model, its own texture and full block light.
 */
public class InfernalWraithEntity extends Blaze {

    public InfernalWraithEntity(EntityType<? extends InfernalWraithEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Inherits the vanilla blaze attributes unchanged; only texture and lighting differ.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Blaze.createAttributes();
    }
}
