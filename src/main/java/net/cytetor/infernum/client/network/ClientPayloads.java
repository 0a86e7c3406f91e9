/*
 * Registers a client-only handler for the firestorm state packet, so that each received payload's
 * active flag is copied into the client-side firestorm state.
 */
package net.cytetor.infernum.client.network;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.cytetor.infernum.client.firestorm.ClientFirestormState;
import net.cytetor.infernum.network.payload.FirestormStatePayload;

@EventBusSubscriber(modid = "infernum", value = Dist.CLIENT)
public final class ClientPayloads {
    private ClientPayloads() {}

    @SubscribeEvent
    public static void registerClientPayloads(RegisterClientPayloadHandlersEvent event) {
        // The handler runs once per received payload and overwrites the stored flag, so the most
        // recently received packet decides the client's view.
        event.register(
                FirestormStatePayload.TYPE,
                (payload, context) ->
                        ClientFirestormState.setActive(payload.active())
        );
    }
}
