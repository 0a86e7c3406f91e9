// Stand-in for Minecraft's Rabbit: an animal with its animation states; hopping, variants (always brown) and carrot
// raids are not modelled.
package net.minecraft.world.entity.animal.rabbit;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class Rabbit extends Animal {
    public final AnimationState hopAnimationState = new AnimationState();
    public final AnimationState idleHeadTiltAnimationState = new AnimationState();
    public Rabbit(EntityType<? extends Rabbit> type, Level level) {
        super(type, level);
    }

    public float getJumpCompletion(float partialTick) {
        return 0.0F;
    }

    /**
     * Always brown here; Minecraft reads the rabbit's stored variant.
     */
    public Variant getVariant() {
        return Variant.BROWN;
    }

    public enum Variant {
        BROWN
    }
}
