/*
 * Runs a boss monster with 900 health that turns enraged once, at or below 200 health, gaining
 * higher damage and speed, Resistance, and three half-health Infernal Beast allies. The server
 * tick keeps a boss bar in step with health and checks for the enrage; the client tick only counts
 * down animation timers and spawns enrage particles. Animations are driven by entity event bytes
 * that the server broadcasts and handleEntityEvent receives on clients. The enraged flag is synced
 * entity data, saved under "Enraged", and reapplied on load. Two inner goals, a charged sonic
 * burst and a melee swing with a wind-up, share the entity's target and its enraged state.
 */
package net.cytetor.infernum.entity.custom.infernum;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.cytetor.infernum.entity.ModEntities;
import net.cytetor.infernum.entity.custom.infernal_beast.InfernalBeastEntity;
import net.cytetor.infernum.item.ModItems;

public class InfernumEntity extends Monster {

    /**
     * Synced so clients can read isEnraged for particles; it is written only by enterEnragedPhase
     * and readAdditionalSaveData.
     */
    private static final EntityDataAccessor<Boolean> ENRAGED =
            SynchedEntityData.defineId(InfernumEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Entity event ids sent by broadcastAction; handleEntityEvent catches these six before any
     * superclass handling, so every other id still reaches super.
     */
    private static final byte ATTACK_EVENT  = 4;
    private static final byte SONIC_EVENT   = 5;
    private static final byte DIG_EVENT     = 6;
    private static final byte EMERGE_EVENT  = 7;
    private static final byte ROAR_EVENT    = 8;
    private static final byte SNIFF_EVENT   = 9;

    /**
     * Client animation lengths in ticks, e.g. an attack event stops its state 27 client ticks
     * later; SONIC_TICKS matches the sonic goal's 34-tick charge.
     */
    private static final int ATTACK_TICKS  = 27;
    private static final int SONIC_TICKS   = 34;
    private static final int DIG_TICKS     = 84;
    private static final int EMERGE_TICKS  = 30;
    private static final int ROAR_TICKS    = 84;
    private static final int SNIFF_TICKS   = 84;

    /**
     * Enrage threshold as absolute health, 200 of the 900 maximum, about 22 percent.
     */
    private static final float ENRAGE_HEALTH = 200.0F;
    private static final double NORMAL_ATTACK_DAMAGE = 24.0D;
    private static final double ENRAGED_ATTACK_DAMAGE = 36.0D;
    private static final double NORMAL_MOVEMENT_SPEED = 0.34D;
    private static final double ENRAGED_MOVEMENT_SPEED = 0.40D;

    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState sonicBoomAnimationState = new AnimationState();
    public final AnimationState diggingAnimationState = new AnimationState();
    public final AnimationState emergeAnimationState = new AnimationState();
    public final AnimationState roarAnimationState = new AnimationState();
    public final AnimationState sniffAnimationState = new AnimationState();

    /**
     * Client-side timer and the single animation it will stop when it reaches zero; only one
     * action animation is tracked at a time.
     */
    private int actionAnimationTicks;
    private AnimationState activeAnimationState;

    /**
     * The boss bar is created per entity with a random id; viewers are added and removed by the
     * tracking hooks below.
     */
    private final ServerBossEvent bossEvent = Util.make(
            new ServerBossEvent(
                    Mth.createInsecureUUID(this.random),
                    this.getDisplayName(),
                    BossEvent.BossBarColor.RED,
                    BossEvent.BossBarOverlay.PROGRESS
            ),
            event -> event.setDarkenScreen(true)
    );

    public InfernumEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 500;
        this.bossEvent.setPlayBossMusic(true);
        this.bossEvent.setDarkenScreen(true);
        this.bossEvent.setCreateWorldFog(true);
    }

