// Stand-in for NeoForge's ClientHooks: the field-of-view hook that the client's frame calls, which lets
// listeners of ComputeFovModifierEvent change the modifier.
package net.neoforged.neoforge.client;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class ClientHooks {
    private ClientHooks() {
    }

    public static float getFieldOfViewModifier(Player player, float fovModifier) {
        return NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent(player, fovModifier)).getNewFovModifier();
    }
}
