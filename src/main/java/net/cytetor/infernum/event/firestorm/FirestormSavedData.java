/*
 * Persists the firestorm cycle as five numbers: the phase, the countdown to the next storm, ticks
 * left in the current phase, ticks to the next strike, and a count of finished storms.
 * FirestormManager reads the record through the getters and changes it only through the transition
 * and countdown methods, which call setDirty so the world save writes it. A ticksUntilNext of -1
 * marks a record that has not been scheduled.
 */
package net.cytetor.infernum.event.firestorm;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public final class FirestormSavedData extends SavedData {
    /**
     * Phase codes are stored as plain ints; a saved value outside 0 to 2 matches none of the is*
     * checks.
     */
    public static final int PHASE_DORMANT = 0;
    public static final int PHASE_WARNING = 1;
    public static final int PHASE_ACTIVE = 2;

    /**
     * Each field is optional, with a default equal to the no-arg constructor's value, so a save
     * with missing keys loads as a new, unscheduled record.
     */
    public static final SavedDataType<FirestormSavedData> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("infernum", "firestorm"),
            FirestormSavedData::new,
            RecordCodecBuilder.create(instance -> instance.group(
                    Codec.INT.optionalFieldOf("phase", PHASE_DORMANT).forGetter(FirestormSavedData::phase),
                    Codec.LONG.optionalFieldOf("ticks_until_next", -1L).forGetter(FirestormSavedData::ticksUntilNext),
                    Codec.INT.optionalFieldOf("phase_ticks_remaining", 0).forGetter(FirestormSavedData::phaseTicksRemaining),
                    Codec.INT.optionalFieldOf("ticks_until_strike", 0).forGetter(FirestormSavedData::ticksUntilStrike),
                    Codec.LONG.optionalFieldOf("storms_completed", 0L).forGetter(FirestormSavedData::stormsCompleted)
            ).apply(instance, FirestormSavedData::new))
    );

    private int phase;
    /**
     * -1 means not yet scheduled; scheduleNext, beginWarning and finish all set it to 0 or more.
     */
    private long ticksUntilNext;
    private int phaseTicksRemaining;
    private int ticksUntilStrike;
    private long stormsCompleted;

    public FirestormSavedData() {
        this(PHASE_DORMANT, -1L, 0, 0, 0L);
    }

    private FirestormSavedData(
            int phase,
            long ticksUntilNext,
            int phaseTicksRemaining,
            int ticksUntilStrike,
            long stormsCompleted
    ) {
        this.phase = phase;
        this.ticksUntilNext = ticksUntilNext;
        this.phaseTicksRemaining = phaseTicksRemaining;
        this.ticksUntilStrike = ticksUntilStrike;
        this.stormsCompleted = stormsCompleted;
    }

    public int phase() {
        return this.phase;
    }

    public long ticksUntilNext() {
        return this.ticksUntilNext;
    }

    public int phaseTicksRemaining() {
        return this.phaseTicksRemaining;
    }

    public int ticksUntilStrike() {
        return this.ticksUntilStrike;
    }

    public long stormsCompleted() {
        return this.stormsCompleted;
    }

    public boolean isDormant() {
        return this.phase == PHASE_DORMANT;
    }

    public boolean isWarning() {
        return this.phase == PHASE_WARNING;
    }

    public boolean isActive() {
        return this.phase == PHASE_ACTIVE;
    }

    /**
     * Also true at 0, so a countdown that has run out still counts as scheduled and is not
     * replaced.
     */
    public boolean hasSchedule() {
        return this.ticksUntilNext >= 0L;
    }

    /**
     * Resets to dormant with the phase and strike counters cleared; a delay of 0 lets the next
     * dormant tick start a warning.
     */
    public void scheduleNext(long ticks) {
        this.phase = PHASE_DORMANT;
        this.ticksUntilNext = Math.max(0L, ticks);
        this.phaseTicksRemaining = 0;
        this.ticksUntilStrike = 0;
        this.setDirty();
    }

    /**
     * Setting ticksUntilNext to 0 keeps hasSchedule true through the storm; durations below 1
     * become 1.
     */
    public void beginWarning(int durationTicks) {
        this.phase = PHASE_WARNING;
        this.ticksUntilNext = 0L;
        this.phaseTicksRemaining = Math.max(1, durationTicks);
        this.ticksUntilStrike = 0;
        this.setDirty();
    }

    /**
     * Leaves ticksUntilNext unchanged. Both counters are raised to at least 1, so the phase lasts
     * at least one tick and the first strike cannot fire on the tick the storm begins.
     */
    public void beginActive(int durationTicks, int firstStrikeDelay) {
        this.phase = PHASE_ACTIVE;
        this.phaseTicksRemaining = Math.max(1, durationTicks);
        this.ticksUntilStrike = Math.max(1, firstStrikeDelay);
        this.setDirty();
    }

    /**
     * The delay is clamped to at least 1 tick, unlike scheduleNext; this is the only place
     * stormsCompleted grows.
     */
    public void finish(long nextStormDelay) {
        this.phase = PHASE_DORMANT;
        this.ticksUntilNext = Math.max(1L, nextStormDelay);
        this.phaseTicksRemaining = 0;
        this.ticksUntilStrike = 0;
        this.stormsCompleted++;
        this.setDirty();
    }

    /**
     * Each countdown stops at 0 and calls setDirty only when it changes, so ticks spent waiting at
     * zero do not mark the record for saving.
     */
    public void tickNextStormCountdown() {
        if (this.ticksUntilNext > 0L) {
            this.ticksUntilNext--;
            this.setDirty();
        }
    }

    public void tickPhaseCountdown() {
        if (this.phaseTicksRemaining > 0) {
            this.phaseTicksRemaining--;
            this.setDirty();
        }
    }

    public void tickStrikeCountdown() {
        if (this.ticksUntilStrike > 0) {
            this.ticksUntilStrike--;
            this.setDirty();
        }
    }

    /**
     * The minimum of 1 keeps ticksUntilStrike positive until the next decrement.
     */
    public void resetStrikeCountdown(int ticks) {
        this.ticksUntilStrike = Math.max(1, ticks);
        this.setDirty();
    }
}
