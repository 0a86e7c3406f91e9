package net.cytetor.infernum.entity.custom.pyerling_wyrn;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Wyrn creature, spawned in the air like the other flyers; the renderer reads its swing as the
 * attack animation.
 */
public class PyerlingWyrnEntity extends PathfinderMob {

    public PyerlingWyrnEntity(EntityType<? extends PyerlingWyrnEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Generic mob attributes only; no attack damage or flying speed is added in this builder.
        return Mob.createMobAttributes();
    }

    /**
     * The vanilla swing progress, which the model reads as its attack time.
     */
    public float getAttackAnimationProgress(float partialTick) {
        // Runs from 0 to 1 over a swing, interpolated between ticks by partialTick.
        return this.getAttackAnim(partialTick);
    }
}
