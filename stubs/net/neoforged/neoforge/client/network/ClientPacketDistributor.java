// Stand-in for NeoForge's ClientPacketDistributor: sends each payload to the server through NetworkRegistry
// (in process, as from the client's player; no connection).
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Player player = Minecraft.getInstance().player;
        NetworkRegistry.handle(payload, player, false);
        for (CustomPacketPayload other : payloads) {
            NetworkRegistry.handle(other, player, false);
        }
    }
}
