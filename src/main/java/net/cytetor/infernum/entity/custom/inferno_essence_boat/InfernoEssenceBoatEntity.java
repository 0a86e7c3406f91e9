package net.cytetor.infernum.entity.custom.inferno_essence_boat;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public final class InfernoEssenceBoatEntity extends Boat {
    public InfernoEssenceBoatEntity(EntityType<? extends Boat> entityType, Level level) {
        super(entityType, level, ModItems.INFERNO_ESSENCE_BOAT);
    }

    /**
     * The boat can float on both water and lava.
     */
    public boolean canBoatInFluid(FluidState fluidState) {
        return fluidState.is(FluidTags.WATER) || fluidState.is(FluidTags.LAVA);
    }

    /**
     * Raises the rider attachment point only while the boat is over lava, so the
     * player sits visually on the boat instead of under/behind the surface.
     */
    @Override
    protected @NonNull Vec3 getPassengerAttachmentPoint(@NonNull Entity passenger, @NonNull EntityDimensions dimensions, float scale) {
        Vec3 attachmentPoint = super.getPassengerAttachmentPoint(passenger, dimensions, scale);
        // The offset follows the helper's lava check, so it drops back to vanilla height as soon
        // as neither block holds lava.
        if (InfernoBoatHelper.isOnLava(this)) {
            return attachmentPoint.add(0.0, InfernoBoatHelper.LAVA_VISUAL_OFFSET, 0.0);
        }
        return attachmentPoint;
    }

    /**
     * Over lava, only the part of the passenger box above the boat's top interacts
     * with fluids; a passenger entirely below the boat's top gets no fluid box at all.
     */
    @Nullable
    @Override
    protected AABB modifyPassengerFluidInteractionBox(AABB passengerBox) {
        if (!isOverLava()) {
            return super.modifyPassengerFluidInteractionBox(passengerBox);
        }

        AABB boatBox = getBoundingBox();
        // Null means the passenger gets no fluid contact at all while riding over lava.
        if (boatBox.maxY >= passengerBox.maxY) {
            return null;
        }
        // Example: passenger spans 64.2 to 66.0 and boat top is 64.5, so only 64.5 to 66.0 touches
        // fluid.
        double protectedMinY = Math.max(passengerBox.minY, boatBox.maxY);
        return new AABB(passengerBox.minX, protectedMinY, passengerBox.minZ, passengerBox.maxX, passengerBox.maxY, passengerBox.maxZ);
    }

    /**
     * Keeps the mounted passenger from burning while the boat is over lava.
     */
    @Override
    protected void positionRider(Entity passenger, MoveFunction moveFunction) {
        super.positionRider(passenger, moveFunction);
        // Runs whenever the rider is positioned, so fire set between ticks is also cleared.
        if (isOverLava()) {
            passenger.clearFire();
            passenger.setRemainingFireTicks(0);
        }
    }

    @Override
    public void tick() {
        // Fire is cleared before the vanilla tick as well as after, so no burning carries into or
        // out of the parent's update.
        if (isOverLava()) {
            clearPassengerFire();
        }

        super.tick();

        if (isOverLava()) {
            clearPassengerFire();

            if (!level().isClientSide()) {
                // Effects are added only on the server; a ten-tick hidden effect is renewed every
                // tick over lava and lapses soon after the boat leaves it.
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
                // Ambient, with no particles and no icon, so the effect stays out of sight.
                livingPassenger.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 10, 0, true, false, false));
            }
        }
    }

    /**
     * Same two-block check as InfernoBoatHelper.isOnLava; keep them in step so visuals and
     * protection switch together.
     */
    private boolean isOverLava() {
        return level().getFluidState(blockPosition()).is(FluidTags.LAVA)
                || level().getFluidState(blockPosition().below()).is(FluidTags.LAVA);
    }
}
