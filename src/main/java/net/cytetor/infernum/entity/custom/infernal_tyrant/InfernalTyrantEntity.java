/*
 * Defines a hostile boss mob that fights in a normal phase, turns enraged at half health, and
 * switches to a separate named form whenever its custom name reads "herobrine". Each server tick
 * counts down one shared special-attack lock and seven per-attack cooldowns, re-checks the name
 * form, then checks the enrage threshold; the client side only runs the swing-animation timer and
 * ambient particles. Two synced booleans carry phase and form to clients, and only the enraged
 * flag is saved. Eight inner goals share these fields: each checks canBeginSpecial before
 * starting, and the attacks take the lock through beginSpecial and set their own cooldown, so a
 * new attack cannot begin while another is winding up.
 */
package net.cytetor.infernum.entity.custom.infernal_tyrant;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.custom.infernal_skull.InfernalSkullEntity;
import net.cytetor.infernum.item.ModItems;

public class InfernalTyrantEntity extends Monster {

    /**
     * Synced so client particles follow the phase. This is the raw flag; read it through
     * isEnraged, which hides it while the named form is active.
     */
    private static final EntityDataAccessor<Boolean> ENRAGED =
            SynchedEntityData.defineId(InfernalTyrantEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Synced named-form flag, never saved: after a load it starts false, and updateNamedForm sees
     * the mismatch with the custom name on the first server tick and re-applies the form's stats
     * then.
     */
    private static final EntityDataAccessor<Boolean> HEROBRINE_FORM =
            SynchedEntityData.defineId(InfernalTyrantEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Entity event id sent by triggerAttackAnimation; handleEntityEvent catches it and starts the
     * client timer instead of passing it to the parent class.
     */
    private static final byte ATTACK_ANIMATION_EVENT = 4;
    /**
     * Length of the swing animation in ticks, and also the divisor that turns the remaining ticks
     * into progress.
     */
    private static final int ATTACK_ANIMATION_LENGTH = 20;
    /**
     * Client-side countdown, set by the entity event and lowered once per client tick in
     * tickClientEffects; on the server nothing sets it, so it stays at zero there.
     */
    private int attackAnimationTicksRemaining;

    /**
     * Shared lock: while above zero no goal passes canBeginSpecial, so no new attack can start.
     * beginSpecial only ever raises it, and tickCombatCooldowns lowers it by one each server tick.
     */
    private int specialLockTicks;

    /**
     * Per-attack cooldowns in server ticks; each attack goal may start or fire only once its
     * counter is zero. The starting values delay each attack after spawning, and because none of
     * these fields is saved, after a reload as well.
     */
    private int rangedCooldown = 30;
    private int strafeShotCooldown = 45;
    private int dashCooldown = 70;
    private int volleyCooldown = 150;
    private int jumpStrikeCooldown = 100;
    private int flameWaveCooldown = 90;
    private int swipeCooldown = 30;

    public InfernalTyrantEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Experience dropped on death.
        this.xpReward = 150;
    }

    /**
     * Normal-phase base stats; applyNormalAttributes writes the same seven values back when the
     * named form is left, so the two lists must change together.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 360.0D)
                .add(Attributes.ATTACK_DAMAGE, 13.0D)
                .add(Attributes.ARMOR, 8.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.FOLLOW_RANGE, 64.0D)
                .add(Attributes.ATTACK_KNOCKBACK, 0.5D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.65D);
    }

    @Override
    protected void registerGoals() {
        // At priority 0 the float goal keeps the tyrant rising in water ahead of every attack
        // goal.
        this.goalSelector.addGoal(0, new FloatGoal(this));

        // The five specials share priority 1 and all claim MOVE and LOOK, so at most one of them
        // runs at a time; which one starts is decided by each goal's own range, phase and cooldown
        // checks plus the shared lock.
        this.goalSelector.addGoal(1, new KnockbackSwipeGoal());
        this.goalSelector.addGoal(1, new JumpStrikeGoal());
        this.goalSelector.addGoal(1, new FlameWaveGoal());
        this.goalSelector.addGoal(1, new VolleyGoal());
        this.goalSelector.addGoal(1, new DashAttackGoal());

        // Chasing, strafing and ranged fire sit below the specials, so a starting special takes
        // MOVE and LOOK from them. Their start bands cover the distances in turn: melee within 4.5
        // blocks, strafing from 4.5 to 12, ranged from 11 outward, where strafing wins the overlap
        // by priority.
        this.goalSelector.addGoal(2, new MeleeChaseGoal());
        this.goalSelector.addGoal(3, new StrafeShootGoal());
        this.goalSelector.addGoal(4, new RangedAttackGoal());

        this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 20.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));

        // Retaliates against whatever hurt it first; otherwise picks players, iron golems and
        // tamable animals in that priority order, each only when it can see them. These are the
        // same three types isCombatVictim accepts for area hits.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers(InfernalTyrantEntity.class));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, TamableAnimal.class, true));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        // Both flags start false on every new entity; readAdditionalSaveData restores only
        // ENRAGED.
        entityData.define(ENRAGED, false);
        entityData.define(HEROBRINE_FORM, false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Only the enraged phase is written; the named form is rebuilt from the custom name, and
        // the lock and cooldowns restart from their field defaults.
        output.putBoolean("Enraged", this.isEnraged());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A save without the key loads in the normal phase.
        boolean enraged = input.getBooleanOr("Enraged", false);
        this.entityData.set(ENRAGED, enraged);
        if (enraged) {
            // Re-applies the enraged base stats so the loaded phase and its numbers agree.
            this.applyEnragedAttributes();
        }
    }

    @Override
    public void tick() {
        // Runs on both sides; the base tick comes first, then the client returns after its visual
        // effects, so all combat state below changes only on the server.
        super.tick();

        if (this.level().isClientSide()) {
            this.tickClientEffects();
            return;
        }

        // Cooldowns tick before the form and enrage checks, so values those checks set are not
        // lowered until the next tick.
        this.tickCombatCooldowns();

        if (this.level() instanceof ServerLevel serverLevel) {
            // Checked every tick, so renaming a live tyrant switches its form at once.
            this.updateNamedForm(serverLevel);
        }

        // Enrage fires once, at or below half health: 180 of 360 in the normal form. Because
        // updateNamedForm clears ENRAGED when the named form is left, a tyrant that drops back to
        // normal while under half health re-enrages in this same tick. The named form never
        // enrages.
        if (!this.isEnraged()
                && !this.isHerobrineForm()
                && this.getHealth() <= this.getMaxHealth() * 0.5F
                && this.level() instanceof ServerLevel serverLevel) {
            this.enterEnragedPhase(serverLevel);
        }
    }

    private void tickClientEffects() {
        // The swing timer counts down only here, on the client, where getAttackAnimationProgress
        // reads it.
        if (this.attackAnimationTicksRemaining > 0) {
            this.attackAnimationTicksRemaining--;
        }

        // Named form: on every fourth tick, with a 55% chance, one slowly drifting portal particle
        // inside a box 1.25 times the hitbox width; the return skips the enraged effect below.
        if (this.isHerobrineForm() && this.tickCount % 4 == 0 && this.random.nextFloat() < 0.55F) {
            double particleX = this.getX() + (this.random.nextDouble() - 0.5D) * this.getBbWidth() * 1.25D;
            double particleY = this.getY() + 0.2D + this.random.nextDouble() * this.getBbHeight();
            double particleZ = this.getZ() + (this.random.nextDouble() - 0.5D) * this.getBbWidth() * 1.25D;
            this.level().addParticle(
                    ParticleTypes.PORTAL,
                    particleX,
                    particleY,
                    particleZ,
                    (this.random.nextDouble() - 0.5D) * 0.08D,
                    0.01D,
                    (this.random.nextDouble() - 0.5D) * 0.08D
            );
            return;
        }

        // Enraged: on every second tick, with a 70% chance, one slowly rising flame or smoke
        // particle within the hitbox footprint.
        if (this.isEnraged() && this.tickCount % 2 == 0 && this.random.nextFloat() < 0.7F) {
            double particleX = this.getX() + (this.random.nextDouble() - 0.5D) * this.getBbWidth();
            double particleY = this.getY() + 0.2D + this.random.nextDouble() * this.getBbHeight();
            double particleZ = this.getZ() + (this.random.nextDouble() - 0.5D) * this.getBbWidth();
            this.level().addParticle(
                    this.random.nextBoolean() ? ParticleTypes.FLAME : ParticleTypes.SMOKE,
                    particleX,
                    particleY,
                    particleZ,
                    0.0D,
                    0.015D,
                    0.0D
            );
        }
    }

    /**
     * Lowers each counter by one per server tick and stops at zero, so none goes negative and zero
     * always means ready.
     */
    private void tickCombatCooldowns() {
        if (this.specialLockTicks > 0) this.specialLockTicks--;
        if (this.rangedCooldown > 0) this.rangedCooldown--;
        if (this.strafeShotCooldown > 0) this.strafeShotCooldown--;
        if (this.dashCooldown > 0) this.dashCooldown--;
        if (this.volleyCooldown > 0) this.volleyCooldown--;
        if (this.jumpStrikeCooldown > 0) this.jumpStrikeCooldown--;
        if (this.flameWaveCooldown > 0) this.flameWaveCooldown--;
        if (this.swipeCooldown > 0) this.swipeCooldown--;
    }

    public boolean isEnraged() {
        // Masks the raw flag with the named form, so callers see the named form as not enraged
        // even if ENRAGED were still set.
        return this.entityData.get(ENRAGED) && !this.isHerobrineForm();
    }

    public boolean isHerobrineForm() {
        return this.entityData.get(HEROBRINE_FORM);
    }

    private boolean hasHerobrineName() {
        Component customName = this.getCustomName();
        // Compares ignoring case and surrounding whitespace, so " HeroBrine " matches while
        // "herobrine2" does not; no custom name means the normal form.
        return customName != null && customName.getString().trim().equalsIgnoreCase("herobrine");
    }

    private void updateNamedForm(ServerLevel level) {
        boolean shouldUseHerobrineForm = this.hasHerobrineName();
        // Everything below runs only when the wanted form differs from the current one, so the
        // health rescale, stat swap and effects happen once per switch.
        if (shouldUseHerobrineForm == this.isHerobrineForm()) {
            return;
        }

        // Keeps health as a share of max so a switch keeps the same proportion: 180 of 360 (0.5)
        // becomes 200 of 400 on entering the named form. The floor of 1 avoids dividing by zero.
        float healthRatio = this.getHealth() / Math.max(this.getMaxHealth(), 1.0F);
        this.entityData.set(HEROBRINE_FORM, shouldUseHerobrineForm);
        // Clears the enraged phase in both directions; leaving the named form at or under half
        // health re-enrages through the check in tick right after this call.
        this.entityData.set(ENRAGED, false);

        // Raises the lock and five cooldowns to at least these values, giving a pause after the
        // switch without shortening any longer wait; jump strike and flame wave cooldowns are left
        // as they are.
        this.specialLockTicks = Math.max(this.specialLockTicks, 30);
        this.rangedCooldown = Math.max(this.rangedCooldown, 35);
        this.strafeShotCooldown = Math.max(this.strafeShotCooldown, 40);
        this.dashCooldown = Math.max(this.dashCooldown, 65);
        this.volleyCooldown = Math.max(this.volleyCooldown, 130);
        this.swipeCooldown = Math.max(this.swipeCooldown, 35);

        // Stats are swapped before setHealth so the ratio is applied to the new maximum.
        if (shouldUseHerobrineForm) {
            this.applyHerobrineAttributes();
        } else {
            this.applyNormalAttributes();
        }

        // Clamped to at least 1 so a switch can never kill: a ratio of 0.001 would give 0.4 of 400
        // and is raised to 1.
        this.setHealth(Mth.clamp(this.getMaxHealth() * healthRatio, 1.0F, this.getMaxHealth()));

        level.playSound(
                null,
                this.getX(),
                this.getY(),
                this.getZ(),
                shouldUseHerobrineForm ? SoundEvents.ENDERMAN_STARE : SoundEvents.ENDERMAN_TELEPORT,
                SoundSource.HOSTILE,
                shouldUseHerobrineForm ? 1.25F : 0.8F,
                shouldUseHerobrineForm ? 0.58F : 0.85F
        );
        level.sendParticles(
                ParticleTypes.PORTAL,
                this.getX(),
                this.getY() + 1.0D,
                this.getZ(),
                shouldUseHerobrineForm ? 70 : 35,
                0.7D,
                1.0D,
                0.7D,
                0.1D
        );
    }

    private void enterEnragedPhase(ServerLevel level) {
        this.entityData.set(ENRAGED, true);
        this.applyEnragedAttributes();

        // Unlike the named-form switch, this sets the lock and volley cooldown outright and only
        // shortens the dash and swipe waits, so the first volley, which needs this phase, can come
        // 70 ticks after the roar.
        this.specialLockTicks = 45;
        this.dashCooldown = Math.min(this.dashCooldown, 45);
        this.volleyCooldown = 70;
        this.swipeCooldown = Math.min(this.swipeCooldown, 30);

        // Sound and particles are sent from the server to nearby players, since the client side
        // returns early in tick and never reaches this code.
        level.playSound(null, this.getX(), this.getY(), this.getZ(),
                SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 1.8F, 0.62F);
        level.sendParticles(
                ParticleTypes.EXPLOSION,
                this.getX(),
                this.getY() + 1.0D,
                this.getZ(),
                8,
                0.55D,
                0.65D,
                0.55D,
                0.0D
        );
        level.sendParticles(
                ParticleTypes.FLAME,
                this.getX(),
                this.getY() + 1.0D,
                this.getZ(),
                36,
                0.8D,
                1.0D,
                0.8D,
                0.06D
        );
        level.sendParticles(
                ParticleTypes.LARGE_SMOKE,
                this.getX(),
                this.getY() + 1.0D,
                this.getZ(),
                24,
                0.75D,
                0.9D,
                0.75D,
                0.025D
        );
    }

    private void applyEnragedAttributes() {
        // Changes only four base values; max health, follow range and attack knockback keep their
        // current values.
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(16.0D);
        this.getAttribute(Attributes.ARMOR).setBaseValue(10.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.32D);
        this.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.75D);
    }

