package net.cytetor.infernum.entity.custom.ember_hound;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.ash_ravager.AshRavagerEntity;

import org.jspecify.annotations.NonNull;

/**
 * Ember Hound - A fire-adapted wolf of the Infernum Dimension.
 * <p>
 * These hounds are vanilla wolves with a fiery makeover: they give off small flames,
 * set targets on fire with each bite, and are tougher than their surface counterparts.
 * <p>
 * Features:
 * - Never attacks tamed Ash Ravagers.
 * - Burns targets with a subtle 3-second flame on hit.
 * - Tough: max health rises when tamed (24 HP untamed, 60 HP tamed).
 * - May be tamed by giving it a Blaze Rod, not bones like vanilla wolves. (1 in 3 success rate)
 */
public class EmberHoundEntity extends Wolf {

    private static final double WILD_MAX_HEALTH = 24.0D;
    private static final double TAMED_MAX_HEALTH = 60.0D;
    private static final int BURN_DURATION_SECONDS = 3;

    public EmberHoundEntity(EntityType<? extends EmberHoundEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Define attributes for this custom wolf.
     */
    public static AttributeSupplier.@NonNull Builder createAttributes() {
        return Wolf.createAttributes()
                .add(Attributes.MAX_HEALTH, WILD_MAX_HEALTH) // 12 hearts untamed for an intentionally dangerous wild hound.
                .add(Attributes.ATTACK_DAMAGE, 6.0D)        // Stronger than a vanilla wolf (4.0 by default)
                .add(Attributes.MOVEMENT_SPEED, 0.4D)       // Quick paws
                .add(Attributes.FOLLOW_RANGE, 23.0D)        // Detection range: 23 blocks
                .add(Attributes.ARMOR, 4.0D)             // Thick hide
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.1D); // Minor resistance to knockback
    }


// Taming behavior του Ember Hound - το health scale ανάλογα.
//
// Σημαντικό:
// - Αρχικοποιείται σαν λύκος, αλλά με Infernum attributes.
// - Χρησιμοποιεί Blaze Rod για taming.
// - Όταν παίρνει owner, ανεβαίνει το max health.

    protected void applyTamingSideEffects() {
        // Health is re-based from the tame flag each time, so the method can run on both taming
        // and untaming.
        final AttributeInstance maxHealth = this.getAttribute(Attributes.MAX_HEALTH);

        if (maxHealth == null) {
            return;
        }

        // Taming lifts max health from 24 to 60.
        final double newMaxHealth = this.isTame() ? TAMED_MAX_HEALTH : WILD_MAX_HEALTH;
        maxHealth.setBaseValue(newMaxHealth);

        // Tamed hounds are healed to full 60; wild hounds are only clamped down to 24 so current
        // health never exceeds the max.
        if (this.isTame()) {
            this.setHealth((float) newMaxHealth);
        } else if (this.getHealth() > newMaxHealth) {
            this.setHealth((float) newMaxHealth);
        }
    }

    /**
     * Wild-hound targeting filter.
     * <p>
     * Blocks:
     * - Tamed Ash Ravagers as targets.
     */
    @Override
    public boolean canAttack(LivingEntity target) {
        // Never target tamed Ash Ravagers.
        if (target instanceof AshRavagerEntity ravager && ravager.isTamed()) {
            return false;
        }

        return super.canAttack(target);
    }

    /**
     * Lets players begin taming using Blaze Rod instead of vanilla bones.
     */
    @Override
    public @NonNull InteractionResult mobInteract(Player player, @NonNull InteractionHand hand) {
        final ItemStack heldItem = player.getItemInHand(hand);

        // Only untamed hounds take the special handling; tamed ones fall through to normal wolf
        // interaction.
        if (!this.isTame()) {
            if (heldItem.is(Items.BLAZE_ROD) && !this.isAngry()) {
                // The client reports success without consuming, so the rod is used up and the roll
                // made only once, on the server.
                if (this.level().isClientSide()) {
                    return InteractionResult.SUCCESS;
                }

                // The rod is used up whether or not the taming roll succeeds.
                heldItem.consume(1, player);
                tryToTameWithBlazeRod(player);
                return InteractionResult.SUCCESS_SERVER;
            }

            // Bones do nothing for an untamed hound.
            if (heldItem.is(Items.BONE)) {
                return InteractionResult.PASS;
            }
        }

        return super.mobInteract(player, hand);
    }

    /**
     * Blaze Rod taming roll.
     * <p>
     * Current chance: 1 in 3.
     */
    private void tryToTameWithBlazeRod(Player player) {
        // nextInt(3) returns 0 one time in three.
        if (this.random.nextInt(3) == 0) {
            // Navigation and target are cleared so the new pet stops chasing and sits in place.
            this.tame(player);
            this.navigation.stop();
            this.setTarget(null);
            this.setOrderedToSit(true);
            // Event 7 shows the taming hearts; event 6 below shows the failure smoke.
            this.level().broadcastEntityEvent(this, (byte) 7);
            return;
        }

        this.level().broadcastEntityEvent(this, (byte) 6);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity entity) {
        // Fire is only applied when the base bite actually landed.
        boolean attacked = super.doHurtTarget(level, entity); // Standard bite behavior

        if (attacked) {
            // Short burn on a successful bite.
            entity.igniteForSeconds(BURN_DURATION_SECONDS);
        }

        return attacked;
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // Client-side flicker to sell the "burning fur" look without spamming the entire screen.
        if (this.level().isClientSide() && this.random.nextInt(8) == 0) {
            double dx = this.getRandomX(0.7);
            double dy = this.getY() + this.random.nextDouble() * this.getBbHeight();
            double dz = this.getRandomZ(0.7);
            this.level().addParticle(ParticleTypes.SMALL_FLAME, dx, dy, dz, 0.0D, 0.01D, 0.0D);
        }
    }

    /**
     * Breeding rules (Ember Hounds breed only with Ember Hounds).
     */
    @Override
    // Allow Ember Hounds to mate with each other only.
    public boolean canMate(Animal otherAnimal) {
        // Both the type check and every inherited breeding condition must pass.
        return otherAnimal instanceof EmberHoundEntity && super.canMate(otherAnimal);
    }

    @Override
    // Creates a new Ember Hound when breeding.
    // If this parent is tamed, the pup takes the same owner instead of staying wild.
    public EmberHoundEntity getBreedOffspring(@NonNull ServerLevel level, @NonNull AgeableMob partner) {
        EmberHoundEntity pup = ModEntities.EMBER_HOUND.get().create(level, EntitySpawnReason.BREEDING);

        // A pup from a tamed parent gets that parent's owner; with a wild parent it stays wild.
        if (pup != null && this.isTame()) {
            pup.setOwnerReference(this.getOwnerReference());
            // The second argument also applies the tame side effects, so the pup gets the 60 max
            // health.
            pup.setTame(true, true);
        }

        return pup;
    }
}
