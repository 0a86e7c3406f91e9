// Stand-in for NeoForge's PacketDistributor: sends each payload to the player's client through
// NetworkRegistry (in process; nothing arrives when no client is joined).
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.handle(payload, player, true);
        for (CustomPacketPayload other : payloads) {
            NetworkRegistry.handle(other, player, true);
        }
    }
}
