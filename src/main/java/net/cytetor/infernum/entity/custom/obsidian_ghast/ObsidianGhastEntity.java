/*
 * Declares a Ghast subclass that adds no behaviour: its constructor and attribute builder both
 * pass straight to Ghast.
 */
package net.cytetor.infernum.entity.custom.obsidian_ghast;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.level.Level;

/**
 * A ghast, drawn with its shooting texture while {@link #isCharging()}.
 */
public class ObsidianGhastEntity extends Ghast {

    public ObsidianGhastEntity(EntityType<? extends ObsidianGhastEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Returns Ghast's builder unchanged, so its health and follow range match a vanilla ghast.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Ghast.createAttributes();
    }
}
