// Stand-in for Minecraft's Strider: an animal with a suffocating flag; no lava walking, riding or breeding food.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Strider extends Animal {
    private boolean suffocating;

    public Strider(EntityType<? extends Strider> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Minecraft's strider moves at 0.175.
        return Animal.createAnimalAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    public boolean isSuffocating() {
        return this.suffocating;
    }

    public void setSuffocating(boolean suffocating) {
        this.suffocating = suffocating;
    }
}
