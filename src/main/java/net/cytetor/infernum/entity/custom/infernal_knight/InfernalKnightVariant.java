/*
 * Three knight roles, each with a fixed integer id, with a lookup from integer back to role.
 */
package net.cytetor.infernum.entity.custom.infernal_knight;

public enum InfernalKnightVariant {
    MELEE(0),
    ARCHER(1),
    CAPTAIN(2);

    private final int id;

    InfernalKnightVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isArcher() {
        return this == ARCHER;
    }

    public boolean isCaptain() {
        return this == CAPTAIN;
    }

    /**
     * True for both MELEE and CAPTAIN, so captains count as melee.
     */
    public boolean isMeleeRole() {
        return this != ARCHER;
    }

    public static InfernalKnightVariant byId(int id) {
        InfernalKnightVariant[] values = values();
        // floorMod wraps any integer into range, so 3 gives MELEE and -1 gives CAPTAIN.
        return values[Math.floorMod(id, values.length)];
    }
}
