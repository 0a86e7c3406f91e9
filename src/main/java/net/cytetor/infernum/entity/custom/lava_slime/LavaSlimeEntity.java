/*
 * Declares a Slime subclass that adds no behaviour of its own, so it moves, splits and fights
 * exactly as a vanilla slime does.
 */
package net.cytetor.infernum.entity.custom.lava_slime;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;

/**
 * A slime, drawn with a translucent outer shell.
 */
public class LavaSlimeEntity extends Slime {

    public LavaSlimeEntity(EntityType<? extends LavaSlimeEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Hands back Slime's builder without additions, so any stat change for this mob would be added
     * here.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Slime.createAttributes();
    }
}
