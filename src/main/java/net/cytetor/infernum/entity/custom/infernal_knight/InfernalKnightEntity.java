/*
 * Defines a tamable knight mob whose server tick chooses between command-driven behaviour and a
 * locked formation mode. The lock holds while a jukebox playing the
 * ModItems.MARCH_OF_THE_ASHEN_DOMINION_MUSIC_DISC item is in range, unless a short owner-defense
 * window is open. Each knight caches that jukebox position, either borrowing it from nearby
 * knights or scanning blocks on a staggered schedule, and while locked a formation goal walks it
 * to a post computed from a sorted list of the knights around the jukebox. Outside the lock,
 * owners cycle a synced command mode, and every other movement and attack goal reads that mode and
 * the lock before it runs. A synced variant selects melee, archer or captain attributes,
 * equipment, damage handling, sounds and particles.
 */
package net.cytetor.infernum.entity.custom.infernal_knight;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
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
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cytetor.infernum.entity.custom.ash_ravager.AshRavagerEntity;
import net.cytetor.infernum.item.LegacyItems;
import net.cytetor.infernum.item.ModItems;

import org.jspecify.annotations.Nullable;

/**
 * RangedAttackMob supplies performRangedAttack, which KnightRangedAttackGoal calls directly for
 * archer knights.
 */
public class InfernalKnightEntity extends TamableAnimal implements RangedAttackMob {

