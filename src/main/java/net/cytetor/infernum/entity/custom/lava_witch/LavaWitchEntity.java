package net.cytetor.infernum.entity.custom.lava_witch;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.entity.ai.goals.lava_witch.ThrowLavaPotionGoal;

/**
 * A witch whose lava potion barrage (ThrowLavaPotionGoal) takes precedence over the witch's own
 * potion attack while it has a target.
 */
public class LavaWitchEntity extends Witch {

    public LavaWitchEntity(EntityType<? extends LavaWitchEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Witch.createAttributes();
    }

    @Override
    protected void registerGoals() {
        // The witch's own goals are registered first, so the lava barrage is added alongside them
        // rather than replacing them.
        super.registerGoals();
        // A lower priority number wins, so at priority 1 the selector prefers this goal over the
        // witch's own attack goal when both can run.
        this.goalSelector.addGoal(1, new ThrowLavaPotionGoal(this));
    }
}
