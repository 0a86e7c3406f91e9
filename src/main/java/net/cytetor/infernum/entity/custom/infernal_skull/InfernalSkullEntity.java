/*
 * A projectile that flies straight at a constant speed. On its first impact it deals direct
 * damage, then sets off an explosion that breaks no blocks and caps the damage dealt to each
 * entity. The blast then applies wither, weakness, optional blindness and fire to nearby living
 * entities. While it flies, the server applies a short wither and burn to entities touching it
 * every fifth tick and removes it after 160 ticks, while the client only draws a smoke and flame
 * trail. isProtectedTarget is shared by hit filtering, explosion damage and both effect passes, so
 * the owner, its allies, other skulls and creative or spectator players are spared everywhere. The
 * dangerous flag picks the stronger value in each branch.
 */
package net.cytetor.infernum.entity.custom.infernal_skull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.hurtingprojectile.WitherSkull;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.ModEntities;

import org.jspecify.annotations.Nullable;

/**
 * Hellfire projectile based on the vanilla wither-skull flight, but the explosion does
 * not grief terrain and its entity damage is capped.
 */
public class InfernalSkullEntity extends WitherSkull {
	private static final float DEFAULT_EXPLOSION_POWER = 1.75F;
	private static final float MIN_EXPLOSION_POWER = 0.5F;
	private static final float MAX_EXPLOSION_POWER = 2.75F;
	private static final int MAX_LIFE_TICKS = 160;
	private float explosionPower = DEFAULT_EXPLOSION_POWER;
	private boolean impacted;

	public InfernalSkullEntity(final EntityType<? extends InfernalSkullEntity> entityType, final Level level) {
		super(entityType, level);
		// Zero acceleration, no gravity and an inertia of 1.0 together keep the velocity set at
		// spawn unchanged for the whole flight.
		this.accelerationPower = 0.0D;
		this.setNoGravity(true);
	}

	public InfernalSkullEntity(final ServerLevel level, final LivingEntity owner, final Vec3 direction,
			final float speed, final float explosionPower, final boolean dangerous) {
		this(ModEntities.INFERNAL_SKULL.get(), level);
		this.setOwner(owner);
		this.setDangerous(dangerous);
		this.setExplosionPower(explosionPower);

		// A zero or near-zero direction falls back to the owner's look angle, so the skull still
		// gets a heading.
		final Vec3 normalizedDirection = direction.lengthSqr() < 1.0E-7D ? owner.getLookAngle() : direction.normalize();
		// Speed is floored at 0.1, so a speed of 0 or a negative speed still moves the skull 0.1
		// blocks per tick forward along the direction.
		this.setDeltaMovement(normalizedDirection.scale(Math.max(0.1F, speed)));
		this.setRot(owner.getYRot(), owner.getXRot());
	}

	public float getExplosionPower() {
		return this.explosionPower;
	}

	public void setExplosionPower(final float explosionPower) {
		// Clamped to 0.5..2.75; for example, 5.0 becomes 2.75 and 0.1 becomes 0.5.
		this.explosionPower = Math.max(MIN_EXPLOSION_POWER, Math.min(MAX_EXPLOSION_POWER, explosionPower));
	}

	public boolean isCharged() {
		return this.isDangerous();
	}

	public void setCharged(final boolean charged) {
		this.setDangerous(charged);
	}

	@Override
	protected float getInertia() {
		return 1.0F;
	}

	@Override
	protected @Nullable ParticleOptions getTrailParticle() {
		// Returning null turns off the inherited trail; the client branch of tick draws its own
		// particles instead.
		return null;
	}