    /**
     * Holds a CommandMode id; every read goes through CommandMode.byId, so any stored int decodes
     * to a valid mode.
     */
    private static final EntityDataAccessor<Integer> DATA_COMMAND =
            SynchedEntityData.defineId(InfernalKnightEntity.class, EntityDataSerializers.INT);
    /**
     * Holds an InfernalKnightVariant id, decoded through InfernalKnightVariant.byId on every read.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.defineId(InfernalKnightEntity.class, EntityDataSerializers.INT);
    /**
     * Rewritten by the server tick each tick and read by hurtServer to reduce incoming damage.
     */
    private static final EntityDataAccessor<Boolean> DATA_SHIELDING =
            SynchedEntityData.defineId(InfernalKnightEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Synced so client-side code can read isDominionMarching; set true each server tick while the
     * lock holds.
     */
    private static final EntityDataAccessor<Boolean> DATA_DOMINION_MARCHING =
            SynchedEntityData.defineId(InfernalKnightEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * True only while the knight stands within reach of its formation post; cleared whenever
     * marching stops.
     */
    private static final EntityDataAccessor<Boolean> DATA_DOMINION_AT_POST =
            SynchedEntityData.defineId(InfernalKnightEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Follow starts beyond 7 blocks and stops inside 3, so the knight does not restart pathing on
     * every small move of the owner.
     */
    private static final double FOLLOW_START_DISTANCE_SQR = 7.0 * 7.0;
    private static final double FOLLOW_STOP_DISTANCE_SQR = 3.0 * 3.0;
    /**
     * Exposed only through getStaffCommandRange; nothing in this class uses it.
     */
    private static final double STAFF_COMMAND_RANGE = 96.0;

    /**
     * Integer division gives a half size of 18, which bounds the fallback grid to offsets from -18
     * to 18.
     */
    private static final int DOMINION_FORMATION_SIZE = 37;
    private static final int DOMINION_FORMATION_HALF_SIZE = DOMINION_FORMATION_SIZE / 2;
    /**
     * The recruitment sphere radius equals the formation size, 37 blocks, so its squared value is
     * 1369.
     */
    private static final int DOMINION_RECRUITMENT_RANGE = DOMINION_FORMATION_SIZE;
    /**
     * Vertical half-height, in blocks, of both the shared-jukebox entity search and the block
     * scan.
     */
    private static final int DOMINION_RECRUITMENT_VERTICAL_RANGE = 10;
    private static final double DOMINION_RECRUITMENT_RANGE_SQR =
            DOMINION_RECRUITMENT_RANGE * DOMINION_RECRUITMENT_RANGE;
    /**
     * 1.44 is 1.2 squared, so a knight counts as at its post within 1.2 blocks of the post's
     * centre.
     */
    private static final double DOMINION_POST_REACHED_SQR = 1.44;
    private static final double DOMINION_FORMATION_SPEED = 1.12;
    /**
     * Ticks the lock stays lifted after the owner is last seen hurt while the knight has a valid
     * target.
     */
    private static final int DOMINION_OWNER_DEFENSE_DURATION = 120;

    /**
     * The jukebox cache is checked only on ticks divisible by 10; a full block scan happens at
     * most once per 80 ticks per knight.
     */
    private static final int DOMINION_CACHE_CHECK_INTERVAL = 10;
    private static final int DOMINION_FULL_SCAN_INTERVAL = 80;
    private static final int DOMINION_FORMATION_RECALCULATION_TICKS = 20;
    private static final int DOMINION_PATH_RECALCULATION_TICKS = 10;
    /**
     * Failed path attempts add 10 each, so five failed attempts in a row reach this limit and
     * force a new post.
     */
    private static final int DOMINION_PATH_FAILURE_LIMIT = 50;

    /**
     * Static initializers run in textual order, and createFallbackOffsets reads the three lists
     * above it, so they must stay declared first or addAll receives null.
     */
    private static final List<BlockPos> DOMINION_CAPTAIN_OFFSETS = createCaptainOffsets();
    private static final List<BlockPos> DOMINION_MELEE_OFFSETS = createMeleeOffsets();
    private static final List<BlockPos> DOMINION_ARCHER_OFFSETS = createArcherOffsets();
    private static final List<BlockPos> DOMINION_FALLBACK_OFFSETS = createFallbackOffsets();

    /**
     * Rolls below 0.05 give a captain and rolls below 0.35 give an archer, which leaves 65% for
     * melee.
     */
    private static final float CAPTAIN_SPAWN_CHANCE = 0.05F;
    private static final float ARCHER_SPAWN_CHANCE = 0.30F;

    /**
     * Centre of the patrol ring; set when PATROL is commanded, restored from save data, or filled
     * in by the patrol goal if still null.
     */
    @Nullable
    private BlockPos patrolCenter;
    /**
     * Upper spread of patrol targets beyond the 5-block minimum; loading clamps it to the range 6
     * to 48.
     */
    private int patrolRadius = 18;

    /**
     * Cached active jukebox; other knights read this private field through
     * findSharedDominionJukebox to skip their own scans.
     */
    @Nullable
    private BlockPos dominionJukeboxPos;
    /**
     * Post last assigned by the formation goal; the server tick clears it whenever the lock is not
     * active.
     */
    @Nullable
    private BlockPos dominionFormationTarget;
    /**
     * Counts down from DOMINION_OWNER_DEFENSE_DURATION; while above zero and the target is alive,
     * the formation lock is lifted.
     */
    private int dominionOwnerDefenseTicks;

    public InfernalKnightEntity(EntityType<? extends InfernalKnightEntity> entityType, Level level) {
        super(entityType, level);

        // A malus of zero lets the pathfinder route through fire and lava like ordinary ground
        // instead of avoiding or refusing them.
        setPathfindingMalus(PathType.FIRE, 0.0f);
        setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0f);
        setPathfindingMalus(PathType.LAVA, 0.0f);

        // Picking up loot is disabled and XP is zero, so the knight's inventory contains only what
        // applyTemporaryLoadout assigns.
        setCanPickUpLoot(false);
        xpReward = 0;
    }

    /**
     * These defaults match the MELEE values in applyVariantAttributes; knockback, toughness,
     * follow range and step height are never changed by variant.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 80.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.ATTACK_KNOCKBACK, 0.7D)
                .add(Attributes.ARMOR, 10.0D)
                .add(Attributes.ARMOR_TOUGHNESS, 4.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.45D)
                .add(Attributes.FOLLOW_RANGE, 40.0D)
                .add(Attributes.STEP_HEIGHT, 1.0D);
    }

    /**
     * New knights start as MELEE in FOLLOW mode; finalizeSpawn or readAdditionalSaveData replaces
     * the variant afterwards.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);

        builder.define(DATA_COMMAND, CommandMode.FOLLOW.getId());
        builder.define(DATA_VARIANT, InfernalKnightVariant.MELEE.getId());
        builder.define(DATA_SHIELDING, false);
        builder.define(DATA_DOMINION_MARCHING, false);
        builder.define(DATA_DOMINION_AT_POST, false);
    }

    @Override
    protected void registerGoals() {
        // FloatGoal has priority 0, so swimming takes precedence over every other goal, the
        // formation march included.
        this.goalSelector.addGoal(0, new FloatGoal(this));

        // These three goals share priority 1 and each refuses to run while isDominionCommandLocked
        // is true, so only the formation goal can run under the lock.
        this.goalSelector.addGoal(1, new KnightDominionFormationGoal(this, DOMINION_FORMATION_SPEED));
        this.goalSelector.addGoal(1, new KnightMeleeAttackGoal(this, 1.15D));
        this.goalSelector.addGoal(1, new KnightRangedAttackGoal(this, 1.0D, 42, 20.0F));

        this.goalSelector.addGoal(2, new KnightHoldGoal(this));
        this.goalSelector.addGoal(3, new KnightFollowOwnerGoal(this, 1.10D));
        this.goalSelector.addGoal(4, new KnightPatrolGoal(this, 0.95D));

        this.goalSelector.addGoal(7, new WildKnightStrollGoal(this, 0.65D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));

        // The owner-linked goals come first so the knight fights for its owner before reacting to
        // its own attackers or scanning for monsters.
        this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));

        // Monsters are picked up only in ATTACK mode, and new knights start in FOLLOW, so this
        // scan stays idle until an owner switches the mode.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(
                this,
                Monster.class,
                10,
                true,
                false,
                (target, level) -> !isDominionCommandLocked()
                        && getCommand() == CommandMode.ATTACK
                        && canAcceptCommandTarget(target)
        ));
    }

    /**
     * On the server this updates the jukebox cache and owner-defense timer first, then either
     * holds the knight in marching state or validates its target and sets the aggression and
     * shield flags.
     */
    @Override
    public void tick() {
        super.tick();

        // Client copies only draw particles; all dominion and targeting state is decided on the
        // server.
        if (level().isClientSide()) {
            spawnVariantParticles();
            return;
        }

        // Order matters: the defense timer is updated before the lock check, and the cache must be
        // fresh before hasActiveDominionJukebox reads it.
        updateDominionJukeboxCache();
        updateDominionOwnerDefense();
        boolean dominionMarching = hasActiveDominionJukebox();

        // Returning early skips the target validation and shield logic below, so a marching knight
        // never shields.
        if (dominionMarching && !isDominionOwnerDefenseActive()) {
            // Clearing the target also means owner defense can only open when a target exists at
            // the check in updateDominionOwnerDefense, such as one set by the owner-hurt target
            // goals.
            if (getTarget() != null) {
                setTarget(null);
            }
            setAggressive(false);
            setShielding(false);
            setDominionMarching(true);
            return;
        }

        // Outside the lock, both synced dominion flags and the cached post are reset so the
        // formation state does not survive into normal behaviour.
        setDominionMarching(false);
        setDominionAtPost(false);
        dominionFormationTarget = null;

        LivingEntity target = getTarget();
        // A target that died or became invalid, for example the owner or one of the owner's pets,
        // is dropped here every tick.
        if (target != null && (!target.isAlive() || !canAcceptCommandTarget(target))) {
            setTarget(null);
            target = null;
        }

        setAggressive(target != null);

        // Melee-role knights shield whenever they are in HOLD, or when a target is within 5 blocks
        // (25 squared); archers never shield.
        boolean shouldShield = getVariant().isMeleeRole()
                && (getCommand() == CommandMode.HOLD
                || (target != null && distanceToSqr(target) <= 25.0D));

        setShielding(shouldShield);
    }

    /**
     * Rearms the timer on each tick the owner shows hurtTime with a valid target, so the window
     * ends about 120 ticks after the last such tick; the timer is zeroed at once if the owner or
     * target is gone.
     */
    private void updateDominionOwnerDefense() {
        LivingEntity owner = getOwner();
        LivingEntity target = getTarget();

        if (owner != null
                && owner.isAlive()
                && owner.hurtTime > 0
                && target != null
                && target.isAlive()
                && canAcceptCommandTarget(target)) {
            // The counter is decremented below in the same call, so it reads 119 when this tick
            // ends.
            dominionOwnerDefenseTicks = DOMINION_OWNER_DEFENSE_DURATION;
        }

        if (dominionOwnerDefenseTicks <= 0) {
            return;
        }

        if (owner == null || !owner.isAlive() || target == null || !target.isAlive()) {
            dominionOwnerDefenseTicks = 0;
            return;
        }

        dominionOwnerDefenseTicks--;
    }

    /**
     * Requires a live target as well as remaining ticks, so killing the target closes the window
     * even before the timer runs out.
     */
    private boolean isDominionOwnerDefenseActive() {
        LivingEntity target = getTarget();
        return dominionOwnerDefenseTicks > 0 && target != null && target.isAlive();
    }

    /**
     * Keeps a still-valid cached jukebox, then borrows one from a nearby knight, and only if both
     * fail does it fall back to the expensive block scan on this knight's slot.
     */
    private void updateDominionJukeboxCache() {
        if (tickCount % DOMINION_CACHE_CHECK_INTERVAL != 0) {
            return;
        }

        if (dominionJukeboxPos != null
                && isActiveDominionJukebox(dominionJukeboxPos)
                && isWithinDominionRecruitmentRange(dominionJukeboxPos)) {
            return;
        }

        dominionJukeboxPos = findSharedDominionJukebox();
        if (dominionJukeboxPos != null) {
            return;
        }

        // Spread the expensive block scan across knights by entity id
        int staggeredTick = Math.floorMod(tickCount, DOMINION_FULL_SCAN_INTERVAL);
        // The early return above makes staggeredTick a multiple of 10, so there are eight slots;
        // for example, entity id 13 gives 130 mod 80 = 50, so that knight scans when its tickCount
        // mod 80 is 50.
        int staggeredId = Math.floorMod(getId() * DOMINION_CACHE_CHECK_INTERVAL, DOMINION_FULL_SCAN_INTERVAL);
        if (staggeredTick != staggeredId) {
            return;
        }

        dominionJukeboxPos = findDominionJukeboxByScan();
    }

    /**
     * Searches a box 37 blocks wide and 10 high around the knight for other live knights with a
     * cached jukebox, and returns the first cached position that is still playing and within this
     * knight's own sphere.
     */
    @Nullable
    private BlockPos findSharedDominionJukebox() {
        AABB searchArea = getBoundingBox().inflate(
                DOMINION_RECRUITMENT_RANGE,
                DOMINION_RECRUITMENT_VERTICAL_RANGE,
                DOMINION_RECRUITMENT_RANGE
        );

        List<InfernalKnightEntity> nearbyKnights = level().getEntitiesOfClass(
                InfernalKnightEntity.class,
                searchArea,
                knight -> knight != this
                        && knight.isAlive()
                        && knight.dominionJukeboxPos != null
        );

        for (InfernalKnightEntity knight : nearbyKnights) {
            BlockPos sharedPos = knight.dominionJukeboxPos;
            if (sharedPos != null
                    && isActiveDominionJukebox(sharedPos)
                    && isWithinDominionRecruitmentRange(sharedPos)) {
                // The copy keeps this knight's cache independent of the other knight's field.
                return sharedPos.immutable();
            }
        }

        return null;
    }

    /**
     * Visits every block in a 75 by 21 by 75 box around the knight and keeps the closest active
     * jukebox inside the 37-block sphere.
     */
    @Nullable
    private BlockPos findDominionJukeboxByScan() {
        BlockPos origin = blockPosition();

        BlockPos closest = null;
        double closestDistance = Double.MAX_VALUE;
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        for (int x = -DOMINION_RECRUITMENT_RANGE; x <= DOMINION_RECRUITMENT_RANGE; x++) {
            for (int y = -DOMINION_RECRUITMENT_VERTICAL_RANGE; y <= DOMINION_RECRUITMENT_VERTICAL_RANGE; y++) {
                for (int z = -DOMINION_RECRUITMENT_RANGE; z <= DOMINION_RECRUITMENT_RANGE; z++) {
                    // Squared offset length from the knight's block; for example, (3, 1, 2) gives
                    // 9 + 1 + 4 = 14.
                    double distance = x * x + y * y + z * z;

                    // Positions outside the sphere, and any at least as far as the best jukebox
                    // found so far, are skipped before the block entity lookup; this also breaks
                    // ties toward the earlier position.
                    if (distance > DOMINION_RECRUITMENT_RANGE_SQR || distance >= closestDistance) {
                        continue;
                    }

                    cursor.set(origin.getX() + x, origin.getY() + y, origin.getZ() + z);

                    if (isActiveDominionJukebox(cursor)) {
                        // The mutable cursor is reused on the next iteration, so the stored result
                        // must be an immutable copy.
                        closest = cursor.immutable();
                        closestDistance = distance;
                    }
                }
            }
        }

        return closest;
    }

    /**
     * Revalidates the cached position on every call, so the lock ends as soon as the disc stops,
     * is removed, or the knight leaves the sphere.
     */
    private boolean hasActiveDominionJukebox() {
        return dominionJukeboxPos != null
                && isActiveDominionJukebox(dominionJukeboxPos)
                && isWithinDominionRecruitmentRange(dominionJukeboxPos);
    }

    /**
     * Active means the jukebox holds the dominion disc and its song player reports a song that is
     * currently set.
     */
    private boolean isActiveDominionJukebox(BlockPos pos) {
        if (!(level().getBlockEntity(pos) instanceof JukeboxBlockEntity jukebox)) {
            return false;
        }

        if (!jukebox.getTheItem().is(ModItems.MARCH_OF_THE_ASHEN_DOMINION_MUSIC_DISC.get())) {
            return false;
        }

        return jukebox.getSongPlayer().getSong() != null;
    }

    /**
     * Measured from the block centre to the knight's feet position, against the same 37-block
     * radius used for recruitment.
     */
    private boolean isWithinDominionRecruitmentRange(BlockPos jukeboxPos) {
        double dx = jukeboxPos.getX() + 0.5D - getX();
        double dy = jukeboxPos.getY() + 0.5D - getY();
        double dz = jukeboxPos.getZ() + 0.5D - getZ();

        return dx * dx + dy * dy + dz * dz <= DOMINION_RECRUITMENT_RANGE_SQR;
    }

    private void tickDominionFormation() {
        BlockPos jukeboxPos = dominionJukeboxPos;
        if (jukeboxPos == null) {
            setDominionAtPost(false);
            return;
        }

        if (dominionFormationTarget == null
                || tickCount % DOMINION_FORMATION_RECALCULATION_TICKS == 0
                || !isFormationPostWalkable(dominionFormationTarget)) {
            dominionFormationTarget = calculateDominionFormationTarget(jukeboxPos);
        }

        BlockPos post = dominionFormationTarget;
        if (post == null) {
            getNavigation().stop();
            setDominionAtPost(false);
            return;
        }

        double targetX = post.getX() + 0.5D;
        double targetY = post.getY();
        double targetZ = post.getZ() + 0.5D;
        double distanceSqr = distanceToSqr(targetX, targetY, targetZ);

        if (distanceSqr > DOMINION_POST_REACHED_SQR) {
            setDominionAtPost(false);
            getNavigation().moveTo(targetX, targetY, targetZ, DOMINION_FORMATION_SPEED);
            getLookControl().setLookAt(targetX, targetY + 1.0D, targetZ, 30.0F, 30.0F);
            return;
        }

        getNavigation().stop();

        Vec3 movement = getDeltaMovement();
        setDeltaMovement(0.0D, movement.y, 0.0D);

        setDominionAtPost(true);
        faceAwayFromJukebox(jukeboxPos, post);
    }

    /**
     * Every live knight inside the sphere around the jukebox takes part, sorted by role and UUID;
     * posts are handed out along that list until this knight's turn, and its post is returned.
     */
    @Nullable
    private BlockPos calculateDominionFormationTarget(BlockPos jukeboxPos) {
        AABB formationArea = new AABB(jukeboxPos).inflate(
                DOMINION_RECRUITMENT_RANGE,
                DOMINION_RECRUITMENT_VERTICAL_RANGE,
                DOMINION_RECRUITMENT_RANGE
        );

        // Knights are included whether or not they are tame or currently locked, as long as they
        // are inside the jukebox's sphere.
        List<InfernalKnightEntity> participants = new ArrayList<>(level().getEntitiesOfClass(
                InfernalKnightEntity.class,
                formationArea,
                knight -> knight.isAlive()
                        && knight.isWithinDominionRecruitmentRange(jukeboxPos)
        ));

        // Deterministic order so every knight computes the same assignment
        participants.sort(Comparator
                .comparingInt(InfernalKnightEntity::getDominionRolePriority)
                .thenComparing(knight -> knight.getUUID().toString())
        );

        // Keys use only the offset's x and z, so a post counts as taken by its formation slot, not
        // by the ground block it resolves to.
        Set<Long> occupiedOffsets = new HashSet<>();
        for (InfernalKnightEntity knight : participants) {
            // Captains draw from the captain list, archers from the archer list, and everyone else
            // from the melee list.
            List<BlockPos> preferredOffsets = knight.isCaptain()
                    ? DOMINION_CAPTAIN_OFFSETS
                    : knight.isArcher()
                    ? DOMINION_ARCHER_OFFSETS
                    : DOMINION_MELEE_OFFSETS;

            BlockPos assigned = findAvailableFormationPost(jukeboxPos, preferredOffsets, occupiedOffsets);
            // When every preferred slot is taken or has no walkable ground, the knight takes the
            // next free slot in the combined fallback list.
            if (assigned == null) {
                assigned = findAvailableFormationPost(jukeboxPos, DOMINION_FALLBACK_OFFSETS, occupiedOffsets);
            }

            // Knights sorted after this one cannot affect its post, so the loop stops here.
            if (knight == this) {
                return assigned;
            }
        }

        // Reached only if this knight is not among the participants, for example when it is
        // outside the jukebox's sphere.
        return null;
    }

    /**
     * Sort key: captains 0, melee 1, archers 2, so captains claim posts first and archers last.
     */
    private int getDominionRolePriority() {
        if (isCaptain()) {
            return 0;
        }

        if (isArcher()) {
            return 2;
        }

        return 1;
    }

    /**
     * Walks the offsets in list order and returns the first slot that is not occupied and resolves
     * to walkable ground; the slot is marked occupied only when it succeeds.
     */
    @Nullable
    private BlockPos findAvailableFormationPost(
            BlockPos jukeboxPos,
            List<BlockPos> offsets,
            Set<Long> occupiedOffsets
    ) {
        for (BlockPos offset : offsets) {
            long offsetKey = BlockPos.asLong(offset.getX(), 0, offset.getZ());

            if (occupiedOffsets.contains(offsetKey)) {
                continue;
            }

            // The offset's y is ignored; height comes from resolveFormationGround, searched around
            // the jukebox's y.
            BlockPos desired = jukeboxPos.offset(offset.getX(), 0, offset.getZ());
            BlockPos resolved = resolveFormationGround(desired, jukeboxPos.getY());

            if (resolved == null) {
                continue;
            }

            occupiedOffsets.add(offsetKey);
            return resolved;
        }

        return null;
    }

    /**
     * Tries the exact column first, then the square rings at distances 1 and 2 around it, and
     * returns the first walkable block found, or null.
     */
    @Nullable
    private BlockPos resolveFormationGround(BlockPos desired, int referenceY) {
        // Scans 14 heights, from 5 above down to 8 below the jukebox level, top first, so the
        // highest standable spot in the column wins.
        for (int y = referenceY + 5; y >= referenceY - 8; y--) {
            BlockPos candidate = new BlockPos(desired.getX(), y, desired.getZ());

            if (isFormationPostWalkable(candidate)) {
                return candidate;
            }
        }

        // Ring 1 contributes 8 columns and ring 2 contributes 16; each uses a slightly shorter
        // height range, from 4 above down to 7 below.
        for (int radius = 1; radius <= 2; radius++) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    // Skips the inner cells so each radius visits only its outer square ring.
                    if (Math.abs(x) != radius && Math.abs(z) != radius) {
                        continue;
                    }

                    BlockPos shifted = desired.offset(x, 0, z);

                    for (int y = referenceY + 4; y >= referenceY - 7; y--) {
                        BlockPos candidate = new BlockPos(shifted.getX(), y, shifted.getZ());

                        if (isFormationPostWalkable(candidate)) {
                            return candidate;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Walkable means empty collision at the feet and head blocks and a solid collision shape
     * beneath the feet.
     */
    private boolean isFormationPostWalkable(BlockPos feet) {
        BlockPos head = feet.above();
        BlockPos floor = feet.below();

        return level().getBlockState(feet).getCollisionShape(level(), feet).isEmpty()
                && level().getBlockState(head).getCollisionShape(level(), head).isEmpty()
                && !level().getBlockState(floor).getCollisionShape(level(), floor).isEmpty();
    }

    /**
     * Looks at a point 20 blocks toward negative Z from the jukebox, at eye height, so knights at
     * their posts all face the same direction.
     */
    private void faceDominionFront(BlockPos jukeboxPos) {
        getLookControl().setLookAt(
                jukeboxPos.getX() + 0.5D,
                getEyeY(),
                jukeboxPos.getZ() - 20.0D,
                45.0F,
                45.0F
        );
    }

    private void faceAwayFromJukebox(BlockPos jukeboxPos, BlockPos post) {
        double dx = post.getX() + 0.5D - (jukeboxPos.getX() + 0.5D);
        double dz = post.getZ() + 0.5D - (jukeboxPos.getZ() + 0.5D);

        double length = Math.sqrt(dx * dx + dz * dz);
        if (length < 0.001D) {
            dz = -1.0D;
            length = 1.0D;
        }

        double lookX = getX() + (dx / length) * 8.0D;
        double lookZ = getZ() + (dz / length) * 8.0D;

        getLookControl().setLookAt(lookX, getEyeY(), lookZ, 40.0F, 40.0F);
    }

    public boolean isDominionMarching() {
        return entityData.get(DATA_DOMINION_MARCHING);
    }

    public boolean isDominionAtPost() {
        return entityData.get(DATA_DOMINION_AT_POST);
    }

    /**
     * Always false on the client; on the server the lock is lifted while owner defense is active.
     */
    public boolean isDominionCommandLocked() {
        return !level().isClientSide()
                && hasActiveDominionJukebox()
                && !isDominionOwnerDefenseActive();
    }

    /**
     * Turning marching off also clears the at-post flag, so at-post is never left true without
     * marching.
     */
    private void setDominionMarching(boolean marching) {
        if (entityData.get(DATA_DOMINION_MARCHING) != marching) {
            entityData.set(DATA_DOMINION_MARCHING, marching);
        }

        if (!marching) {
            setDominionAtPost(false);
        }
    }

    private void setDominionAtPost(boolean atPost) {
        if (entityData.get(DATA_DOMINION_AT_POST) != atPost) {
            entityData.set(DATA_DOMINION_AT_POST, atPost);
        }
    }

    /**
     * Six captain slots: the centre of the front row at z = -15, four slots beside it, and one
     * slot at z = -12.
     */
    private static List<BlockPos> createCaptainOffsets() {
        return List.of(
                new BlockPos(0, 0, -15),
                new BlockPos(-3, 0, -15),
                new BlockPos(3, 0, -15),
                new BlockPos(-6, 0, -15),
                new BlockPos(6, 0, -15),
                new BlockPos(0, 0, -12)
        );
    }

    /**
     * Sixteen archer slots in rows at z = -15 and -12 with x from -12 to 12, leaving out x = 0;
     * four of the front slots overlap captain slots, so archers get them only when no captain took
     * them.
     */
    private static List<BlockPos> createArcherOffsets() {
        List<BlockPos> result = new ArrayList<>();
        int[] firstLineX = {-3, 3, -6, 6, -9, 9, -12, 12};
        for (int x : firstLineX) {
            result.add(new BlockPos(x, 0, -15));
        }

        int[] secondLineX = {-3, 3, -6, 6, -9, 9, -12, 12};
        for (int x : secondLineX) {
            result.add(new BlockPos(x, 0, -12));
        }

        return List.copyOf(result);
    }

    /**
     * Nine rows from z = -9 to 15 with nine x values each; only (0, 0), the jukebox column, is
     * skipped, which leaves 80 slots, filled centre-out within each row.
     */
    private static List<BlockPos> createMeleeOffsets() {
        List<BlockPos> result = new ArrayList<>();

        int[] centeredXOrder = {0, -3, 3, -6, 6, -9, 9, -12, 12};
        int[] rowZ = {-9, -6, -3, 0, 3, 6, 9, 12, 15};

        for (int z : rowZ) {
            for (int x : centeredXOrder) {
                if (Math.abs(x) <= 1 && Math.abs(z) <= 1) {
                    continue;
                }

                result.add(new BlockPos(x, 0, z));
            }
        }

        return List.copyOf(result);
    }

    /**
     * The LinkedHashSet keeps the role lists first and drops duplicates; all 98 distinct role
     * slots lie on the 3-block grid, so the result is the 168 grid points other than (0, 0).
     */
    private static List<BlockPos> createFallbackOffsets() {
        LinkedHashSet<BlockPos> result = new LinkedHashSet<>();

        result.addAll(DOMINION_CAPTAIN_OFFSETS);
        result.addAll(DOMINION_ARCHER_OFFSETS);
        result.addAll(DOMINION_MELEE_OFFSETS);

        // The grid steps by 3 from -18 to 18, giving 13 values per axis, or 169 points before the
        // centre is removed.
        for (int z = -DOMINION_FORMATION_HALF_SIZE; z <= DOMINION_FORMATION_HALF_SIZE; z += 3) {
            for (int x = -DOMINION_FORMATION_HALF_SIZE; x <= DOMINION_FORMATION_HALF_SIZE; x += 3) {
                if (Math.abs(x) <= 1 && Math.abs(z) <= 1) {
                    continue;
                }

                result.add(new BlockPos(x, 0, z));
            }
        }

        return List.copyOf(result);
    }

    private static void addHorizontalEdge(Set<BlockPos> result, int radius, int z, boolean reverse) {
        List<Integer> values = createAxisValues(radius);
        if (reverse) {
            values = com.google.common.collect.Lists.reverse(values);
        }

        for (int x : values) {
            result.add(new BlockPos(x, 0, z));
        }
    }

    private static void addVerticalSides(Set<BlockPos> result, int radius, boolean rearFirst) {
        List<Integer> values = createAxisValues(radius);
        if (rearFirst) {
            values = com.google.common.collect.Lists.reverse(values);
        }

        for (int z : values) {
            if (z == -radius || z == radius) {
                continue;
            }

            result.add(new BlockPos(-radius, 0, z));
            result.add(new BlockPos(radius, 0, z));
        }
    }

    private static void addCompleteSquareRing(Set<BlockPos> result, int radius) {
        addHorizontalEdge(result, radius, -radius, false);
        addVerticalSides(result, radius, false);
        addHorizontalEdge(result, radius, radius, true);
    }

    private static List<Integer> createAxisValues(int radius) {
        List<Integer> result = new ArrayList<>();

        for (int value = -radius; value <= radius; value += 3) {
            result.add(value);
        }

        if (result.get(result.size() - 1) != radius) {
            result.add(radius);
        }

        return result;
    }

    /**
     * Runs on the client each tick with a 1 in 10 chance for captains and 1 in 18 for others;
     * captains add lava particles on a quarter of those tick.
     */
    private void spawnVariantParticles() {
        int interval = isCaptain() ? 10 : 18;
        if (random.nextInt(interval) != 0) {
            return;
        }

        level().addParticle(
                isArcher() ? ParticleTypes.SOUL_FIRE_FLAME : ParticleTypes.FLAME,
                getX() + (random.nextDouble() - 0.5D) * 0.45D,
                getY() + 0.8D + random.nextDouble() * 0.8D,
                getZ() + (random.nextDouble() - 0.5D) * 0.45D,
                0.0D,
                0.01D,
                0.0D
        );

        if (isCaptain() && random.nextInt(4) == 0) {
            level().addParticle(
                    ParticleTypes.LAVA,
                    getX(),
                    getY() + 0.75D,
                    getZ(),
                    0.0D,
                    0.0D,
                    0.0D
            );
        }
    }

    /**
     * Reads the synced id, so it works on both client and server.
     */
    public InfernalKnightVariant getVariant() {
        return InfernalKnightVariant.byId(entityData.get(DATA_VARIANT));
    }

    /**
     * A null variant is treated as MELEE, and on the server the attributes and equipment are
     * reapplied to match, keeping the current health fraction.
     */
    public void setVariant(InfernalKnightVariant variant) {
        if (variant == null) {
            variant = InfernalKnightVariant.MELEE;
        }

        entityData.set(DATA_VARIANT, variant.getId());

        if (!level().isClientSide()) {
            applyVariantAttributes(true);
            applyTemporaryLoadout();
        }
    }

    public boolean isArcher() {
        return getVariant().isArcher();
    }

    public boolean isCaptain() {
        return getVariant().isCaptain();
    }

    public boolean isShielding() {
        return entityData.get(DATA_SHIELDING);
    }

    /**
     * Written without a change check; the server tick calls this every tick.
     */
    public void setShielding(boolean shielding) {
        entityData.set(DATA_SHIELDING, shielding);
    }

    public CommandMode getCommand() {
        return CommandMode.byId(entityData.get(DATA_COMMAND));
    }

    /**
     * Ignored while locked; a null command means FOLLOW. Switching to PATROL recentres the patrol
     * on the current block.
     */
    public void setCommand(CommandMode command) {
        if (isDominionCommandLocked()) {
            return;
        }

        if (command == null) {
            command = CommandMode.FOLLOW;
        }

        entityData.set(DATA_COMMAND, command.getId());

        if (command == CommandMode.PATROL) {
            patrolCenter = blockPosition();
        }

        // Any command other than ATTACK drops the current target, and HOLD also halts any path in
        // progress.
        if (command != CommandMode.ATTACK) {
            setTarget(null);
        }

        if (command == CommandMode.HOLD) {
            getNavigation().stop();
        }
    }

    /**
     * Advances FOLLOW to HOLD to PATROL to ATTACK and back to FOLLOW; while locked it returns the
     * current mode unchanged.
     */
    public CommandMode cycleCommand() {
        if (isDominionCommandLocked()) {
            return getCommand();
        }

        CommandMode next = switch (getCommand()) {
            case FOLLOW -> CommandMode.HOLD;
            case HOLD -> CommandMode.PATROL;
            case PATROL -> CommandMode.ATTACK;
            case ATTACK -> CommandMode.FOLLOW;
        };

        setCommand(next);
        return next;
    }

    /**
     * The target is validated before the mode changes, so an invalid target leaves the command as
     * it was.
     */
    public void commandAttack(LivingEntity target) {
        if (isDominionCommandLocked()) {
            return;
        }

        if (!canAcceptCommandTarget(target)) {
            return;
        }

        setCommand(CommandMode.ATTACK);
        setTarget(target);
    }

    /**
     * Refuses itself, dead entities, creative or spectator players, its owner, tamed ash ravagers,
     * knights and tamable animals sharing its owner, any pair of wild knights, and anything
     * considersEntityAsAlly accepts.
     */
    public boolean canAcceptCommandTarget(LivingEntity target) {
        if (target == this || !target.isAlive()) {
            return false;
        }

        if (target instanceof Player player
                && (player.isCreative() || player.isSpectator() || isOwnedBy(player))) {
            return false;
        }

        if (target instanceof AshRavagerEntity ashRavager && ashRavager.isTamed()) {
            return false;
        }

        // The knight's owner; knights and pets of the same owner are refused further down.
        LivingEntity owner = getOwner();

        // Two untamed knights never target each other; a tame knight may target a wild one, or a
        // knight with a different owner.
        if (target instanceof InfernalKnightEntity knight) {
            if (!isTame() && !knight.isTame()) {
                return false;
            }

            if (owner != null && owner.equals(knight.getOwner())) {
                return false;
            }
        }

        if (target instanceof TamableAnimal tamable
                && owner != null && owner.equals(tamable.getOwner())) {
            return false;
        }

        // The owner comparison also covers a non-player owner, which the player check above does
        // not reach.
        return target != owner && !considersEntityAsAlly(target);
    }

    /**
     * Routing canAttack through the same rules means vanilla target goals cannot pick any entity
     * that a direct command would refuse.
     */
    @Override
    public boolean canAttack(LivingEntity target) {
        return canAcceptCommandTarget(target) && super.canAttack(target);
    }

    /**
     * Wild knights ally with each other, tame knights ally only with knights of the same non-null
     * owner, and every tamed ash ravager is an ally.
     */
    @Override
    protected boolean considersEntityAsAlly(Entity other) {
        if (other == this || super.considersEntityAsAlly(other)) {
            return true;
        }

        if (other instanceof InfernalKnightEntity knight) {
            if (!isTame() && !knight.isTame()) {
                return true;
            }

            return getOwner() != null && Objects.equals(getOwner(), knight.getOwner());
        }

        if (other instanceof AshRavagerEntity ashRavager && ashRavager.isTamed()) {
            return true;
        }

        return false;
    }

    /**
     * Gem taming is checked first for untamed knights; an empty hand from the owner cycles the
     * command; anything else falls through to the base handling.
     */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack heldStack = player.getItemInHand(hand);

        // Passing lets the staff's own use handling run instead of the knight's.
        if (heldStack.is(ModItems.INFERNAL_ROYAL_STAFF.get())) {
            return InteractionResult.PASS;
        }

        // Returns SUCCESS on both sides, but the gem is consumed, unless the player has infinite
        // materials, and the roll made, only on the server.
        if (!isTame() && heldStack.is(ModItems.INFERNAL_GEM.get())) {
            if (!level().isClientSide()) {
                if (!player.hasInfiniteMaterials()) {
                    heldStack.shrink(1);
                }

                // nextInt(3) == 0 gives each gem a 1 in 3 chance to tame.
                if (random.nextInt(3) == 0) {
                    tame(player);
                    setPersistenceRequired();
                    setCommand(CommandMode.FOLLOW);
                    setTarget(null);
                    setHealth(getMaxHealth());
                    // Events 7 and 6 are the vanilla taming success and failure effects that
                    // TamableAnimal shows on clients.
                    level().broadcastEntityEvent(this, (byte) 7);

                    player.sendOverlayMessage(Component.literal(
                            isCaptain()
                                    ? "The Infernal Captain has sworn allegiance."
                                    : "The Infernal Knight has sworn allegiance."
                    ).withStyle(isCaptain() ? ChatFormatting.RED : ChatFormatting.GOLD));
                } else {
                    level().broadcastEntityEvent(this, (byte) 6);
                }
            }

            return InteractionResult.SUCCESS;
        }

        if (isTame() && isOwnedBy(player) && heldStack.isEmpty()) {
            if (!level().isClientSide()) {
                CommandMode command = cycleCommand();
                player.sendOverlayMessage(Component.literal("Infernal Knight: " + command.getDisplayName())
                        .withStyle(command.getColor()));

                // Pitch rises with the mode id: FOLLOW 0.88, HOLD 0.96, PATROL 1.04, ATTACK 1.12.
                level().playSound(
                        null,
                        blockPosition(),
                        SoundEvents.NETHERITE_BLOCK_HIT,
                        SoundSource.NEUTRAL,
                        0.7F,
                        0.88F + command.getId() * 0.08F
                );
            }

            return InteractionResult.SUCCESS;
        }

        return super.mobInteract(player, hand);
    }

    /**
     * Shielding knights hit by a source with a causing entity take 45% as captains and 58%
     * otherwise; an unshielded captain takes 88%. For example, 10 damage to a shielding melee
     * knight becomes 5.8.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float damage) {
        float adjustedDamage = damage;

        if (isShielding() && source.getEntity() != null) {
            adjustedDamage *= isCaptain() ? 0.45F : 0.58F;
        } else if (isCaptain()) {
            adjustedDamage *= 0.88F;
        }

        return super.hurtServer(level, source, adjustedDamage);
    }

    /**
     * Archers deal no melee damage; successful melee hits set the target on fire for 5 seconds
     * from captains and 3 seconds from others.
     */
    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        if (isArcher()) {
            return false;
        }

        boolean successful = super.doHurtTarget(level, target);

        if (successful) {
            target.igniteForSeconds(isCaptain() ? 5.0F : 3.0F);
        }

        return successful;
    }

    /**
     * Fires only on the server, for archers, and at targets that still pass
     * canAcceptCommandTarget.
     */
    @Override
    public void performRangedAttack(LivingEntity target, float distanceFactor) {
        if (!(level() instanceof ServerLevel serverLevel) || !isArcher() || !canAcceptCommandTarget(target)) {
            return;
        }

        // Launches from 0.15 blocks below the eyes, aimed in a straight line at the target's eyes.
        Vec3 origin = getEyePosition().add(0.0D, -0.15D, 0.0D);
        Vec3 direction = target.getEyePosition().subtract(origin).normalize();

        SmallFireball fireball = new SmallFireball(serverLevel, this, direction);
        fireball.setPos(origin.x, origin.y, origin.z);
        serverLevel.addFreshEntity(fireball);

        serverLevel.sendParticles(
                ParticleTypes.SOUL_FIRE_FLAME,
                origin.x,
                origin.y,
                origin.z,
                8,
                0.12D,
                0.12D,
                0.12D,
                0.025D
        );

        serverLevel.playSound(
                null,
                blockPosition(),
                SoundEvents.BLAZE_SHOOT,
                SoundSource.HOSTILE,
                0.8F,
                1.15F
        );
    }

    /**
     * After the base spawn setup, one random roll chooses the variant, and setVariant then applies
     * its attributes and equipment.
     */
    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData spawnData
    ) {
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, spawnReason, spawnData);

        float roll = random.nextFloat();

        if (roll < CAPTAIN_SPAWN_CHANCE) {
            setVariant(InfernalKnightVariant.CAPTAIN);
        } else if (roll < CAPTAIN_SPAWN_CHANCE + ARCHER_SPAWN_CHANCE) {
            setVariant(InfernalKnightVariant.ARCHER);
        } else {
            setVariant(InfernalKnightVariant.MELEE);
        }

        // Zero drop chance keeps the assigned weapons and shield from dropping on death.
        setDropChance(EquipmentSlot.MAINHAND, 0.0F);
        setDropChance(EquipmentSlot.OFFHAND, 0.0F);

        return result;
    }

    /**
     * The health fraction is taken before the base values change, so switching a melee knight at
     * 40/80 to captain gives 60/120; the clamp keeps at least 1 health.
     */
    private void applyVariantAttributes(boolean preserveHealthPercentage) {
        // A non-positive max health counts as full, which avoids dividing by zero.
        float healthPercentage = getMaxHealth() <= 0.0F ? 1.0F : getHealth() / getMaxHealth();

        InfernalKnightVariant variant = getVariant();

        switch (variant) {
            case MELEE -> {
                setBaseAttribute(Attributes.MAX_HEALTH, 80.0D);
                setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.30D);
                setBaseAttribute(Attributes.ATTACK_DAMAGE, 10.0D);
                setBaseAttribute(Attributes.ARMOR, 10.0D);
                setBaseAttribute(Attributes.KNOCKBACK_RESISTANCE, 0.45D);
            }

            case ARCHER -> {
                setBaseAttribute(Attributes.MAX_HEALTH, 68.0D);
                setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.31D);
                setBaseAttribute(Attributes.ATTACK_DAMAGE, 7.0D);
                setBaseAttribute(Attributes.ARMOR, 8.0D);
                setBaseAttribute(Attributes.KNOCKBACK_RESISTANCE, 0.30D);
            }

            case CAPTAIN -> {
                setBaseAttribute(Attributes.MAX_HEALTH, 120.0D);
                setBaseAttribute(Attributes.MOVEMENT_SPEED, 0.31D);
                setBaseAttribute(Attributes.ATTACK_DAMAGE, 14.0D);
                setBaseAttribute(Attributes.ARMOR, 14.0D);
                setBaseAttribute(Attributes.KNOCKBACK_RESISTANCE, 0.70D);
            }
        }

