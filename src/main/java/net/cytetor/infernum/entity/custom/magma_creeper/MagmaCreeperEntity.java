package net.cytetor.infernum.entity.custom.magma_creeper;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.mixin.accessor.CreeperAccessor;

/**
 * A creeper with a shorter fuse; the swell limit is written through the CreeperAccessor mixin.
 */
public class MagmaCreeperEntity extends Creeper {

    /**
     * Swell ticks before it explodes (the plain creeper's limit is 30).
     */
    private static final int MAX_SWELL = 20;

    /**
     * The fuse is set in the constructor so every instance starts with the shorter limit; 20 swell
     * ticks is one second at 20 ticks per second.
     */
    public MagmaCreeperEntity(EntityType<? extends MagmaCreeperEntity> type, Level level) {
        super(type, level);
        ((CreeperAccessor) this).infernum$setMaxSwell(MAX_SWELL);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Creeper.createAttributes();
    }
}
