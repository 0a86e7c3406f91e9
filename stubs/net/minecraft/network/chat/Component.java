// Stand-in for Minecraft's Component: chat text, literal or by translation key (no language loaded,
// so a translatable text reads as its key).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key);
    }
}
