// Stand-in for Minecraft's EnderMan: a monster that carries no block (no block picking, teleporting or staring, so
// it is never creepy).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.jspecify.annotations.Nullable;

public class EnderMan extends Monster {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    /**
     * Always null; Minecraft gives the held block.
     */
    public @Nullable BlockState getCarriedBlock() {
        return null;
    }

    public boolean isCreepy() {
        return false;
    }
}
