// Stand-in for DataFixerUpper's MapCodec: reads and writes named fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract A decode(JsonObject object);

    public abstract void encode(A value, JsonObject object);

    static <A> MapCodec<A> field(Codec<A> codec, String name, A defaultValue, boolean optional) {
        return new MapCodec<>() {
            public A decode(JsonObject object) {
                if (!object.has(name)) {
                    if (optional) {
                        return defaultValue;
                    }
                    throw new IllegalStateException("No key " + name + " in " + object);
                }
                return codec.decode(object.get(name));
            }

            // Optional fields are written even when they hold their default value;
            // DataFixerUpper's optionalFieldOf leaves such a field out.
            public void encode(A value, JsonObject object) {
                object.add(name, codec.encode(value));
            }
        };
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> source = this;
        return new MapCodec<>() {
            public S decode(JsonObject object) {
                return to.apply(source.decode(object));
            }

            public void encode(S value, JsonObject object) {
                source.encode(from.apply(value), object);
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject object = new JsonObject();
            this.encode(value, object);
            return object;
        }, json -> this.decode(json.getAsJsonObject()));
    }
}
