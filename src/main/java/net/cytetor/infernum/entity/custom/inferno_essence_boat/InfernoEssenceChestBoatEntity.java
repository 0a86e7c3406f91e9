/*
 * A chest boat that floats on lava as well as water and shields its riders from fire there. Each
 * override first asks whether the boat is over lava, meaning lava at its block or the one below,
 * and only then departs from the ChestBoat behaviour. Over lava, riders are lifted by a quarter
 * block and their fluid box is cut at the boat's top. Fire is cleared before and after each tick,
 * and on the server a short fire resistance effect is added.
 */
package net.cytetor.infernum.entity.custom.inferno_essence_boat;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.vehicle.boat.ChestBoat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public final class InfernoEssenceChestBoatEntity extends ChestBoat {
    public InfernoEssenceChestBoatEntity(EntityType<? extends ChestBoat> entityType, Level level) {
        super(entityType, level, ModItems.INFERNO_ESSENCE_CHEST_BOAT);
    }

    /**
     * The boat can float on both water and lava.
     */
    public boolean canBoatInFluid(FluidState fluidState) {
        return fluidState.is(FluidTags.WATER) || fluidState.is(FluidTags.LAVA);
    }

    /**
     * Keeps the mounted passenger from burning while the boat is over lava.
     */
    @Override
    protected void positionRider(Entity passenger, MoveFunction moveFunction) {
        // The parent places the rider first; fire is then cleared on every repositioning, not only
        // once per tick.
        super.positionRider(passenger, moveFunction);
        if (isOverLava()) {
            passenger.clearFire();
            passenger.setRemainingFireTicks(0);
        }
    }

    /**
     * Raises the rider attachment point only while the boat is over lava, matching
     * the non-chest variant so the player sits visually on the boat.
     */
    @Override
    protected @NonNull Vec3 getPassengerAttachmentPoint(@NonNull Entity passenger, @NonNull EntityDimensions dimensions, float scale) {
        Vec3 attachmentPoint = super.getPassengerAttachmentPoint(passenger, dimensions, scale);
        // Uses the helper's check, which tests the same two blocks as isOverLava. Example: an
        // attachment point at y 0.5 becomes 0.75 over lava.
        if (InfernoBoatHelper.isOnLava(this)) {
            return attachmentPoint.add(0.0, InfernoBoatHelper.LAVA_VISUAL_OFFSET, 0.0);
        }
        return attachmentPoint;
    }

    /** Always use vanilla interaction when not over lava; only adjust the hitbox over lava. */
    @Nullable
    @Override
    protected AABB modifyPassengerFluidInteractionBox(@NonNull AABB passengerBox) {
        if (!isOverLava()) {
            return super.modifyPassengerFluidInteractionBox(passengerBox);
        }

        AABB boatBox = getBoundingBox();
        // When the boat's top is at or above the passenger's top, the whole passenger is inside
        // the boat, and null means no fluid box at all.
        if (boatBox.maxY >= passengerBox.maxY) {
            return null;
        }
        // Example: a passenger box from y 64.2 to 66.0 and a boat top at 64.6 give a box from 64.6
        // to 66.0, so only that upper part can touch lava.
        double protectedMinY = Math.max(passengerBox.minY, boatBox.maxY);
        return new AABB(passengerBox.minX, protectedMinY, passengerBox.minZ, passengerBox.maxX, passengerBox.maxY, passengerBox.maxZ);
    }

    @Override
    public void tick() {
        // Clearing happens on both sides of the parent tick: before it, so no leftover fire acts
        // during it, and after it, with isOverLava checked again at the boat's new position.
        if (isOverLava()) {
            clearPassengerFire();
        }

        super.tick();

        if (isOverLava()) {
            clearPassengerFire();

            if (!level().isClientSide()) {
                givePassengersFireResistance();
            }
        }
    }

    private void clearPassengerFire() {
        for (Entity passenger : getPassengers()) {
            passenger.clearFire();
            passenger.setRemainingFireTicks(0);
        }
    }

    private void givePassengersFireResistance() {
        for (Entity passenger : getPassengers()) {
            if (passenger instanceof LivingEntity livingPassenger) {
                // Lasts 10 ticks at amplifier 0, ambient, with no particles or icon; because it is
                // renewed each tick over lava, it lapses about half a second after the boat leaves
                // lava.
                livingPassenger.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 10, 0, true, false, false));
            }
        }
    }

    /**
     * Same two-block test as InfernoBoatHelper.isOnLava.
     */
    private boolean isOverLava() {
        return level().getFluidState(blockPosition()).is(FluidTags.LAVA)
                || level().getFluidState(blockPosition().below()).is(FluidTags.LAVA);
    }
}
