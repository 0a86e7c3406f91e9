// Stand-in for NeoForge's ComputeFovModifierEvent: the player and a field-of-view modifier that
// listeners may replace; starts at the given modifier.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class ComputeFovModifierEvent extends Event {
    private final Player player;
    private float newFovModifier;

    /**
     * Unlike NeoForge, keeps no original: no getFovModifier.
     */
    public ComputeFovModifierEvent(Player player, float fovModifier) {
        this.player = player;
        this.newFovModifier = fovModifier;
    }

    public Player getPlayer() {
        return player;
    }

    public float getNewFovModifier() {
        return newFovModifier;
    }

    public void setNewFovModifier(float newFovModifier) {
        this.newFovModifier = newFovModifier;
    }
}
