// Stand-in for Minecraft's StringRepresentable: a value with a serialized name.
package net.minecraft.util;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        E[] all = values.get();
        // An unknown name decodes to null here, while vanilla's codec gives an error.
        return Codec.of(value -> new JsonPrimitive(value.getSerializedName()), json -> Arrays.stream(all)
                .filter(value -> value.getSerializedName().equals(json.getAsString())).findFirst().orElse(null));
    }
}
