// Stand-in for DataFixerUpper's Codec: encodes values to and decodes them from JSON (gson), the
// only format this stand-in serves. Holds the codecs and combinators the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<Long> LONG = of(JsonPrimitive::new, JsonElement::getAsLong);

    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            public A decode(JsonElement json) {
                return decoder.apply(json);
            }
        };
    }

    static Codec<Float> floatRange(float minInclusive, float maxInclusive) {
        Function<Float, Float> check = value -> {
            if (value < minInclusive || value > maxInclusive) {
                throw new IllegalArgumentException("Value " + value + " outside of range [" + minInclusive + ":" + maxInclusive + "]");
            }
            return value;
        };
        return of(value -> new JsonPrimitive(check.apply(value)), json -> check.apply(json.getAsFloat()));
    }

    /**
     * The ops argument is ignored and the result is always a gson element; in DataFixerUpper the
     * ops choose the output format.
     */
    default DataResult<JsonElement> encodeStart(JsonOps ops, A value) {
        try {
            return DataResult.success(encode(value));
        } catch (RuntimeException e) {
            return DataResult.error(() -> "Cannot encode " + value + ": " + e.getMessage());
        }
    }

    default DataResult<A> parse(JsonOps ops, JsonElement json) {
        try {
            return DataResult.success(decode(json));
        } catch (RuntimeException e) {
            return DataResult.error(() -> "Cannot decode " + json + ": " + e.getMessage());
        }
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(this, name, null, false);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.field(this, name, defaultValue, true);
    }
}
