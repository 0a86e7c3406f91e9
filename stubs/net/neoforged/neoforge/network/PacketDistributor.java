// Stand-in for NeoForge's PacketDistributor: hands each payload in process to the client handler
// registered for its type (nothing happens when no client registered one).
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
