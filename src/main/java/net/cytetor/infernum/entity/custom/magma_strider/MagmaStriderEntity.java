package net.cytetor.infernum.entity.custom.magma_strider;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.level.Level;

/**
 * A strider that spawns on the top layer of lava, drawn with a cold texture while {@link
 * #isSuffocating()}.
 */
public class MagmaStriderEntity extends Strider {

    public MagmaStriderEntity(EntityType<? extends MagmaStriderEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Keeps the vanilla strider attributes unchanged, so any stat change for this strider
        // belongs in this builder.
        return Strider.createAttributes();
    }
}
