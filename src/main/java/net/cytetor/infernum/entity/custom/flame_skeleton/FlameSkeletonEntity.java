package net.cytetor.infernum.entity.custom.flame_skeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.level.Level;

/**
 * A skeleton, drawn with the taller wither skeleton model and its own texture.
 */
public class FlameSkeletonEntity extends Skeleton {

    public FlameSkeletonEntity(EntityType<? extends FlameSkeletonEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Inherits the vanilla skeleton attributes unchanged; only the look differs.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Skeleton.createAttributes();
    }
}
