/*
 * Decodes firestorm saved data through its codec from JSON holding only a phase and checks that
 * each other field takes its default.
 */
package net.cytetor.infernum.event.firestorm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import org.junit.jupiter.api.Test;

class FirestormSavedDataTest {
    private static final Codec<FirestormSavedData> CODEC = FirestormSavedData.TYPE.codec();

    @Test
    void missingFieldsTakeTheirDefaults() {
        // Phase 1 decodes as the warning phase; the next-storm delay defaults to -1 while the
        // other counters default to 0.
        FirestormSavedData read = CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"phase\":1}")).getOrThrow();

        assertEquals(FirestormSavedData.PHASE_WARNING, read.phase());
        assertEquals(-1L, read.ticksUntilNext());
        assertEquals(0, read.phaseTicksRemaining());
        assertEquals(0, read.ticksUntilStrike());
        assertEquals(0L, read.stormsCompleted());
    }
}
