// Stand-in for Minecraft's HolderSet: a list of holders, either direct or named by a tag.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();

    default Stream<Holder<T>> stream() {
        return this.contents().stream();
    }

    default int size() {
        return this.contents().size();
    }

    @Override
    default Iterator<Holder<T>> iterator() {
        return this.contents().iterator();
    }

    @SafeVarargs
    static <T> Direct<T> direct(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
    }

    class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        /**
         * An unbound tag reads as empty in this stub, unlike Minecraft, which throws on reading an
         * unbound named set.
         */
        private final List<Holder<T>> contents = new ArrayList<>();

        public Named(TagKey<T> key) {
            this.key = key;
        }

        public TagKey<T> key() {
            return this.key;
        }

        public void bind(List<? extends Holder<T>> holders) {
            this.contents.clear();
            this.contents.addAll(holders);
        }

        @Override
        public List<Holder<T>> contents() {
            return this.contents;
        }
    }
}
