/*
 * Lists the seven rabbit colour variants, each pairing a numeric id used for synced data and saves
 * with a lowercase name for StringRepresentable. byId looks ids up through ByIdMap.continuous, so
 * ids must run from 0 to 6 without gaps, and any id outside that range yields the id-0 variant,
 * CINDER.
 */
package net.cytetor.infernum.entity.custom.infernal_rabbit;

import java.util.function.IntFunction;

import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;

public enum InfernalRabbitVariant implements StringRepresentable {

    CINDER(0, "cinder"),
    ASHEN(1, "ashen"),
    OBSIDIAN(2, "obsidian"),
    MAGMA_SPLOTCHED(3, "magma_splotched"),
    EMBER(4, "ember"),
    SMOLDER(5, "smolder"),
    SCORCHED(6, "scorched");

    /**
     * Used as the synced-data default and when a save has no variant key.
     */
    public static final InfernalRabbitVariant DEFAULT = CINDER;

    private static final IntFunction<InfernalRabbitVariant> BY_ID =
            ByIdMap.continuous(
                    InfernalRabbitVariant::id,
                    values(),
                    ByIdMap.OutOfBoundsStrategy.ZERO
            );

    private final int id;
    private final String serializedName;

    InfernalRabbitVariant(int id, String serializedName) {
        this.id = id;
        this.serializedName = serializedName;
    }

    public int id() {
        return this.id;
    }

    public static InfernalRabbitVariant byId(int id) {
        return BY_ID.apply(id);
    }

    @Override
    public String getSerializedName() {
        return this.serializedName;
    }
}