    /**
     * Damage and speed start at the NORMAL constants; applyEnragedAttributes later overwrites
     * those two base values with the ENRAGED ones.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 900.0D)
                .add(Attributes.ATTACK_DAMAGE, NORMAL_ATTACK_DAMAGE)
                .add(Attributes.MOVEMENT_SPEED, NORMAL_MOVEMENT_SPEED)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.ATTACK_KNOCKBACK, 2.0D)
                .add(Attributes.FOLLOW_RANGE, 60.0D)
                .add(Attributes.ARMOR, 16.0D)
                .add(Attributes.ARMOR_TOUGHNESS, 8.0D);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win; the sonic burst at 1 claims MOVE and LOOK, so it can take over from
        // the melee goal when its range checks pass.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new InfernumSonicBurstGoal());
        this.goalSelector.addGoal(2, new InfernumMeleeGoal());
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.72D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 24.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Retaliation comes first, then players, iron golems and tamable animals, each filtered
        // through canAttack.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, TamableAnimal.class, true));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        entityData.define(ENRAGED, false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("Enraged", this.isEnraged());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // The stored flag is pushed straight into synced data rather than through
        // enterEnragedPhase, so loading never repeats the roar, Resistance or beast summons, and
        // tick skips the enrage check because the flag is already true.
        boolean enraged = input.getBooleanOr("Enraged", false);
        this.entityData.set(ENRAGED, enraged);
        if (enraged) {
            // Reapplies the enraged base damage and speed so they hold after a reload.
            this.applyEnragedAttributes();
        }
    }

    @Override
    public void tick() {
        super.tick();

        // Clients only animate and draw particles; all boss bar and phase logic below runs on the
        // server.
        if (this.level().isClientSide()) {
            this.tickClientAnimation();
            this.tickClientPhaseParticles();
            return;
        }

        this.bossEvent.setName(this.getDisplayName());
        // Progress is a fraction of max health, e.g. 450 of 900 shows a half-full bar.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());

        // Checking the flag first makes the enrage happen once, since enterEnragedPhase sets it
        // before anything else.
        if (!this.isEnraged() && this.getHealth() <= ENRAGE_HEALTH && this.level() instanceof ServerLevel serverLevel) {
            this.enterEnragedPhase(serverLevel);
        }
    }

    //--  Client animation state

    private void tickClientAnimation() {
        // Counts down to zero and then stops the tracked state, so an animation ends on its own
        // after its duration even if no new event arrives.
        if (this.actionAnimationTicks <= 0) {
            return;
        }
        this.actionAnimationTicks--;
        if (this.actionAnimationTicks == 0 && this.activeAnimationState != null) {
            this.activeAnimationState.stop();
            this.activeAnimationState = null;
        }
    }

    private void startClientAnimation(AnimationState state, int durationTicks) {
        // Stopping all six first keeps animations from overlapping; a repeated event restarts both
        // the state and its timer.
        this.stopClientAnimations();
        state.start(this.tickCount);
        this.activeAnimationState = state;
        this.actionAnimationTicks = durationTicks;
    }

    private void stopClientAnimations() {
        this.attackAnimationState.stop();
        this.sonicBoomAnimationState.stop();
        this.diggingAnimationState.stop();
        this.emergeAnimationState.stop();
        this.roarAnimationState.stop();
        this.sniffAnimationState.stop();
    }

    @Override
    public void handleEntityEvent(byte eventId) {
        switch (eventId) {
            case ATTACK_EVENT -> this.startClientAnimation(this.attackAnimationState, ATTACK_TICKS);
            case SONIC_EVENT -> this.startClientAnimation(this.sonicBoomAnimationState, SONIC_TICKS);
            case DIG_EVENT -> this.startClientAnimation(this.diggingAnimationState, DIG_TICKS);
            case EMERGE_EVENT -> this.startClientAnimation(this.emergeAnimationState, EMERGE_TICKS);
            case ROAR_EVENT -> this.startClientAnimation(this.roarAnimationState, ROAR_TICKS);
            case SNIFF_EVENT -> this.startClientAnimation(this.sniffAnimationState, SNIFF_TICKS);
            default -> super.handleEntityEvent(eventId);
        }
    }

    public void triggerAttackAnimation() {
        this.broadcastAction(ATTACK_EVENT);
    }

    public void triggerSonicAnimation() {
        this.broadcastAction(SONIC_EVENT);
    }

    public void triggerDigAnimation() {
        this.broadcastAction(DIG_EVENT);
    }

    public void triggerEmergeAnimation() {
        this.broadcastAction(EMERGE_EVENT);
    }

    public void triggerRoarAnimation() {
        this.broadcastAction(ROAR_EVENT);
    }

    public void triggerSniffAnimation() {
        this.broadcastAction(SNIFF_EVENT);
    }

    private void broadcastAction(byte eventId) {
        // Server-only guard: calling a trigger method on the client does nothing.
        if (!this.level().isClientSide()) {
            this.level().broadcastEntityEvent(this, eventId);
        }
    }

    //--  Client phase particles (active only during the enrage phase)

    private void tickClientPhaseParticles() {
        // Particles appear only while enraged, on even ticks, with a 72 percent chance, about 0.36
        // per tick or roughly seven per second.
        if (!this.isEnraged() || this.tickCount % 2 != 0 || this.random.nextFloat() >= 0.72F) {
            return;
        }
        // Spread across the bounding box width, and vertically from 0.25 above the feet up to its
        // height plus 0.25.
        double px = this.getX() + (this.random.nextDouble() - 0.5) * this.getBbWidth();
        double py = this.getY() + 0.25 + this.random.nextDouble() * this.getBbHeight();
        double pz = this.getZ() + (this.random.nextDouble() - 0.5) * this.getBbWidth();
        this.level().addParticle(this.random.nextBoolean() ? ParticleTypes.FLAME : ParticleTypes.LARGE_SMOKE, px, py, pz, 0.0D, 0.02D, 0.0D);
    }

    private void enterEnragedPhase(ServerLevel level) {
        // The flag is set first so the next server tick cannot enter this phase again.
        this.entityData.set(ENRAGED, true);
        this.applyEnragedAttributes();
        this.triggerRoarAnimation();
        // Amplifier 1 is Resistance II; 72000 ticks is one hour at 20 ticks per second.
        this.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 72000, 1, false, false, true));
        level.playSound(null, this.blockPosition(), SoundEvents.WARDEN_ROAR, SoundSource.HOSTILE, 5.0F, 0.55F);
        level.sendParticles(ParticleTypes.FLAME, this.getX(), this.getY() + 2.5D, this.getZ(), 120, 3.0D, 2.5D, 3.0D, 0.08D);
        level.sendParticles(ParticleTypes.LARGE_SMOKE, this.getX(), this.getY() + 2.5D, this.getZ(), 50, 2.5D, 2.0D, 2.5D, 0.02D);

        // Three beasts, each placed within 4 blocks on x and z at this entity's height and facing
        // its yaw, starting at half their max health; a null from create just skips that one.
        for (int i = 0; i < 3; i++) {
            var beast = ModEntities.INFERNAL_BEAST.get().create(level, EntitySpawnReason.MOB_SUMMONED);
            if (beast != null) {
                double ox = this.getX() + (this.random.nextDouble() - 0.5) * 8.0D;
                double oz = this.getZ() + (this.random.nextDouble() - 0.5) * 8.0D;
                beast.snapTo(ox, this.getY(), oz, this.getYRot(), 0.0F);
                beast.setHealth(beast.getMaxHealth() * 0.5F);
                level.addFreshEntity(beast);
            }
        }
    }

    private void applyEnragedAttributes() {
        setBaseValue(this.getAttribute(Attributes.ATTACK_DAMAGE), ENRAGED_ATTACK_DAMAGE);
        setBaseValue(this.getAttribute(Attributes.MOVEMENT_SPEED), ENRAGED_MOVEMENT_SPEED);
    }

    /**
     * A missing attribute is skipped instead of failing.
     */
    private static void setBaseValue(AttributeInstance attribute, double value) {
        if (attribute != null) {
            attribute.setBaseValue(value);
        }
    }

