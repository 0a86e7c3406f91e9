// Stand-in for NeoForge's NetworkRegistry: the payload types each side declared, with their codecs and
// handlers. Sending runs a payload through its codec and hands the copy in process to the handler of
// the other side; a payload type not declared for that direction can't be sent.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Unlike a real connection, where a payload crosses the network and is handled later, handle
 * encodes and decodes it at once and calls the other side's handler on the calling thread before
 * returning. Its buffer knows only the built-in registries, not the level's datapack registries a
 * real connection carries.
 */
public final class NetworkRegistry {
    private static final Map<Identifier, Channel> TO_SERVER = new HashMap<>();
    private static final Map<Identifier, Channel> TO_CLIENT = new HashMap<>();

    private NetworkRegistry() {
    }

    public static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient) {
        if ((toClient ? TO_CLIENT : TO_SERVER).putIfAbsent(type.id(), new Channel(codec, handler)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        }
    }

    public static <T extends CustomPacketPayload> void setClientHandler(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        Channel channel = TO_CLIENT.get(type.id());
        if (channel == null) {
            throw new IllegalStateException("Payload " + type.id() + " is not registered to be sent to the client");
        }
        channel.handler = handler;
    }

    public static boolean isRegistered(CustomPacketPayload.Type<?> type, boolean toClient) {
        return (toClient ? TO_CLIENT : TO_SERVER).containsKey(type.id());
    }

    /** Sends a payload to the other side; false when that side has no handler for it. */
    @SuppressWarnings("unchecked")
    public static boolean handle(CustomPacketPayload payload, Player player, boolean toClient) {
        Channel channel = (toClient ? TO_CLIENT : TO_SERVER).get(payload.type().id());
        if (channel == null) {
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered to be sent to the "
                    + (toClient ? "client" : "server"));
        }
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec =
                (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) channel.codec;
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(),
                RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
        codec.encode(buffer, payload);
        CustomPacketPayload received = codec.decode(buffer);
        if (channel.handler == null) {
            return false;
        }
        ((IPayloadHandler<CustomPacketPayload>) channel.handler).handle(received, () -> player);
        return true;
    }

    private static final class Channel {
        private final StreamCodec<? super RegistryFriendlyByteBuf, ?> codec;
        private IPayloadHandler<?> handler;

        private Channel(StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {
            this.codec = codec;
            this.handler = handler;
        }
    }
}
