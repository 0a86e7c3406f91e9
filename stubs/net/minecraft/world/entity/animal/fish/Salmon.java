// Stand-in for Minecraft's Salmon: only its size variant (small, medium, large) with a codec; the fish itself is not modelled.
package net.minecraft.world.entity.animal.fish;

import com.mojang.serialization.Codec;
import net.minecraft.util.StringRepresentable;

public class Salmon {
    public enum Variant implements StringRepresentable {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large");

        public static final Codec<Variant> CODEC = StringRepresentable.fromEnum(Variant::values);
        private final String name;

        Variant(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }
}
