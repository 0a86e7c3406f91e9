package net.cytetor.infernum.entity.custom.inferno_enderman;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.level.Level;

/**
 * An enderman; its renderer reads {@link #isCreepy()} for the shake and {@link #getCarriedBlock()}
 * for the carried-block layer.
 */
public class InfernoEndermanEntity extends EnderMan {

    public InfernoEndermanEntity(EntityType<? extends InfernoEndermanEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Inherits the vanilla enderman attributes unchanged; only the renderer differs.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return EnderMan.createAttributes();
    }
}
