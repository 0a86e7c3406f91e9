/*
 * Carries a single flag, whether the firestorm is active, identified on the wire as
 * infernum:firestorm_state. The codec writes and reads that one boolean, and the record is rebuilt
 * from it on decode.
 */
package net.cytetor.infernum.network.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record FirestormStatePayload(boolean active) implements CustomPacketPayload {
    public static final Type<FirestormStatePayload> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("infernum", "firestorm_state")
    );

    /**
     * Encodes the active component as one boolean and decodes by passing it to the record
     * constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FirestormStatePayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL,
                    FirestormStatePayload::active,
                    FirestormStatePayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
