// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record codec from field codecs and
// their getters, and a constructor that takes the decoded fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec.codec();
    }

    public static final class Instance<O> {
        /**
         * Takes exactly five fields; DataFixerUpper's Instance.group has overloads for one up to
         * sixteen fields.
         */
        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(
                RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
                RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5) {
            return new P5<>(f1, f2, f3, f4, f5);
        }
    }

    public record P5<O, T1, T2, T3, T4, T5>(
            RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
            RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> constructor) {
            MapCodec<O> record = new MapCodec<>() {
                public O decode(JsonObject object) {
                    return constructor.apply(f1.codec.decode(object), f2.codec.decode(object),
                            f3.codec.decode(object), f4.codec.decode(object), f5.codec.decode(object));
                }

                public void encode(O value, JsonObject object) {
                    put(f1, value, object);
                    put(f2, value, object);
                    put(f3, value, object);
                    put(f4, value, object);
                    put(f5, value, object);
                }
            };
            return new RecordCodecBuilder<>(record, Function.identity());
        }
    }

    private static <O, F> void put(RecordCodecBuilder<O, F> field, O value, JsonObject object) {
        field.codec.encode(field.getter.apply(value), object);
    }
}
