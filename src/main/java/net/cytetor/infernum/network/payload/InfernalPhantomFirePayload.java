/*
 * Represents an empty "fire" request identified as infernum:infernal_phantom_fire. It holds no
 * fields, so one shared instance serves every send and every decode.
 */
package net.cytetor.infernum.network.payload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record InfernalPhantomFirePayload() implements CustomPacketPayload {
    public static final InfernalPhantomFirePayload INSTANCE = new InfernalPhantomFirePayload();

    public static final Type<InfernalPhantomFirePayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("infernum", "infernal_phantom_fire")
    );

    /**
     * A unit codec writes no bytes and decodes to INSTANCE, so the packet body is empty and only
     * its type carries meaning.
     */
    public static final StreamCodec<ByteBuf, InfernalPhantomFirePayload> STREAM_CODEC =
            StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