    private void applyNormalAttributes() {
        // Resets all seven stats, which also undoes any enraged values, so a tyrant leaving the
        // named form starts back in the plain normal phase.
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(360.0D);
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(13.0D);
        this.getAttribute(Attributes.ARMOR).setBaseValue(8.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.28D);
        this.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(64.0D);
        this.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(0.5D);
        this.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.65D);
    }

    private void applyHerobrineAttributes() {
        // Raises max health as well as the combat stats; updateNamedForm rescales current health
        // right after this call.
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(400.0D);
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(16.0D);
        this.getAttribute(Attributes.ARMOR).setBaseValue(10.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.31D);
        this.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(80.0D);
        this.getAttribute(Attributes.ATTACK_KNOCKBACK).setBaseValue(0.6D);
        this.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.75D);
    }

    private boolean canBeginSpecial() {
        // True only when the shared lock has run out.
        return this.specialLockTicks <= 0;
    }

    private void beginSpecial(int lockTicks) {
        // Takes the longer of the current lock and the requested one, and halts pathing so the
        // attack starts from a standstill; goals that keep moving must call moveTo again on a
        // later tick, as the strafing goal does.
        this.specialLockTicks = Math.max(this.specialLockTicks, lockTicks);
        this.getNavigation().stop();
    }

    public void triggerAttackAnimation() {
        // Server-only: broadcasts the event to clients, which start the swing timer in
        // handleEntityEvent; a call on the client does nothing.
        if (!this.level().isClientSide()) {
            this.level().broadcastEntityEvent(this, ATTACK_ANIMATION_EVENT);
        }
    }

    @Override
    public void handleEntityEvent(byte eventId) {
        if (eventId == ATTACK_ANIMATION_EVENT) {
            this.attackAnimationTicksRemaining = ATTACK_ANIMATION_LENGTH;
            return;
        }

        super.handleEntityEvent(eventId);
    }

    public float getAttackAnimationProgress(float partialTick) {
        // Returns 0 when idle; otherwise how far through the 20-tick swing this render frame is,
        // smoothed by partialTick. With 10 ticks left and partialTick 0.5 it gives 1 - 9.5 / 20 =
        // 0.525; with 20 left and partialTick 0 it gives 0, so the swing starts from rest.
        if (this.attackAnimationTicksRemaining <= 0) {
            return 0.0F;
        }

        return Mth.clamp(1.0F - (this.attackAnimationTicksRemaining - partialTick) / ATTACK_ANIMATION_LENGTH, 0.0F, 1.0F);
    }

    private boolean hasValidTarget() {
        // Single-target goals use this to keep running; unlike isCombatVictim it accepts any type
        // the tyrant can attack.
        LivingEntity target = this.getTarget();
        return target != null && target.isAlive() && this.canAttack(target);
    }

    private boolean isCombatVictim(LivingEntity target) {
        // Filter for area attacks: leaves out the tyrant itself, dead entities, anything canAttack
        // refuses such as other tyrants or creative and spectator players, and every type except
        // the three that the target goals pick.
        return target != this
                && target.isAlive()
                && this.canAttack(target)
                && (target instanceof Player
                || target instanceof IronGolem
                || target instanceof TamableAnimal);
    }

    private void shootFireball(ServerLevel level, LivingEntity target) {
        // Aims with no sideways offset and spawns the fireball 0.75 blocks out along the aim at
        // the same height aimDirection measures from, so the shot leaves on the computed line.
        Vec3 direction = this.aimDirection(target, 0.0D);

        SmallFireball fireball = new SmallFireball(level, this, direction);
        fireball.setPos(
                this.getX() + direction.x * 0.75D,
                this.getEyeY() - 0.1D,
                this.getZ() + direction.z * 0.75D
        );

        level.addFreshEntity(fireball);
        level.playSound(
                null,
                this.getX(),
                this.getY(),
                this.getZ(),
                SoundEvents.BLAZE_SHOOT,
                SoundSource.HOSTILE,
                1.0F,
                0.72F + this.random.nextFloat() * 0.12F
        );
    }

    private void shootWitherSkull(ServerLevel level, LivingEntity target, boolean dangerous, double lateralOffset) {
        Vec3 direction = this.aimDirection(target, lateralOffset);
        // The dangerous flag raises speed from 1.22 to 1.35 and explosion power to 2.5; otherwise
        // power is 2.0 when enraged and 1.75 in the normal or named form, since isEnraged is false
        // in the named form.
        float speed = dangerous ? 1.35F : 1.22F;
        float explosionPower = dangerous
                ? 2.5F
                : this.isEnraged() ? 2.0F : 1.75F;

        InfernalSkullEntity skull = new InfernalSkullEntity(level, this, direction, speed, explosionPower, dangerous);
        // Spawned 0.85 blocks out along the aim, slightly further than the fireball.
        skull.setPos(
                this.getX() + direction.x * 0.85D,
                this.getEyeY() - 0.1D,
                this.getZ() + direction.z * 0.85D
        );

        level.addFreshEntity(skull);
        level.playSound(
                null,
                this.getX(),
                this.getY(),
                this.getZ(),
                SoundEvents.WITHER_SHOOT,
                SoundSource.HOSTILE,
                1.0F,
                dangerous ? 0.72F : 0.82F
        );
    }

    private Vec3 aimDirection(LivingEntity target, double lateralOffset) {
        // Aims from just below eye height at a point 55% up the target's hitbox, so shots go
        // toward its body rather than its feet.
        Vec3 origin = new Vec3(this.getX(), this.getEyeY() - 0.1D, this.getZ());
        Vec3 targetPoint = new Vec3(target.getX(), target.getY() + target.getBbHeight() * 0.55D, target.getZ());
        Vec3 direct = targetPoint.subtract(origin).normalize();

        // A quarter turn of the direction in the horizontal plane; adding lateralOffset of it and
        // renormalizing bends the shot sideways: offset 0.12 on direction (1, 0, 0) gives (1, 0,
        // 0.12) normalized, about 6.8 degrees off, and negative offsets bend the other way.
        Vec3 lateral = new Vec3(-direct.z, 0.0D, direct.x);
        return direct.add(lateral.scale(lateralOffset)).normalize();
    }

    private boolean hurtDirectly(ServerLevel level, LivingEntity target, float damage) {
        // Deals a fixed amount as a mob attack from this tyrant without going through
        // doHurtTarget, so the attack damage stat and its on-hit ignite do not apply; the returned
        // result tells whether the hit landed, which the area attacks use to gate knockback.
        return target.hurtServer(level, this.damageSources().mobAttack(this), damage);
    }

    private void pushAway(LivingEntity target, double horizontalStrength, double verticalStrength) {
        // Uses only the flat line from tyrant to target, so height difference never tilts the
        // shove; lift is added separately as verticalStrength.
        Vec3 direction = target.position().subtract(this.position()).multiply(1.0D, 0.0D, 1.0D);
        // Positions less than 0.01 blocks apart horizontally have no usable direction, so the push
        // falls back to +X instead of normalizing a near-zero vector.
        if (direction.lengthSqr() < 0.0001D) {
            direction = new Vec3(1.0D, 0.0D, 0.0D);
        } else {
            direction = direction.normalize();
        }

        target.push(direction.x * horizontalStrength, verticalStrength, direction.z * horizontalStrength);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean successful = super.doHurtTarget(level, target);
        // Ignites only after a successful hit and never in the named form: 3.5 seconds when
        // enraged, 2.5 otherwise.
        if (successful && !this.isHerobrineForm() && target instanceof LivingEntity living) {
            living.igniteForSeconds(this.isEnraged() ? 3.5F : 2.5F);
        }
        return successful;
    }

    @Override
    public boolean fireImmune() {
        // Fire damage does not hurt it.
        return true;
    }

    @Override
    public boolean requiresCustomPersistence() {
        // Kept in the world rather than despawning when players move away.
        return true;
    }

    @Override
    public Component getDisplayName() {
        Component displayName = super.getDisplayName();
        // The named form shows its name in dark red; the copy leaves the parent's component
        // unchanged.
        return this.isHerobrineForm() ? displayName.copy().withStyle(ChatFormatting.DARK_RED) : displayName;
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Tyrants never target each other, and creative or spectator players are refused before
        // the parent's rules run.
        if (target instanceof InfernalTyrantEntity) {
            return false;
        }
        if (target instanceof Player player && (player.isCreative() || player.isSpectator())) {
            return false;
        }
        return super.canAttack(target);
    }

    @Override
    protected boolean considersEntityAsAlly(Entity other) {
        // Counts every other tyrant as an ally on top of the parent's rule.
        return other instanceof InfernalTyrantEntity || super.considersEntityAsAlly(other);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Sounds switch to enderman ones in the named form and stay wither or blaze otherwise.
        return this.isHerobrineForm() ? SoundEvents.ENDERMAN_AMBIENT : SoundEvents.WITHER_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return this.isHerobrineForm() ? SoundEvents.ENDERMAN_HURT : SoundEvents.BLAZE_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return this.isHerobrineForm() ? SoundEvents.ENDERMAN_DEATH : SoundEvents.WITHER_DEATH;
    }

    @Override
    public float getVoicePitch() {
        // Lower pitch in the named form: 0.48 to 0.53, against 0.58 to 0.66 otherwise.
        return this.isHerobrineForm() ? 0.48F + this.random.nextFloat() * 0.05F : 0.58F + this.random.nextFloat() * 0.08F;
    }

    @Override
    protected void playStepSound(BlockPos position, BlockState blockState) {
        // Quieter and lower footsteps in the named form.
        this.playSound(SoundEvents.NETHER_BRICKS_STEP, this.isHerobrineForm() ? 0.16F : 0.35F, this.isHerobrineForm() ? 0.52F : 0.68F);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        // Adds one relic on top of the parent's drops whatever killed it, since killedByPlayer is
        // not checked.
        this.spawnAtLocation(level, new ItemStack(ModItems.INFERNAL_TYRANT_RELIC.get()));
    }

    /**
     * Closes in and swings while the target stays within 4.5 blocks and no attack holds the lock.
     */
    private final class MeleeChaseGoal extends Goal {
        /**
         * Ticks until the next swing; it starts at zero, so the first swing comes as soon as the
         * target is in reach.
         */
        private int attackTicks;

        private MeleeChaseGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // 20.25 is 4.5 squared. Needing a free lock here also ends the chase the moment any
            // attack takes the lock, because canContinueToUse repeats this check.
            return hasValidTarget()
                    && canBeginSpecial()
                    && InfernalTyrantEntity.this.distanceToSqr(InfernalTyrantEntity.this.getTarget()) <= 20.25D;
        }

        @Override
        public boolean canContinueToUse() {
            return canUse();
        }

        @Override
        public void tick() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null) {
                return;
            }

            InfernalTyrantEntity.this.getLookControl().setLookAt(target, 35.0F, 35.0F);
            // Re-paths every tick, a little faster when enraged.
            InfernalTyrantEntity.this.getNavigation().moveTo(
                    target,
                    InfernalTyrantEntity.this.isEnraged() ? 1.18D : 1.08D
            );

            if (this.attackTicks > 0) {
                this.attackTicks--;
            }

            // Swing reach is the square root of 7, about 2.65 blocks, inside the chase band, and
            // needs line of sight. The swing goes through doHurtTarget, so damage comes from the
            // attack stat and the ignite applies; swings come 20 ticks apart when enraged, 24
            // otherwise.
            if (this.attackTicks <= 0
                    && InfernalTyrantEntity.this.distanceToSqr(target) <= 7.0D
                    && InfernalTyrantEntity.this.hasLineOfSight(target)
                    && InfernalTyrantEntity.this.level() instanceof ServerLevel level) {
                InfernalTyrantEntity.this.triggerAttackAnimation();
                InfernalTyrantEntity.this.doHurtTarget(level, target);
                this.attackTicks = InfernalTyrantEntity.this.isEnraged() ? 20 : 24;
            }
        }

        @Override
        public void stop() {
            // Resetting the timer means each new chase can swing at once.
            this.attackTicks = 0;
            InfernalTyrantEntity.this.getNavigation().stop();
        }
    }

    /**
     * A wound-up close-range hit with fixed damage that shoves the target back and lifts it
     * slightly.
     */
    private final class KnockbackSwipeGoal extends Goal {
        private int windupTicks;
        private boolean struck;

        private KnockbackSwipeGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            // Starts within 3 blocks (9 squared). It checks only that the target is alive, not
            // canAttack, but canContinueToUse ends it on the next check if the target is not
            // valid.
            return target != null
                    && target.isAlive()
                    && InfernalTyrantEntity.this.swipeCooldown <= 0
                    && canBeginSpecial()
                    && InfernalTyrantEntity.this.distanceToSqr(target) <= 9.0D;
        }

        @Override
        public void start() {
            // Fourteen-tick wind-up under a 20-tick lock, so no other attack begins until six
            // ticks after the swipe ends.
            this.windupTicks = 14;
            this.struck = false;
            InfernalTyrantEntity.this.beginSpecial(20);
            InfernalTyrantEntity.this.triggerAttackAnimation();
        }

        @Override
        public boolean canContinueToUse() {
            return this.windupTicks > 0 && hasValidTarget();
        }

        @Override
        public void tick() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null) {
                return;
            }

            InfernalTyrantEntity.this.getLookControl().setLookAt(target, 45.0F, 40.0F);
            // Stands still through the wind-up even if anything else restarts pathing.
            InfernalTyrantEntity.this.getNavigation().stop();
            this.windupTicks--;

            // Lands once, from the ninth tick on, when the counter is 5 or below, if the target is
            // within 3.5 blocks (12.25 squared) and in sight; the reach beyond the 3-block start
            // range allows for the target stepping back. If a check fails, it tries again on each
            // remaining wind-up tick.
            if (!this.struck
                    && this.windupTicks <= 5
                    && InfernalTyrantEntity.this.distanceToSqr(target) <= 12.25D
                    && InfernalTyrantEntity.this.hasLineOfSight(target)
                    && InfernalTyrantEntity.this.level() instanceof ServerLevel level) {
                this.struck = true;
                InfernalTyrantEntity.this.hurtDirectly(
                        level,
                        target,
                        InfernalTyrantEntity.this.isEnraged() ? 9.0F : 7.0F
                );
                InfernalTyrantEntity.this.pushAway(
                        target,
                        InfernalTyrantEntity.this.isEnraged() ? 1.05D : 0.85D,
                        0.28D
                );
                // Burns only outside the named form.
                if (!InfernalTyrantEntity.this.isHerobrineForm()) {
                    target.igniteForSeconds(1.5F);
                }
                level.playSound(
                        null,
                        InfernalTyrantEntity.this.getX(),
                        InfernalTyrantEntity.this.getY(),
                        InfernalTyrantEntity.this.getZ(),
                        SoundEvents.IRON_GOLEM_ATTACK,
                        SoundSource.HOSTILE,
                        1.1F,
                        0.72F
                );
            }
        }

        @Override
        public void stop() {
            // The cooldown is set whether or not the hit landed: 55 ticks when enraged, 70
            // otherwise.
            InfernalTyrantEntity.this.swipeCooldown = InfernalTyrantEntity.this.isEnraged() ? 55 : 70;
            this.windupTicks = 0;
            this.struck = false;
        }
    }

    /**
     * Normal phase only: leaps at a target 5 to 9 blocks away and hits everything near the landing
     * spot.
     */
    private final class JumpStrikeGoal extends Goal {
        /**
         * activeTicks caps the leap at 45 ticks; leftGround records that the tyrant has been
         * airborne, so still touching ground on the first tick does not count as the landing.
         */
        private int activeTicks;
        private boolean active;
        private boolean leftGround;

        private JumpStrikeGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null || !target.isAlive()) {
                return false;
            }

            // Needs the tyrant standing on ground; 25 and 81 are 5 and 9 blocks squared.
            double distance = InfernalTyrantEntity.this.distanceToSqr(target);
            return !InfernalTyrantEntity.this.isEnraged()
                    && !InfernalTyrantEntity.this.isHerobrineForm()
                    && InfernalTyrantEntity.this.jumpStrikeCooldown <= 0
                    && canBeginSpecial()
                    && InfernalTyrantEntity.this.onGround()
                    && distance >= 25.0D
                    && distance <= 81.0D;
        }

        @Override
        public void start() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null) {
                return;
            }

            // Flat unit vector toward the target; the launch uses 0.48 of it sideways and 0.54
            // upward.
            Vec3 direction = target.position()
                    .subtract(InfernalTyrantEntity.this.position())
                    .multiply(1.0D, 0.0D, 1.0D)
                    .normalize();

            this.activeTicks = 0;
            this.active = true;
            this.leftGround = false;
            // The 45-tick lock matches the activeTicks cap, so no other attack starts mid-air.
            InfernalTyrantEntity.this.beginSpecial(45);
            InfernalTyrantEntity.this.triggerAttackAnimation();
            InfernalTyrantEntity.this.getLookControl().setLookAt(target, 40.0F, 40.0F);
            InfernalTyrantEntity.this.setDeltaMovement(direction.x * 0.48D, 0.54D, direction.z * 0.48D);
            InfernalTyrantEntity.this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.1F, 0.68F);
        }

        @Override
        public boolean canContinueToUse() {
            // Ends after the landing or after 45 ticks, whichever comes first.
            return this.active && this.activeTicks < 45;
        }

        @Override
        public void tick() {
            this.activeTicks++;

            if (!InfernalTyrantEntity.this.onGround()) {
                this.leftGround = true;
            }

            if (this.leftGround && InfernalTyrantEntity.this.onGround()) {
                this.performLanding();
                this.active = false;
            }
        }

        private void performLanding() {
            if (!(InfernalTyrantEntity.this.level() instanceof ServerLevel level)) {
                return;
            }

            // Clears the fall distance built up during the leap so the landing causes no fall
            // damage.
            InfernalTyrantEntity.this.resetFallDistance();
            level.sendParticles(ParticleTypes.EXPLOSION,
                    InfernalTyrantEntity.this.getX(),
                    InfernalTyrantEntity.this.getY() + 0.15D,
                    InfernalTyrantEntity.this.getZ(),
                    12,
                    0.85D,
                    0.20D,
                    0.85D,
                    0.02D
            );
            level.playSound(
                    null,
                    InfernalTyrantEntity.this.getX(),
                    InfernalTyrantEntity.this.getY(),
                    InfernalTyrantEntity.this.getZ(),
                    SoundEvents.GENERIC_EXPLODE,
                    SoundSource.HOSTILE,
                    1.15F,
                    0.78F
            );

            // Victims are found in the hitbox grown by 3 blocks sideways and 1.25 up and down,
            // through isCombatVictim; each takes 5 fixed damage and, only if that hit lands, a
            // shove and a 1.5-second burn.
            List<LivingEntity> victims = level.getEntitiesOfClass(
                    LivingEntity.class,
                    InfernalTyrantEntity.this.getBoundingBox().inflate(3.0D, 1.25D, 3.0D),
                    InfernalTyrantEntity.this::isCombatVictim
            );

            for (LivingEntity victim : victims) {
                if (InfernalTyrantEntity.this.hurtDirectly(level, victim, 5.0F)) {
                    InfernalTyrantEntity.this.pushAway(victim, 0.65D, 0.30D);
                    if (!InfernalTyrantEntity.this.isHerobrineForm()) {
                        victim.igniteForSeconds(1.5F);
                    }
                }
            }
        }

        @Override
        public void stop() {
            this.active = false;
            this.leftGround = false;
            this.activeTicks = 0;
            // The 140-tick cooldown applies however the leap ended.
            InfernalTyrantEntity.this.jumpStrikeCooldown = 140;
        }
    }

    /**
     * Normal phase only: after a wind-up, burns everything inside a 35-degree cone up to 7 blocks
     * ahead.
     */
    private final class FlameWaveGoal extends Goal {
        /**
         * Horizontal reach in blocks, used both for the search box and the per-victim distance
         * test.
         */
        private static final double RANGE = 7.0D;
        // cos(35°): half-angle of the wave's cone
        private static final double MIN_DOT = 0.819152044D;

        private int windupTicks;
        private boolean released;

        private FlameWaveGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null || !target.isAlive()) {
                return false;
            }

            // The target must be 3 to 7 blocks away (9 and 49 squared).
            double distance = InfernalTyrantEntity.this.distanceToSqr(target);
            return !InfernalTyrantEntity.this.isEnraged()
                    && !InfernalTyrantEntity.this.isHerobrineForm()
                    && InfernalTyrantEntity.this.flameWaveCooldown <= 0
                    && canBeginSpecial()
                    && distance >= 9.0D
                    && distance <= 49.0D;
        }

        @Override
        public void start() {
            // Release comes 18 ticks in; the 28-tick lock keeps other attacks back for 10 ticks
            // after it.
            this.windupTicks = 18;
            this.released = false;
            InfernalTyrantEntity.this.beginSpecial(28);
            InfernalTyrantEntity.this.triggerAttackAnimation();
            InfernalTyrantEntity.this.playSound(SoundEvents.FIRECHARGE_USE, 1.15F, 0.67F);
        }

        @Override
        public boolean canContinueToUse() {
            // Ending early because the target stopped being valid skips the release, but stop
            // still sets the cooldown.
            return this.windupTicks > 0 && hasValidTarget();
        }

        @Override
        public void tick() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null) {
                return;
            }

            InfernalTyrantEntity.this.getNavigation().stop();
            InfernalTyrantEntity.this.getLookControl().setLookAt(target, 45.0F, 35.0F);
            this.windupTicks--;

            // The counter reaches zero and the wave fires in the same tick, before
            // canContinueToUse ends the goal; released guards against a second release.
            if (this.windupTicks <= 0 && !this.released) {
                this.released = true;
                this.releaseWave();
            }
        }

        private void releaseWave() {
            if (!(InfernalTyrantEntity.this.level() instanceof ServerLevel level)) {
                return;
            }

            // Uses the tyrant's own facing flattened to the ground, not the line to the target, so
            // the cone points where the look control has turned it.
            Vec3 look = InfernalTyrantEntity.this.getViewVector(1.0F).multiply(1.0D, 0.0D, 1.0D).normalize();
            Vec3 side = new Vec3(-look.z, 0.0D, look.x);

            // Draws the cone as 7 rows of 5 flame puffs whose spread grows 0.16 blocks per row: at
            // 7 blocks the outer lanes sit 2.24 blocks to each side.
            for (int distance = 1; distance <= 7; distance++) {
                double width = distance * 0.16D;
                for (int lane = -2; lane <= 2; lane++) {
                    Vec3 point = InfernalTyrantEntity.this.position()
                            .add(0.0D, 0.35D, 0.0D)
                            .add(look.scale(distance))
                            .add(side.scale(lane * width));
                    level.sendParticles(ParticleTypes.FLAME, point.x, point.y, point.z, 2, 0.10D, 0.10D, 0.10D, 0.015D);
                }
            }

            // The search box reaches 2 blocks up and down; the checks below narrow it to the cone.
            List<LivingEntity> victims = level.getEntitiesOfClass(
                    LivingEntity.class,
                    InfernalTyrantEntity.this.getBoundingBox().inflate(RANGE, 2.0D, RANGE),
                    InfernalTyrantEntity.this::isCombatVictim
            );

            for (LivingEntity victim : victims) {
                Vec3 toVictim = victim.position().subtract(InfernalTyrantEntity.this.position()).multiply(1.0D, 0.0D, 1.0D);
                // Flat distance: under 0.001 blocks there is no direction to test, and past 7 the
                // victim is only inside a corner of the box.
                double distance = toVictim.length();
                if (distance <= 0.001D || distance > RANGE) {
                    continue;
                }

                // Clamped before the MIN_DOT test. A victim 5 blocks ahead and 3 to the side gives
                // 5 / √34 ≈ 0.857 and is inside the cone; 5 ahead and 4 to the side gives 5 / √41
                // ≈ 0.781 and is skipped.
                double dot = Mth.clamp(look.dot(toVictim.normalize()), -1.0D, 1.0D);
                if (dot < MIN_DOT || !InfernalTyrantEntity.this.hasLineOfSight(victim)) {
                    continue;
                }

                // Each victim takes 4 fixed damage, then only if that landed burns for 2.5 seconds
                // and is shoved.
                if (InfernalTyrantEntity.this.hurtDirectly(level, victim, 4.0F)) {
                    victim.igniteForSeconds(2.5F);
                    InfernalTyrantEntity.this.pushAway(victim, 0.45D, 0.18D);
                }
            }

            level.playSound(
                    null,
                    InfernalTyrantEntity.this.getX(),
                    InfernalTyrantEntity.this.getY(),
                    InfernalTyrantEntity.this.getZ(),
                    SoundEvents.BLAZE_SHOOT,
                    SoundSource.HOSTILE,
                    1.25F,
                    0.62F
            );
        }

        @Override
        public void stop() {
            this.windupTicks = 0;
            this.released = false;
            // The 150-tick cooldown applies whether or not the wave went off.
            InfernalTyrantEntity.this.flameWaveCooldown = 150;
        }
    }

    /**
     * Winds up, then either blinks next to the target in the named form or charges in a straight
     * line; each use hits at most once.
     */
    private final class DashAttackGoal extends Goal {
        private int windupTicks;
        private int dashTicks;
        /**
         * hitTarget keeps one charge from hitting twice.
         */
        private boolean hitTarget;
        /**
         * Fixed when the charge begins, so the target can sidestep it.
         */
        private Vec3 dashDirection = Vec3.ZERO;

        private DashAttackGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null || !target.isAlive()) {
                return false;
            }

            // 4 to 11 blocks (16 and 121 squared), in every phase.
            double distance = InfernalTyrantEntity.this.distanceToSqr(target);
            return InfernalTyrantEntity.this.dashCooldown <= 0
                    && canBeginSpecial()
                    && distance >= 16.0D
                    && distance <= 121.0D;
        }

        @Override
        public void start() {
            this.windupTicks = 10;
            this.dashTicks = 0;
            this.hitTarget = false;
            this.dashDirection = Vec3.ZERO;
            // The 28-tick lock covers the 10-tick wind-up, the 8-tick charge and 10 ticks more.
            InfernalTyrantEntity.this.beginSpecial(28);
            InfernalTyrantEntity.this.triggerAttackAnimation();
            InfernalTyrantEntity.this.playSound(SoundEvents.ENDER_DRAGON_FLAP, 1.0F, 0.66F + InfernalTyrantEntity.this.random.nextFloat() * 0.10F);
        }

        @Override
        public boolean canContinueToUse() {
            // The goal runs while either phase has ticks left; a blink leaves both at zero, so it
            // ends on the next check.
            return (this.windupTicks > 0 || this.dashTicks > 0) && hasValidTarget();
        }

        @Override
        public void tick() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null) {
                return;
            }

            InfernalTyrantEntity.this.getLookControl().setLookAt(target, 50.0F, 35.0F);

            // Wind-up: stands still, and on the tick the counter reaches zero either blinks in the
            // named form or fixes the charge direction and starts 8 charge ticks.
            if (this.windupTicks > 0) {
                this.windupTicks--;
                InfernalTyrantEntity.this.getNavigation().stop();
                if (this.windupTicks == 0) {
                    // A failed blink, blocked or without a usable direction, falls through to an
                    // ordinary charge.
                    if (InfernalTyrantEntity.this.isHerobrineForm()
                            && InfernalTyrantEntity.this.level() instanceof ServerLevel level
                            && this.performHerobrineBlink(level, target)) {
                        this.dashTicks = 0;
                        this.hitTarget = true;
                        return;
                    }

                    this.dashDirection = target.position()
                            .subtract(InfernalTyrantEntity.this.position())
                            .multiply(1.0D, 0.0D, 1.0D)
                            .normalize();
                    this.dashTicks = 8;
                    InfernalTyrantEntity.this.setSprinting(true);
                }
                return;
            }

            if (this.dashTicks <= 0) {
                return;
            }

            // Horizontal speed is set outright every tick, 0.95 when enraged and 0.80 otherwise,
            // while the current vertical speed is kept so gravity still acts.
            double speed = InfernalTyrantEntity.this.isEnraged() ? 0.95D : 0.80D;
            double vertical = InfernalTyrantEntity.this.getDeltaMovement().y;
            InfernalTyrantEntity.this.setDeltaMovement(this.dashDirection.x * speed, vertical, this.dashDirection.z * speed);

            // The hit test uses the tyrant's hitbox grown by 0.3 blocks; the hit goes through
            // doHurtTarget, followed by a flat shove.
            if (!this.hitTarget
                    && InfernalTyrantEntity.this.getBoundingBox().inflate(0.30D).intersects(target.getBoundingBox())
                    && InfernalTyrantEntity.this.level() instanceof ServerLevel level) {
                this.hitTarget = true;
                InfernalTyrantEntity.this.doHurtTarget(level, target);
                InfernalTyrantEntity.this.pushAway(target, 0.70D, 0.18D);
            }

            this.dashTicks--;
            // Running into a wall ends the charge at once.
            if (InfernalTyrantEntity.this.horizontalCollision) {
                this.dashTicks = 0;
            }
        }

        /**
         * Places the tyrant 1.65 blocks behind the target along the target's flat facing, at the
         * target's height: a target at (10, 64, 0) facing +X puts it at (8.35, 64, 0). If the
         * target looks straight up or down, the line from tyrant to target is used instead, which
         * lands it on the near side. Returns false without moving when no direction exists or the
         * spot collides.
         */
        private boolean performHerobrineBlink(ServerLevel level, LivingEntity target) {
            Vec3 targetForward = target.getViewVector(1.0F).multiply(1.0D, 0.0D, 1.0D);
            if (targetForward.lengthSqr() < 0.0001D) {
                targetForward = target.position().subtract(InfernalTyrantEntity.this.position()).multiply(1.0D, 0.0D, 1.0D);
            }

            if (targetForward.lengthSqr() < 0.0001D) {
                return false;
            }

            Vec3 destination = target.position().subtract(targetForward.normalize().scale(1.65D));
            double moveX = destination.x - InfernalTyrantEntity.this.getX();
            double moveY = target.getY() - InfernalTyrantEntity.this.getY();
            double moveZ = destination.z - InfernalTyrantEntity.this.getZ();

            // Tests the moved hitbox for collisions before teleporting, so a failed blink changes
            // nothing.
            if (!level.noCollision(InfernalTyrantEntity.this, InfernalTyrantEntity.this.getBoundingBox().move(moveX, moveY, moveZ))) {
                return false;
            }

            double oldX = InfernalTyrantEntity.this.getX();
            double oldY = InfernalTyrantEntity.this.getY();
            double oldZ = InfernalTyrantEntity.this.getZ();

            level.sendParticles(ParticleTypes.PORTAL, oldX, oldY + 1.0D, oldZ, 35, 0.35D, 0.75D, 0.35D, 0.12D);
            InfernalTyrantEntity.this.setPos(destination.x, target.getY(), destination.z);
            InfernalTyrantEntity.this.resetFallDistance();
            // Zeroing velocity, after also clearing fall distance, keeps earlier motion from
            // carrying past the teleport.
            InfernalTyrantEntity.this.setDeltaMovement(Vec3.ZERO);
            InfernalTyrantEntity.this.getLookControl().setLookAt(target, 180.0F, 180.0F);
            level.sendParticles(ParticleTypes.PORTAL, destination.x, target.getY() + 1.0D, destination.z, 45, 0.40D, 0.80D, 0.40D, 0.13D);
            level.playSound(
                    null,
                    destination.x,
                    target.getY(),
                    destination.z,
                    SoundEvents.ENDERMAN_TELEPORT,
                    SoundSource.HOSTILE,
                    1.0F,
                    0.58F
            );

            // After the move the squared distance is 1.65 squared, about 2.72, which is under 10,
            // so the strike and shove follow the blink.
            if (InfernalTyrantEntity.this.distanceToSqr(target) <= 10.0D) {
                InfernalTyrantEntity.this.doHurtTarget(level, target);
                InfernalTyrantEntity.this.pushAway(target, 0.55D, 0.12D);
            }

            return true;
        }

        @Override
        public void stop() {
            Vec3 movement = InfernalTyrantEntity.this.getDeltaMovement();
            // Keeps a quarter of the horizontal speed so the charge does not slide on after the
            // goal ends.
            InfernalTyrantEntity.this.setDeltaMovement(movement.x * 0.25D, movement.y, movement.z * 0.25D);
            InfernalTyrantEntity.this.setSprinting(false);
            // Cooldown 125 ticks in the named form, 80 enraged, 110 in the normal phase.
            InfernalTyrantEntity.this.dashCooldown = InfernalTyrantEntity.this.isHerobrineForm()
                    ? 125
                    : InfernalTyrantEntity.this.isEnraged() ? 80 : 110;
            this.windupTicks = 0;
            this.dashTicks = 0;
            this.hitTarget = false;
            this.dashDirection = Vec3.ZERO;
        }
    }

    /**
     * Enraged or named form only: three wither skulls fanned left, centre and right at a target 10
     * to 28 blocks away.
     */
    private final class VolleyGoal extends Goal {
        private int windupTicks;
        /**
         * shotsRemaining counts down from 3; shotDelay holds the gap between shots.
         */
        private int shotsRemaining;
        private int shotDelay;

        private VolleyGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null || !target.isAlive()) {
                return false;
            }

            double distance = InfernalTyrantEntity.this.distanceToSqr(target);
            return (InfernalTyrantEntity.this.isEnraged() || InfernalTyrantEntity.this.isHerobrineForm())
                    && InfernalTyrantEntity.this.volleyCooldown <= 0
                    && canBeginSpecial()
                    && distance >= 100.0D
                    && distance <= 784.0D;
        }

        @Override
        public void start() {
            // Timeline: 18 wind-up ticks, then shots on ticks 19, 25 and 31; the 60-tick lock
            // outlasts the volley by 29 ticks.
            this.windupTicks = 18;
            this.shotsRemaining = 3;
            this.shotDelay = 0;
            InfernalTyrantEntity.this.beginSpecial(60);
            InfernalTyrantEntity.this.triggerAttackAnimation();
            InfernalTyrantEntity.this.playSound(SoundEvents.WITHER_SPAWN, 0.75F, 0.88F);
        }

        @Override
        public boolean canContinueToUse() {
            // Losing the target stops the volley part-way; stop still sets the full cooldown.
            return (this.windupTicks > 0 || this.shotsRemaining > 0) && hasValidTarget();
        }

        @Override
        public void tick() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null) {
                return;
            }

            InfernalTyrantEntity.this.getNavigation().stop();
            InfernalTyrantEntity.this.getLookControl().setLookAt(target, 45.0F, 35.0F);

            if (this.windupTicks > 0) {
                this.windupTicks--;
                return;
            }

            if (this.shotDelay > 0) {
                this.shotDelay--;
                return;
            }

            if (this.shotsRemaining <= 0 || !(InfernalTyrantEntity.this.level() instanceof ServerLevel level)) {
                return;
            }

            // shotIndex runs 0, 1, 2, giving offsets -0.12, 0 and +0.12; only the middle shot is
            // dangerous, and only when enraged, never in the named form.
            int shotIndex = 3 - this.shotsRemaining;
            double lateralOffset = (shotIndex - 1) * 0.12D;
            boolean dangerous = shotIndex == 1 && InfernalTyrantEntity.this.isEnraged();
            InfernalTyrantEntity.this.shootWitherSkull(level, target, dangerous, lateralOffset);
            this.shotsRemaining--;
            // Five ticks of delay plus the firing tick make the shots six ticks apart.
            this.shotDelay = 5;
        }

        @Override
        public void stop() {
            this.windupTicks = 0;
            this.shotsRemaining = 0;
            this.shotDelay = 0;
            // Cooldown 220 ticks in the named form, 200 enraged.
            InfernalTyrantEntity.this.volleyCooldown = InfernalTyrantEntity.this.isHerobrineForm() ? 220 : 200;
        }
    }

    /**
     * Circles the target at mid range and fires single shots while moving.
     */
    private final class StrafeShootGoal extends Goal {
        /**
         * directionTicks counts down to the next reversal of clockwise; windupTicks is above zero
         * only while a shot is being aimed.
         */
        private int directionTicks;
        private boolean clockwise;
        private int windupTicks;

        private StrafeShootGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null || !target.isAlive()) {
                return false;
            }

            double distance = InfernalTyrantEntity.this.distanceToSqr(target);
            // Starts between 4.5 and 12 blocks (20.25 and 144 squared) and keeps running from 4 to
            // 13 blocks, so small distance changes do not switch it on and off. The shot cooldown
            // is not checked here, so it strafes even when it cannot fire.
            return canBeginSpecial()
                    && distance > 20.25D
                    && distance < 144.0D;
        }

        @Override
        public boolean canContinueToUse() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null || !target.isAlive()) {
                return false;
            }

            double distance = InfernalTyrantEntity.this.distanceToSqr(target);
            return distance > 16.0D && distance < 169.0D;
        }

        @Override
        public void start() {
            // The first reversal comes after 40 to 70 ticks, later ones after 45 to 75, from a
            // random starting direction.
            this.directionTicks = 40 + InfernalTyrantEntity.this.random.nextInt(31);
            this.clockwise = InfernalTyrantEntity.this.random.nextBoolean();
            this.windupTicks = 0;
        }

        @Override
        public void tick() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null) {
                return;
            }

            InfernalTyrantEntity.this.getLookControl().setLookAt(target, 35.0F, 35.0F);

            if (--this.directionTicks <= 0) {
                this.directionTicks = 45 + InfernalTyrantEntity.this.random.nextInt(31);
                this.clockwise = !this.clockwise;
            }

            Vec3 toTarget = target.position()
                    .subtract(InfernalTyrantEntity.this.position())
                    .multiply(1.0D, 0.0D, 1.0D)
                    .normalize();
            // A quarter turn of the flat direction to the target, one way or the other, gives the
            // circling direction.
            Vec3 side = this.clockwise
                    ? new Vec3(-toTarget.z, 0.0D, toTarget.x)
                    : new Vec3(toTarget.z, 0.0D, -toTarget.x);

            double distance = InfernalTyrantEntity.this.distanceTo(target);
            // Beyond 8.5 blocks it drifts in and closer it drifts out, so the circle settles near
            // 8.5 blocks.
            double radial = distance > 8.5D ? 0.18D : -0.12D;
            Vec3 movement = side.scale(0.45D).add(toTarget.scale(radial));

            // Paths to a point three times the step vector away, recomputed each tick: 0.45
            // sideways plus 0.18 inward gives a point about 1.45 blocks off.
            InfernalTyrantEntity.this.getNavigation().moveTo(
                    InfernalTyrantEntity.this.getX() + movement.x * 3.0D,
                    InfernalTyrantEntity.this.getY(),
                    InfernalTyrantEntity.this.getZ() + movement.z * 3.0D,
                    InfernalTyrantEntity.this.isEnraged() ? 1.15D : 1.05D
            );

            // While aiming it keeps moving; the shot fires on the tick the counter reaches zero if
            // the target is in sight, otherwise nothing fires and the cooldown stays at zero, so a
            // new aim can start once the lock allows.
            if (this.windupTicks > 0) {
                this.windupTicks--;
                if (this.windupTicks == 0
                        && InfernalTyrantEntity.this.hasLineOfSight(target)
                        && InfernalTyrantEntity.this.level() instanceof ServerLevel level) {
                    // The normal phase fires a fireball with a 75-tick cooldown; enraged or named
                    // form fire a plain skull with 65.
                    if (!InfernalTyrantEntity.this.isEnraged() && !InfernalTyrantEntity.this.isHerobrineForm()) {
                        InfernalTyrantEntity.this.shootFireball(level, target);
                        InfernalTyrantEntity.this.strafeShotCooldown = 75;
                    } else {
                        InfernalTyrantEntity.this.shootWitherSkull(level, target, false, 0.0D);
                        InfernalTyrantEntity.this.strafeShotCooldown = 65;
                    }
                }
                return;
            }

            // Starting a shot takes a 10-tick lock, which keeps the specials and the melee chase
            // from starting during the aim; this goal keeps running because its canContinueToUse
            // does not check the lock.
            if (InfernalTyrantEntity.this.strafeShotCooldown <= 0
                    && canBeginSpecial()
                    && InfernalTyrantEntity.this.hasLineOfSight(target)) {
                this.windupTicks = 10;
                InfernalTyrantEntity.this.beginSpecial(10);
                InfernalTyrantEntity.this.triggerAttackAnimation();
            }
        }

        @Override
        public void stop() {
            this.windupTicks = 0;
            InfernalTyrantEntity.this.getNavigation().stop();
        }
    }

    /**
     * Long-range single shots: starts from 11 blocks and keeps going while the target is at least
     * 10 blocks away.
     */
    private final class RangedAttackGoal extends Goal {
        private int windupTicks;

        private RangedAttackGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            return target != null
                    && target.isAlive()
                    && canBeginSpecial()
                    && InfernalTyrantEntity.this.distanceToSqr(target) >= 121.0D;
        }

        @Override
        public boolean canContinueToUse() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            return target != null && target.isAlive() && InfernalTyrantEntity.this.distanceToSqr(target) >= 100.0D;
        }

        @Override
        public void tick() {
            LivingEntity target = InfernalTyrantEntity.this.getTarget();
            if (target == null) {
                return;
            }

            double distance = InfernalTyrantEntity.this.distanceToSqr(target);
            InfernalTyrantEntity.this.getLookControl().setLookAt(target, 35.0F, 35.0F);

            // Past 18 blocks (324 squared) it walks closer; nearer than that it stands and shoots.
            if (distance > 324.0D) {
                InfernalTyrantEntity.this.getNavigation().moveTo(target, 1.05D);
            } else {
                InfernalTyrantEntity.this.getNavigation().stop();
            }

            // The same aim-and-release pattern as strafing with a 12-tick wind-up: a fireball and
            // 55-tick cooldown in the normal phase, a plain skull and 68 otherwise; if line of
            // sight is lost at release, nothing fires and the cooldown is unchanged.
            if (this.windupTicks > 0) {
                this.windupTicks--;

                if (this.windupTicks == 0
                        && InfernalTyrantEntity.this.hasLineOfSight(target)
                        && InfernalTyrantEntity.this.level() instanceof ServerLevel level) {
                    if (!InfernalTyrantEntity.this.isEnraged() && !InfernalTyrantEntity.this.isHerobrineForm()) {
                        InfernalTyrantEntity.this.shootFireball(level, target);
                        InfernalTyrantEntity.this.rangedCooldown = 55;
                    } else {
                        InfernalTyrantEntity.this.shootWitherSkull(level, target, false, 0.0D);
                        InfernalTyrantEntity.this.rangedCooldown = 68;
                    }
                }

                return;
            }

            if (InfernalTyrantEntity.this.rangedCooldown <= 0
                    && canBeginSpecial()
                    && InfernalTyrantEntity.this.hasLineOfSight(target)) {
                this.windupTicks = 12;
                InfernalTyrantEntity.this.beginSpecial(12);
                InfernalTyrantEntity.this.triggerAttackAnimation();
            }
        }

        @Override
        public void stop() {
            this.windupTicks = 0;
            InfernalTyrantEntity.this.getNavigation().stop();
        }
    }
}
