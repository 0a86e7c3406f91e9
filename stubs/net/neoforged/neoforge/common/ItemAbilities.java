// Stand-in for NeoForge's ItemAbilities: the tool actions the mod checks.
package net.neoforged.neoforge.common;

public final class ItemAbilities {
    /**
     * This stub defines only AXE_STRIP; NeoForge defines many more abilities.
     */
    public static final ItemAbility AXE_STRIP = new ItemAbility("axe_strip");

    private ItemAbilities() {
    }
}
