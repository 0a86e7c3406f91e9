/*
 * Registers the two custom network payloads when NeoForge fires its payload-registration event.
 * Client-to-server fire requests go to a handler that checks the sender is a server player riding
 * an InfernalPhantomEntity before asking that phantom to fire. The firestorm state payload is
 * declared as server-to-client in this registration.
 */
package net.cytetor.infernum.network;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.cytetor.infernum.entity.custom.infernal_phantom.InfernalPhantomEntity;
import net.cytetor.infernum.network.payload.FirestormStatePayload;
import net.cytetor.infernum.network.payload.InfernalPhantomFirePayload;

@EventBusSubscriber(modid = "infernum")
public final class ModNetworking {
    private ModNetworking() {
    }

    @SubscribeEvent
    public static void registerPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // The registrar is given the version string "1".
        PayloadRegistrar registrar = event.registrar("1");

        // The fire request carries no data, so the server decides whether it applies from the
        // sender's current vehicle.
        registrar.playToServer(
                InfernalPhantomFirePayload.TYPE,
                InfernalPhantomFirePayload.STREAM_CODEC,
                ModNetworking::handleInfernalPhantomFire
        );
        // Registered for the client direction without a handler in this call.
        registrar.playToClient(FirestormStatePayload.TYPE, FirestormStatePayload.STREAM_CODEC);
    }

    private static void handleInfernalPhantomFire(InfernalPhantomFirePayload payload, IPayloadContext context) {
        // Requests that do not come from a ServerPlayer are ignored.
        if (!(context.player() instanceof ServerPlayer player)) {
            return;
        }

        // The request is dropped unless the sender is currently riding an InfernalPhantomEntity;
        // the phantom then decides in tryFireFromRider whether it actually fires.
        if (!(player.getVehicle() instanceof InfernalPhantomEntity phantom)) {
            return;
        }

        phantom.tryFireFromRider(player);
    }
}
