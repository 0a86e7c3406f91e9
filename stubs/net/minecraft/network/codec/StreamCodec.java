// Stand-in for Minecraft's StreamCodec: writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

import java.util.function.Function;

public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    static <B, V> StreamCodec<B, V> unit(V instance) {
        return new StreamCodec<>() {
            public V decode(B buffer) {
                return instance;
            }

            // The value is ignored here, unlike Minecraft's unit codec, which throws when the
            // value differs from the instance.
            public void encode(B buffer, V value) {
            }
        };
    }

    static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
        return new StreamCodec<>() {
            public C decode(B buffer) {
                return factory.apply(codec1.decode(buffer));
            }

            public void encode(B buffer, C value) {
                codec1.encode(buffer, getter1.apply(value));
            }
        };
    }
}
