/*
 * Builds a larger, tougher phantom on top of InfernalPhantomEntity, with its own size, stats,
 * sound and machine-gun timing hooks. Every 10 ticks on the server it sweeps ordinary phantoms
 * within a 72-block box that accept its command. It links each one to itself and hands its current
 * target to any that lack one. When its owner's interaction flips its stay order, it pushes the
 * new stay state to that owner's tamed phantoms in the same box.
 */
package net.cytetor.infernum.entity.custom.infernal_phantom;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Infernal Phantom King variant.
 *
 * It reuses the Infernal Phantom's behavior with a larger size, higher health and armor,
 * and periodically commands the Infernal Phantoms around it.
 */
public class InfernalPhantomKingEntity extends InfernalPhantomEntity {
    private static final int KING_PHANTOM_SIZE = 11;
    /**
     * This is passed to inflate, so the search area is a box extending 72 blocks past each face of
     * the king's bounding box, not a sphere.
     */
    private static final double COMMAND_RADIUS = 72.0D;
    private static final int COMMAND_REFRESH_TICKS = 10;

    public InfernalPhantomKingEntity(EntityType<? extends InfernalPhantomKingEntity> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 50;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 200.0D)
                .add(Attributes.ARMOR, 14.0D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.FLYING_SPEED, 0.38D)
                .add(Attributes.FOLLOW_RANGE, 96.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.80D);
    }

    @Override
    protected int getDefaultPhantomSize() {
        return KING_PHANTOM_SIZE;
    }

    /**
     * These three overrides set the timing that the inherited machine-gun attack reads.
     */
    @Override
    protected int getMachineGunIntervalTicks() {
        return 2;
    }

    @Override
    protected int getMachineGunBurstSize() {
        return 36;
    }

    @Override
    protected int getMachineGunReloadTicks() {
        return 24;
    }

    @Override
    public float getVoicePitch() {
        // Pitch is drawn from 0.54 to 0.64.
        return 0.54F + this.random.nextFloat() * 0.10F;
    }

    @Override
    protected float getSoundVolume() {
        return 2.25F;
    }

    @Override
    public void tick() {
        super.tick();

        // This runs after super.tick, so the sweep uses the target chosen this tick; it is
        // server-only and fires when tickCount is a multiple of 10.
        if (!this.level().isClientSide() && this.tickCount % COMMAND_REFRESH_TICKS == 0) {
            commandNearbyPhantoms();
        }
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // The stay flag is read before the superclass handles the interaction, so a change caused
        // by it can be detected.
        boolean wasOrderedToStay = this.isOrderedToStay();
        InteractionResult result = super.mobInteract(player, hand);

        // The broadcast runs only when the owner's interaction actually toggled the stay order,
        // not on every click.
        if (!this.level().isClientSide() && this.isOwnedBy(player) && wasOrderedToStay != this.isOrderedToStay()) {
            broadcastOwnerCommand(this.isOrderedToStay());
        }

        return result;
    }

    private void commandNearbyPhantoms() {
        LivingEntity kingTarget = this.getTarget();
        List<InfernalPhantomEntity> nearbyPhantoms = this.level().getEntitiesOfClass(
                InfernalPhantomEntity.class,
                this.getBoundingBox().inflate(COMMAND_RADIUS),
                candidate -> candidate != this
                        && !(candidate instanceof InfernalPhantomKingEntity)
                        && candidate.isAlive()
                        && candidate.canBeCommandedBy(this)
        );

        for (InfernalPhantomEntity phantom : nearbyPhantoms) {
            phantom.acceptCommandFrom(this);
            // The king's target is handed only to phantoms with no target of their own, and only
            // if they are allowed to attack it; existing targets are never overridden.
            if (kingTarget != null && kingTarget.isAlive() && phantom.getTarget() == null && phantom.canAttack(kingTarget)) {
                phantom.setTarget(kingTarget);
            }
        }
    }

    private void broadcastOwnerCommand(boolean orderedToStay) {
        UUID ownerUUID = this.getOwnerUUID();
        // A king with no owner has nobody's phantoms to order.
        if (ownerUUID == null) {
            return;
        }

        List<InfernalPhantomEntity> tamedPhantoms = this.level().getEntitiesOfClass(
                InfernalPhantomEntity.class,
                this.getBoundingBox().inflate(COMMAND_RADIUS),
                candidate -> candidate != this
                        && !(candidate instanceof InfernalPhantomKingEntity)
                        && candidate.isAlive()
                        && candidate.isTame()
                        && ownerUUID.equals(candidate.getOwnerUUID())
        );

        for (InfernalPhantomEntity phantom : tamedPhantoms) {
            phantom.setOrderedToStay(orderedToStay);
            // The target is cleared for both orders so that phantoms stop chasing whatever they
            // were fighting.
            phantom.setTarget(null);
            if (!orderedToStay) {
                // On release, phantoms are linked to the king again at once instead of waiting for
                // the next periodic sweep.
                phantom.acceptCommandFrom(this);
            }
        }
    }
}