	@Override
	public void tick() {
		super.tick();
		// super.tick may already have removed the skull, for example after a hit, so no aura or
		// particles follow.
		if (!this.isAlive()) {
			return;
		}

		if (this.level() instanceof final ServerLevel serverLevel) {
			// The lifetime limit is enforced only on the server; 160 ticks is eight seconds at 20
			// ticks per second.
			if (this.tickCount > MAX_LIFE_TICKS) {
				this.discard();
				return;
			}
			if (this.tickCount % 5 == 0) {
				this.applyFlightAura(serverLevel);
			}
			return;
		}

		final Vec3 movement = this.getDeltaMovement();
		// Particles are placed 0.18 of one tick's movement behind the skull so that they trail it.
		final double x = this.getX() - movement.x * 0.18D;
		final double y = this.getY() - movement.y * 0.18D;
		final double z = this.getZ() - movement.z * 0.18D;
		this.level().addParticle(ParticleTypes.SMOKE, x, y, z, 0.0D, 0.0D, 0.0D);
		// Flames appear every tick on a dangerous skull and every third tick otherwise.
		if (this.isDangerous() || this.tickCount % 3 == 0) {
			this.level().addParticle(ParticleTypes.SMALL_FLAME, x, y, z, 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	protected boolean canHitEntity(final Entity entity) {
		return super.canHitEntity(entity) && !this.isProtectedTarget(entity);
	}

	@Override
	protected void onHit(final HitResult hitResult) {
		// The impacted flag makes detonation happen once even if more hits arrive before the
		// discard, and clients ignore hits entirely.
		if (this.impacted || !(this.level() instanceof final ServerLevel level)) {
			return;
		}
		this.impacted = true;
		// Entity and block hits are each dispatched, then the skull detonates whichever kind of
		// hit occurred.
		if (hitResult instanceof final EntityHitResult entityHitResult) {
			this.onHitEntity(entityHitResult);
		} else if (hitResult instanceof final BlockHitResult blockHitResult) {
			this.onHitBlock(blockHitResult);
		}
		this.detonate(level);
	}

	@Override
	protected void onHitEntity(final EntityHitResult hitResult) {
		if (!(this.level() instanceof final ServerLevel level)) {
			return;
		}
		final Entity target = hitResult.getEntity();
		if (this.isProtectedTarget(target)) {
			return;
		}
		// Direct impact damage, separate from the explosion: 6 for a dangerous skull, 4 otherwise.
		final float impactDamage = this.isDangerous() ? 6.0F : 4.0F;
		target.hurtServer(level, this.createDamageSource(), impactDamage);
	}

	@Override
	protected void onHitBlock(final BlockHitResult hitResult) {
		super.onHitBlock(hitResult);
	}

	private void detonate(final ServerLevel level) {
		final DamageSource damageSource = this.createDamageSource();
		// The per-entity explosion damage ceiling is 8 for a dangerous skull and 6 otherwise.
		final float damageCap = this.isDangerous() ? 8.0F : 6.0F;
		final ExplosionDamageCalculator calculator = new ExplosionDamageCalculator() {
			@Override
			public boolean shouldBlockExplode(final Explosion explosion, final BlockGetter blockGetter,
					final BlockPos blockPos, final BlockState state, final float power) {
				return false;
			}

			@Override
			public boolean shouldDamageEntity(final Explosion explosion, final Entity entity) {
				return !InfernalSkullEntity.this.isProtectedTarget(entity);
			}

			@Override
			public float getEntityDamageAmount(final Explosion explosion, final Entity entity, final float exposure) {
				// For example, if the base calculator yields 11 against a dangerous skull's
				// target, only 8 is dealt.
				return Math.min(damageCap, super.getEntityDamageAmount(explosion, entity, exposure));
			}
		};

		// Passing false and ExplosionInteraction.NONE means the explosion starts no fire and
		// leaves terrain intact.
		level.explode(this, damageSource, calculator, this.position(), this.explosionPower, false,
				Level.ExplosionInteraction.NONE);
		// With the default power of 1.75, the bounding box grows by 3.5 blocks on every side.
		final double effectRadius = 1.75D + this.explosionPower;
		level.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(effectRadius),
				target -> target.isAlive() && !this.isProtectedTarget(target))
			.forEach(this::applyDetonationEffects);

		level.sendParticles(ParticleTypes.LARGE_SMOKE, this.getX(), this.getY(), this.getZ(),
				this.isDangerous() ? 18 : 12, 0.45D, 0.35D, 0.45D, 0.025D);
		this.discard();
	}

	private void applyDetonationEffects(final LivingEntity target) {
		final Entity effectSource = this.getEffectSource();
		final int witherDuration = this.isDangerous() ? 120 : 80;
		final int witherAmplifier = this.isDangerous() ? 1 : 0;
		target.addEffect(new MobEffectInstance(MobEffects.WITHER, witherDuration, witherAmplifier), effectSource);
		target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, this.isDangerous() ? 100 : 60, 0), effectSource);
		if (this.isDangerous()) {
			target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0), effectSource);
		}
		target.igniteForSeconds(this.isDangerous() ? 3.0F : 2.0F);
	}

	private void applyFlightAura(final ServerLevel level) {
		level.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(0.65D),
				target -> target.isAlive() && !this.isProtectedTarget(target))
			.forEach(target -> {
				target.addEffect(new MobEffectInstance(MobEffects.WITHER, 25, 0), this.getEffectSource());
				target.igniteForSeconds(1.0F);
			});
	}

	private boolean isProtectedTarget(final Entity target) {
		if (target == this || target == this.getOwner() || target instanceof InfernalSkullEntity) {
			return true;
		}
		if (target instanceof final Player player && (player.isCreative() || player.isSpectator())) {
			return true;
		}
		final Entity owner = this.getOwner();
		// Alliance is checked in both directions, and with no owner only the checks above can
		// protect a target.
		return owner != null && (owner.isAlliedTo(target) || target.isAlliedTo(owner));
	}

	private DamageSource createDamageSource() {
		final Entity owner = this.getOwner();
		if (owner instanceof final LivingEntity livingOwner) {
			return this.damageSources().witherSkull(this, livingOwner);
		}
		// Without a living owner, the damage falls back to the magic damage source.
		return this.damageSources().magic();
	}

	@Override
	protected void addAdditionalSaveData(final ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putFloat("ExplosionPower", this.explosionPower);
	}

	@Override
	protected void readAdditionalSaveData(final ValueInput input) {
		super.readAdditionalSaveData(input);
		// A missing key loads the default of 1.75, and a stored value is clamped again through the
		// setter.
		this.setExplosionPower(input.getFloatOr("ExplosionPower", DEFAULT_EXPLOSION_POWER));
	}
}
