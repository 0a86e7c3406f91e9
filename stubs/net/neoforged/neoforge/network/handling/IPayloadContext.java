// Stand-in for NeoForge's IPayloadContext: gives a handler the player on the receiving side
// (in process: the player the payload was sent to or from).
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface IPayloadContext {
    Player player();
}