        if (preserveHealthPercentage) {
            setHealth(Mth.clamp(getMaxHealth() * healthPercentage, 1.0F, getMaxHealth()));
        }
    }

    /**
     * Attributes absent from this mob are skipped silently.
     */
    private void setBaseAttribute(Holder<Attribute> attribute, double value) {
        AttributeInstance instance = getAttribute(attribute);

        if (instance != null) {
            instance.setBaseValue(value);
        }
    }

    /**
     * Clears every armour slot, then gives archers a bow with an empty offhand and everyone else
     * the sword and shield items.
     */
    public void applyTemporaryLoadout() {
        setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
        setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);

        if (isArcher()) {
            setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
            setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        } else {
            setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(LegacyItems.NETHER_RUBY_SWORD.get()));
            setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(LegacyItems.INFERNO_SHIELD.get()));
        }
    }

    /**
     * Only the command, variant and patrol data are saved; shielding and the dominion state are
     * rebuilt by the server tick.
     */
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);

        output.putInt("KnightCommand", getCommand().getId());
        output.putInt("KnightVariant", getVariant().getId());
        output.putInt("PatrolRadius", patrolRadius);

        // Leaving the key out when there is no centre is what lets loading tell null apart through
        // the Long.MIN_VALUE default.
        if (patrolCenter != null) {
            output.putLong("PatrolCenter", patrolCenter.asLong());
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        InfernalKnightVariant loadedVariant = InfernalKnightVariant.byId(
                input.getIntOr("KnightVariant", InfernalKnightVariant.MELEE.getId())
        );

        // Variant attributes must be set before the base class restores health
        entityData.set(DATA_VARIANT, loadedVariant.getId());
        applyVariantAttributes(false);

        super.readAdditionalSaveData(input);

        // The stored command is written straight to the synced data, skipping setCommand's lock
        // check and side effects; byId wraps out-of-range ids, so 5 loads as HOLD and -1 as
        // ATTACK.
        entityData.set(DATA_COMMAND, CommandMode.byId(input.getIntOr("KnightCommand", CommandMode.FOLLOW.getId())).getId());

        // Missing data falls back to 18, and out-of-range values are clamped, so 100 loads as 48.
        patrolRadius = Mth.clamp(input.getIntOr("PatrolRadius", 18), 6, 48);

        long packedCenter = input.getLongOr("PatrolCenter", Long.MIN_VALUE);
        patrolCenter = packedCenter == Long.MIN_VALUE ? null : BlockPos.of(packedCenter);

        // Equipment is reassigned only when the main hand is empty, so saved gear is kept
        // otherwise.
        if (getMainHandItem().isEmpty()) {
            applyTemporaryLoadout();
        }
    }

    /**
     * No item counts as food and breeding yields no offspring, so none of the base feeding or
     * breeding paths can produce anything.
     */
    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        return null;
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return isCaptain() ? SoundEvents.WITHER_SKELETON_AMBIENT : SoundEvents.BLAZE_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return isCaptain() ? SoundEvents.WITHER_SKELETON_DEATH : SoundEvents.BLAZE_DEATH;
    }

    /**
     * Captains speak lowest, from 0.62 to 0.64, melee knights from 0.82 to 0.83, and archers
     * highest, from 1.05 to 1.06.
     */
    @Override
    public float getVoicePitch() {
        if (isCaptain()) {
            return 0.62F + random.nextFloat() * 0.02F;
        }

        if (isArcher()) {
            return 1.05F + random.nextFloat() * 0.01F;
        }

        return 0.82F + random.nextFloat() * 0.01F;
    }

    /**
     * Captains step louder (0.30 against 0.18) and lower (0.65 against 0.8) than other knights.
     */
    @Override
    protected void playStepSound(BlockPos position, BlockState blockState) {
        playSound(SoundEvents.NETHERITE_BLOCK_STEP, isCaptain() ? 0.30F : 0.18F, isCaptain() ? 0.65F : 0.8F);
    }

    public static double getStaffCommandRange() {
        return STAFF_COMMAND_RANGE;
    }

    /**
     * Runs only under the lock: it reassigns the post every 20 ticks or when the post stops being
     * walkable, repaths every 10 ticks, and freezes the knight facing front once within reach.
     */
    private static final class KnightDominionFormationGoal extends Goal {
        private final InfernalKnightEntity knight;
        private final double speed;

        private int formationRecalculationTicks;
        private int pathRecalculationTicks;
        private int failedPathTicks;
        @Nullable
        private BlockPos assignedPost;

        private KnightDominionFormationGoal(InfernalKnightEntity knight, double speed) {
            this.knight = knight;
            this.speed = speed;
            // Claiming MOVE and LOOK keeps lower-priority movement and look goals from competing
            // while marching.
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // Depends on the server tick having refreshed the jukebox cache, since the lock check
            // only reads it.
            return knight.isDominionCommandLocked()
                    && knight.dominionJukeboxPos != null;
        }

        @Override
        public boolean canContinueToUse() {
            return canUse();
        }

        @Override
        public void start() {
            formationRecalculationTicks = 0;
            pathRecalculationTicks = 0;
            failedPathTicks = 0;
            assignedPost = null;

            knight.setDominionMarching(true);
            knight.setDominionAtPost(false);

            // The post is ready before the first tick; the counter set to zero still forces a
            // second calculation on that tick, after which the 20-tick cadence begins.
            recalculateAssignedPost();
        }

        /**
         * Marching is not cleared here; the server tick clears it once the lock is gone.
         */
        @Override
        public void stop() {
            knight.getNavigation().stop();
            knight.setDominionAtPost(false);
            knight.dominionFormationTarget = null;
            assignedPost = null;
            failedPathTicks = 0;
        }

        @Override
        public void tick() {
            BlockPos jukeboxPos = knight.dominionJukeboxPos;
            if (jukeboxPos == null) {
                return;
            }

            // The counter is decremented before the check, so a reset to 20 triggers the next
            // recalculation 20 ticks later.
            formationRecalculationTicks--;
            if (formationRecalculationTicks <= 0 || assignedPost == null || !knight.isFormationPostWalkable(assignedPost)) {
                formationRecalculationTicks = DOMINION_FORMATION_RECALCULATION_TICKS;
                recalculateAssignedPost();
            }

            BlockPos post = assignedPost;
            if (post == null) {
                knight.getNavigation().stop();
                knight.setDominionAtPost(false);
                return;
            }

            double targetX = post.getX() + 0.5D;
            double targetY = post.getY();
            double targetZ = post.getZ() + 0.5D;
            double distanceSqr = knight.distanceToSqr(targetX, targetY, targetZ);

            // Horizontal velocity is zeroed but vertical is kept, so the knight stops sliding yet
            // can still fall onto its post.
            if (distanceSqr <= DOMINION_POST_REACHED_SQR) {
                knight.getNavigation().stop();

                Vec3 movement = knight.getDeltaMovement();
                knight.setDeltaMovement(0.0D, movement.y, 0.0D);

                knight.setDominionAtPost(true);
                knight.faceDominionFront(jukeboxPos);
                failedPathTicks = 0;
                return;
            }

            knight.setDominionAtPost(false);

            // Pathing is retried only every 10 ticks; each refused path adds 10 to the failure
            // count, and any accepted path resets it.
            pathRecalculationTicks--;
            if (pathRecalculationTicks <= 0) {
                pathRecalculationTicks = DOMINION_PATH_RECALCULATION_TICKS;

                boolean pathStarted = knight.getNavigation().moveTo(targetX, targetY, targetZ, speed);
                if (pathStarted) {
                    failedPathTicks = 0;
                } else {
                    failedPathTicks += DOMINION_PATH_RECALCULATION_TICKS;
                }
            }

            knight.getLookControl().setLookAt(targetX, targetY + 1.0D, targetZ, 35.0F, 35.0F);

            // After five refused paths in a row the post is recomputed, which can move the knight
            // to a different slot if the set of participants has changed.
            if (failedPathTicks >= DOMINION_PATH_FAILURE_LIMIT) {
                recalculateAssignedPost();
                failedPathTicks = 0;
            }
        }

        /**
         * Mirrors the goal's post into the entity field so the rest of the entity sees the same
         * target, and zeroes the path timer so the next tick repaths at once.
         */
        private void recalculateAssignedPost() {
            BlockPos jukeboxPos = knight.dominionJukeboxPos;

            if (jukeboxPos == null) {
                assignedPost = null;
                knight.dominionFormationTarget = null;
                return;
            }

            assignedPost = knight.calculateDominionFormationTarget(jukeboxPos);
            knight.dominionFormationTarget = assignedPost;
            pathRecalculationTicks = 0;
        }
    }

    /**
     * Adds the lock, the melee-role requirement and the HOLD distance limits on top of the vanilla
     * melee goal.
     */
    private static final class KnightMeleeAttackGoal extends MeleeAttackGoal {
        private final InfernalKnightEntity knight;

        private KnightMeleeAttackGoal(InfernalKnightEntity knight, double speed) {
            // True makes the base goal keep chasing the target even after losing sight of it.
            super(knight, speed, true);
            this.knight = knight;
        }

        @Override
        public boolean canUse() {
            if (knight.isDominionCommandLocked()) {
                return false;
            }

            if (!knight.getVariant().isMeleeRole()) {
                return false;
            }

            LivingEntity target = knight.getTarget();
            if (target == null) {
                return false;
            }

            // In HOLD, attacks start only within 4 blocks (16 squared) but continue out to 5 (25),
            // so the goal does not flicker at the boundary.
            if (knight.getCommand() == CommandMode.HOLD && knight.distanceToSqr(target) > 16.0D) {
                return false;
            }

            return super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            if (knight.isDominionCommandLocked()) {
                return false;
            }

            if (!knight.getVariant().isMeleeRole()) {
                return false;
            }

            LivingEntity target = knight.getTarget();
            if (target == null) {
                return false;
            }

            if (knight.getCommand() == CommandMode.HOLD && knight.distanceToSqr(target) > 25.0D) {
                return false;
            }

            return super.canContinueToUse();
        }
    }

    /**
     * Custom archer goal: it closes in until the target has been seen for 5 ticks in a row and is
     * within 20 blocks, then fires every 42 ticks while the target stays in sight and in range.
     */
    private static final class KnightRangedAttackGoal extends Goal {
        private final InfernalKnightEntity knight;
        private final double movementSpeed;
        private final int attackInterval;
        private final float attackRadius;
        private final float attackRadiusSqr;

        private int attackCooldown;
        private int seenTicks;

        private KnightRangedAttackGoal(
                InfernalKnightEntity knight,
                double movementSpeed,
                int attackInterval,
                float attackRadius
        ) {
            this.knight = knight;
            this.movementSpeed = movementSpeed;
            this.attackInterval = attackInterval;
            this.attackRadius = attackRadius;
            this.attackRadiusSqr = attackRadius * attackRadius;
            // Claiming MOVE and LOOK stops the follow and patrol goals from steering the archer
            // during a fight.
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (knight.isDominionCommandLocked()) {
                return false;
            }

            LivingEntity target = knight.getTarget();
            return knight.isArcher() && target != null && knight.canAcceptCommandTarget(target);
        }

        @Override
        public boolean canContinueToUse() {
            return canUse();
        }

        @Override
        public void start() {
            // The first shot can come no earlier than 10 ticks after the goal starts.
            attackCooldown = 10;
            seenTicks = 0;
            knight.setAggressive(true);
        }

        @Override
        public void stop() {
            seenTicks = 0;
            attackCooldown = 0;
            knight.setAggressive(false);
            knight.getNavigation().stop();
        }

        /**
         * Ticking every game tick makes the cooldown and the sight counter count real ticks.
         */
        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = knight.getTarget();
            if (target == null) {
                return;
            }

            double distanceSqr = knight.distanceToSqr(target);
            boolean canSee = knight.getSensing().hasLineOfSight(target);
            // Any tick without line of sight resets the run, so the archer keeps closing in until
            // it has seen the target for five ticks in a row.
            seenTicks = canSee ? seenTicks + 1 : 0;

            knight.getLookControl().setLookAt(target, 30.0F, 30.0F);

            boolean holding = knight.getCommand() == CommandMode.HOLD;

            // In HOLD the archer never moves, so it only fires at targets already within the
            // radius and in sight.
            if (!holding && (distanceSqr > attackRadiusSqr || seenTicks < 5)) {
                knight.getNavigation().moveTo(target, movementSpeed);
            } else {
                knight.getNavigation().stop();
            }

            attackCooldown--;

            if (attackCooldown <= 0 && canSee && distanceSqr <= attackRadiusSqr) {
                // The distance to the target divided by the 20-block radius, clamped to 0.1 to 1;
                // 10 blocks gives 0.5 and 1 block is raised to 0.1.
                float distanceFactor = Mth.clamp((float) Math.sqrt(distanceSqr) / attackRadius, 0.1F, 1.0F);
                knight.performRangedAttack(target, distanceFactor);

                attackCooldown = attackInterval;
            }
        }
    }

    /**
     * Keeps a tame knight in HOLD with no target standing still by stopping navigation every tick.
     */
    private static final class KnightHoldGoal extends Goal {
        private final InfernalKnightEntity knight;

        private KnightHoldGoal(InfernalKnightEntity knight) {
            this.knight = knight;
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            return !knight.isDominionCommandLocked()
                    && knight.isTame()
                    && knight.getCommand() == CommandMode.HOLD
                    && knight.getTarget() == null;
        }

        @Override
        public boolean canContinueToUse() {
            return canUse();
        }

        @Override
        public void start() {
            knight.getNavigation().stop();
        }

        @Override
        public void tick() {
            knight.getNavigation().stop();
        }
    }

    /**
     * Walks a tame FOLLOW knight toward its owner once the owner is more than 7 blocks away and
     * stops within 3; there is no teleporting.
     */
    private static final class KnightFollowOwnerGoal extends Goal {
        private final InfernalKnightEntity knight;
        private final double speed;

        @Nullable
        private LivingEntity owner;
        private int recalculateTicks;

        private KnightFollowOwnerGoal(InfernalKnightEntity knight, double speed) {
            this.knight = knight;
            this.speed = speed;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (knight.isDominionCommandLocked()
                    || !knight.isTame()
                    || knight.getCommand() != CommandMode.FOLLOW
                    || knight.getTarget() != null) {
                return false;
            }

            LivingEntity ownerEntity = knight.getOwner();
            if (ownerEntity == null || !ownerEntity.isAlive() || ownerEntity.isSpectator()) {
                return false;
            }

            // Following starts only beyond the start distance; the stop distance below is shorter,
            // which gives the hysteresis described for these constants.
            if (knight.distanceToSqr(ownerEntity) < FOLLOW_START_DISTANCE_SQR) {
                return false;
            }

            // The owner is remembered here so canContinueToUse and tick use the same entity even
            // if getOwner changes later.
            owner = ownerEntity;
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            return !knight.isDominionCommandLocked()
                    && owner != null
                    && owner.isAlive()
                    && knight.getCommand() == CommandMode.FOLLOW
                    && knight.getTarget() == null
                    && knight.distanceToSqr(owner) > FOLLOW_STOP_DISTANCE_SQR;
        }

        @Override
        public void start() {
            recalculateTicks = 0;
        }

        @Override
        public void stop() {
            owner = null;
            knight.getNavigation().stop();
        }

        @Override
        public void tick() {
            if (owner == null) {
                return;
            }

            knight.getLookControl().setLookAt(owner, 10.0F, 30.0F);

            // The path to the owner is refreshed every 10 ticks so it tracks a moving owner.
            recalculateTicks--;
            if (recalculateTicks <= 0) {
                recalculateTicks = 10;
                knight.getNavigation().moveTo(owner, speed);
            }
        }
    }

    /**
     * Picks random points on a ring around patrolCenter and walks to them at the centre's height,
     * choosing a new point when the timer expires or the current path finishes.
     */
    private static final class KnightPatrolGoal extends Goal {
        private final InfernalKnightEntity knight;
        private final double speed;

        private int recalculateTicks;

        private KnightPatrolGoal(InfernalKnightEntity knight, double speed) {
            this.knight = knight;
            this.speed = speed;
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            return !knight.isDominionCommandLocked()
                    && knight.isTame()
                    && knight.getCommand() == CommandMode.PATROL
                    && knight.getTarget() == null;
        }

        @Override
        public boolean canContinueToUse() {
            return canUse();
        }

        @Override
        public void start() {
            if (knight.patrolCenter == null) {
                knight.patrolCenter = knight.blockPosition();
            }

            recalculateTicks = 0;
        }

        @Override
        public void tick() {
            if (knight.patrolCenter == null) {
                knight.patrolCenter = knight.blockPosition();
            }

            recalculateTicks--;

            // A new point is chosen when either the timer has run out or navigation is done.
            if (recalculateTicks > 0 && !knight.getNavigation().isDone()) {
                return;
            }

            // The next forced repick comes after 60 to 139 ticks.
            recalculateTicks = 60 + knight.getRandom().nextInt(80);

            double angle = knight.getRandom().nextDouble() * Math.PI * 2.0D;
            // With the default radius of 18, targets fall between 5 and 23 blocks from the centre.
            double distance = 5.0D + knight.getRandom().nextDouble() * knight.patrolRadius;

            double targetX = knight.patrolCenter.getX() + 0.5D + Math.cos(angle) * distance;
            double targetZ = knight.patrolCenter.getZ() + 0.5D + Math.sin(angle) * distance;

            knight.getNavigation().moveTo(targetX, knight.patrolCenter.getY(), targetZ, speed);
        }
    }

    /**
     * Random wandering is reserved for untamed knights outside the lock; tame knights move only
     * through their command goals.
     */
    private static final class WildKnightStrollGoal extends WaterAvoidingRandomStrollGoal {
        private final InfernalKnightEntity knight;

        private WildKnightStrollGoal(InfernalKnightEntity knight, double speed) {
            super(knight, speed);
            this.knight = knight;
        }

        @Override
        public boolean canUse() {
            return !knight.isDominionCommandLocked()
                    && !knight.isTame()
                    && super.canUse();
        }
    }

    /**
     * Each id equals the constant's position in declaration order, which byId relies on when it
     * indexes values() by id.
     */
    public enum CommandMode {
        FOLLOW(0, "Following", ChatFormatting.GREEN),
        HOLD(1, "Holding position", ChatFormatting.GOLD),
        PATROL(2, "Patrolling", ChatFormatting.AQUA),
        ATTACK(3, "Attack mode", ChatFormatting.RED);

        private final int id;
        private final String displayName;
        private final ChatFormatting color;

        CommandMode(int id, String displayName, ChatFormatting color) {
            this.id = id;
            this.displayName = displayName;
            this.color = color;
        }

        public int getId() {
            return id;
        }

        public String getDisplayName() {
            return displayName;
        }

        public ChatFormatting getColor() {
            return color;
        }

        public static CommandMode byId(int id) {
            CommandMode[] commands = values();
            // floorMod wraps any int into the range, so negative or large saved ids still map to a
            // mode.
            return commands[Math.floorMod(id, commands.length)];
        }
    }
}
