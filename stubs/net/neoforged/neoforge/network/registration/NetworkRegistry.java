// Stand-in for NeoForge's NetworkRegistry: keeps the payload handlers by payload id and hands a
// payload in process to the handler of its direction; no encoding, no connection.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    private static final Map<Identifier, IPayloadHandler<?>> TO_SERVER = new HashMap<>();
    private static final Map<Identifier, IPayloadHandler<?>> TO_CLIENT = new HashMap<>();

    private NetworkRegistry() {
    }

    public static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler, boolean toClient) {
        (toClient ? TO_CLIENT : TO_SERVER).put(type.id(), handler);
    }

    @SuppressWarnings("unchecked")
    public static boolean handle(CustomPacketPayload payload, Player player, boolean toClient) {
        IPayloadHandler<CustomPacketPayload> handler =
                (IPayloadHandler<CustomPacketPayload>) (toClient ? TO_CLIENT : TO_SERVER).get(payload.type().id());
        if (handler == null) {
            return false;
        }
        handler.handle(payload, () -> player);
        return true;
    }
}
