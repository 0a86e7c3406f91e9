// Stand-in for Minecraft's CreativeModeTab: title, icon and display-items generator; buildContents runs the
// generator into the tab's item list. The order among tabs (withTabsBefore/After) is not modelled.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    protected CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return this.displayName;
    }

    public ItemStack getIconItem() {
        // The icon supplier runs on every call in this stub, while Minecraft runs it once and
        // keeps the stack.
        return this.iconGenerator.get();
    }

    public void buildContents(ItemDisplayParameters parameters) {
        this.displayItems.clear();
        // Stacks go into the list unchecked in this stub, while Minecraft throws when a stack's
        // count is not exactly one or the same stack is added twice.
        this.displayItemsGenerator.accept(parameters, this.displayItems::add);
    }

    public List<ItemStack> getDisplayItems() {
        return this.displayItems;
    }

    public record ItemDisplayParameters(HolderLookup.Provider holders) {
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            this.accept(new ItemStack(item));
        }
    }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        public Builder title(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder icon(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder withTabsAfter(ResourceKey<CreativeModeTab>... tabs) {
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
