/*
 * Exposes a setter for Creeper's private maxSwell field through a Mixin-generated accessor, so
 * other code can change it.
 */
package net.cytetor.infernum.mixin.accessor;

import net.minecraft.world.entity.monster.Creeper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Creeper.class)
public interface CreeperAccessor {
    @Accessor("maxSwell")
    void infernum$setMaxSwell(int maxSwell);
}
