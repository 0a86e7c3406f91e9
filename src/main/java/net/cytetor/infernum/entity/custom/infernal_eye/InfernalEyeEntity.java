/*
 * Declares a tamable animal that plays an attack animation on clients whenever one of its hits
 * lands. On the server, doHurtTarget broadcasts an entity event after a successful hit. Each
 * client's handleEntityEvent then starts attackAnimationState at the current tick. It refuses
 * every item as food and produces no offspring.
 */
package net.cytetor.infernum.entity.custom.infernal_eye;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Tamable flying eye; the renderer reads its tame and sit flags and its attack animation.
 */
public class InfernalEyeEntity extends TamableAnimal {

    /**
     * Intercepted in handleEntityEvent before the call to super, so the parent never handles this
     * id for this entity.
     */
    private static final byte ATTACK_ANIMATION_EVENT = 4;

    /**
     * Started on clients when a hit lands; the renderer copies it into its render state.
     */
    public final AnimationState attackAnimationState = new AnimationState();

    public InfernalEyeEntity(EntityType<? extends InfernalEyeEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes();
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // The event is sent only when the parent reports the hit did damage, so a failed attack
        // shows no animation.
        boolean hurt = super.doHurtTarget(level, target);
        if (hurt) {
            level.broadcastEntityEvent(this, ATTACK_ANIMATION_EVENT);
        }
        return hurt;
    }

    @Override
    public void handleEntityEvent(byte eventId) {
        if (eventId == ATTACK_ANIMATION_EVENT) {
            // Starting again while the animation is running restarts it from the current tick.
            this.attackAnimationState.start(this.tickCount);
            return;
        }
        super.handleEntityEvent(eventId);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Returning false for every stack means no item passes this animal's food checks.
        return false;
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // A null result means a pairing yields no child.
        return null;
    }
}