    public boolean isEnraged() {
        return this.entityData.get(ENRAGED);
    }

    //--  Combat hooks

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Fire is applied only when the base hit succeeds, lasting 8 seconds when enraged and 5
        // otherwise.
        boolean hurt = super.doHurtTarget(level, target);
        if (hurt) {
            target.igniteForSeconds(this.isEnraged() ? 8.0F : 5.0F);
        }
        return hurt;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Every hit is capped at 12 before armor and effects apply; a 30-damage blow counts as 12,
        // so from full health at least 75 hits through this method are needed.
        return super.hurtServer(level, source, Math.min(amount, 12.0F));
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // Other Infernums and Infernal Beasts are never valid targets, and neither are creative or
        // spectator players.
        if (target instanceof InfernumEntity || target instanceof InfernalBeastEntity) {
            return false;
        }
        if (target instanceof Player player && (player.isCreative() || player.isSpectator())) {
            return false;
        }
        return super.canAttack(target);
    }

    @Override
    protected boolean considersEntityAsAlly(Entity other) {
        return other instanceof InfernumEntity || other instanceof InfernalBeastEntity || super.considersEntityAsAlly(other);
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Never despawns for distance, so the fight stays in the world until the boss dies.
        return false;
    }

    //--  Boss bar

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // The boss bar follows entity tracking: players see it while the entity is tracked for
        // them.
        this.bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossEvent.removePlayer(player);
    }

    //--  Audio

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.WARDEN_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.WARDEN_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WARDEN_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.WARDEN_STEP, 0.8F, 0.58F);
    }

    public float getVoicePitch() {
        // Pitch varies between 0.58 and just under 0.66 around 0.62.
        return 0.62F + (this.random.nextFloat() - 0.5F) * 0.08F;
    }

    //--  Death reward

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        // Drops 1 to 3 gems, since nextInt(3) yields 0, 1 or 2.
        this.spawnAtLocation(level, new ItemStack(ModItems.INFERNAL_GEM.get(), 1 + this.random.nextInt(3)));
    }

    //--  Melee: heavy swing with wind-up telegraph

    private final class InfernumMeleeGoal extends MeleeAttackGoal {
        private static final int WINDUP_TICKS = 15;
        private int windup;

        private InfernumMeleeGoal() {
            // 1.05 is the chase speed modifier; true keeps chasing a target that is out of sight.
            super(InfernumEntity.this, 1.05D, true);
        }

        @Override
        protected void checkAndPerformAttack(LivingEntity target) {
            // While winding up, each call counts down and keeps facing the target; the early
            // return stops a second attack from starting mid-swing.
            if (this.windup > 0) {
                this.windup--;
                InfernumEntity.this.getLookControl().setLookAt(target.getX(), target.getEyeY(), target.getZ());
                // Range and sight are checked again at the end of the wind-up, so a target that
                // steps away in those 15 ticks takes no damage, and the cooldown is already spent.
                if (this.windup == 0
                        && InfernumEntity.this.isWithinMeleeAttackRange(target)
                        && InfernumEntity.this.hasLineOfSight(target)
                        && InfernumEntity.this.level() instanceof ServerLevel serverLevel) {
                    InfernumEntity.this.swing(InteractionHand.MAIN_HAND);
                    InfernumEntity.this.doHurtTarget(serverLevel, target);
                }
                return;
            }

            if (this.canPerformAttack(target)) {
                this.resetAttackCooldown();
                // The cooldown is reset before the wind-up begins, so the base goal's cooldown and
                // the 15-tick delay run together.
                this.windup = WINDUP_TICKS;
                InfernumEntity.this.triggerAttackAnimation();
            }
        }

        @Override
        public void stop() {
            // Clearing the wind-up means a goal that stops mid-swing starts fresh next time
            // instead of landing a stale hit.
            this.windup = 0;
            super.stop();
        }
    }

    // Ranged: charges a sonic boom, then fires after the telegraph

    private final class InfernumSonicBurstGoal extends Goal {
        private static final int CHARGE_TICKS = 34;
        private static final int COOLDOWN_TICKS = 140;

        private int charge;
        private int cooldown;
        private LivingEntity target;

        private InfernumSonicBurstGoal() {
            // Claiming MOVE and LOOK blocks the stroll and look goals, and start also stops
            // navigation, so the boss stands still while charging.
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // The cooldown drops by one per canUse call, not per game tick, so its real length
            // depends on how often the selector polls this goal.
            if (this.cooldown > 0) {
                this.cooldown--;
                return false;
            }
            LivingEntity candidate = InfernumEntity.this.getTarget();
            if (candidate == null || !candidate.isAlive()) {
                return false;
            }
            double distSq = InfernumEntity.this.distanceToSqr(candidate);
            // Squared distances: 64 and 900 are 8 and 30 blocks; closer targets are left to the
            // melee goal.
            if (distSq < 64.0D || distSq > 900.0D || !InfernumEntity.this.hasLineOfSight(candidate)) {
                return false;
            }
            this.target = candidate;
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            // The goal ends when the charge runs out or the target dies, and stop then sets the
            // cooldown either way.
            return this.charge > 0 && this.target != null && this.target.isAlive();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            // Ticking every game tick keeps the charge countdown in step with the 34-tick
            // animation.
            return true;
        }

        @Override
        public void start() {
            this.charge = CHARGE_TICKS;
            InfernumEntity.this.getNavigation().stop();
            InfernumEntity.this.triggerSonicAnimation();
            InfernumEntity.this.playSound(SoundEvents.WARDEN_SONIC_CHARGE, 3.0F, 0.62F);
        }

        @Override
        public void tick() {
            if (this.target == null) {
                return;
            }

            InfernumEntity.this.getLookControl().setLookAt(this.target, 30.0F, 30.0F);
            // Counting down from 34, the hit lands when charge reaches 8, on the 26th tick, and
            // the goal runs on until charge is 0.
            this.charge--;

            if (this.charge == 8 && InfernumEntity.this.level() instanceof ServerLevel serverLevel
                    && InfernumEntity.this.hasLineOfSight(this.target)) {
                // A sonic boom damage source deals 18 when enraged and 12 otherwise, then takes
                // the knockback below.
                float damage = InfernumEntity.this.isEnraged() ? 18.0F : 12.0F;
                this.target.hurtServer(serverLevel, InfernumEntity.this.damageSources().sonicBoom(InfernumEntity.this), damage);

                double dx = this.target.getX() - InfernumEntity.this.getX();
                double dz = this.target.getZ() - InfernumEntity.this.getZ();
                // The horizontal direction is normalized, and the 0.001 floor avoids dividing by
                // zero when the target is straight above. For example, dx 3 and dz 4 give length 5
                // and a push of 0.81, 0.35, 1.08.
                double len = Math.max(0.001D, Math.sqrt(dx * dx + dz * dz));
                this.target.push((dx / len) * 1.35D, 0.35D, (dz / len) * 1.35D);

                serverLevel.playSound(null, InfernumEntity.this.blockPosition(), SoundEvents.WARDEN_SONIC_BOOM, SoundSource.HOSTILE, 3.0F, 0.72F);
            }
        }

        @Override
        public void stop() {
            this.charge = 0;
            this.target = null;
            // Enraged bosses wait 100 polls between bursts instead of 140.
            this.cooldown = InfernumEntity.this.isEnraged() ? 100 : COOLDOWN_TICKS;
        }
    }
}
