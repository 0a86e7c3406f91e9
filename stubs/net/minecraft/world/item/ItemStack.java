// Stand-in for Minecraft's ItemStack: an item, a count and data components (the stack's own values over the
// item's defaults). Tag checks ask the item registry's bound tags.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack implements DataComponentGetter {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public boolean isEmpty() {
        return this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        this.setCount(this.count + amount);
    }

    public void shrink(int amount) {
        this.grow(-amount);
    }

    public void consume(int amount, LivingEntity entity) {
        if (entity == null || !entity.hasInfiniteMaterials()) {
            this.shrink(amount);
        }
    }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return this.isEmpty() ? InteractionResult.PASS : this.getItem().interactLivingEntity(this, player, target, hand);
    }

    public InteractionResult useOn(UseOnContext context) {
        // Calls the item directly, while Minecraft also checks adventure-mode placement rules and
        // awards the item-used statistic on success.
        return this.getItem().useOn(context);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return this.getItem().use(level, player, hand);
    }

    public boolean is(Item item) {
        return this.getItem() == item;
    }

    public boolean is(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.isInTag(this.getItem(), tag);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        if (this.components.containsKey(type)) {
            return (T) this.components.get(type);
        }
        return this.isEmpty() ? null : (T) this.item.components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = this.get(type);
        return value != null ? value : defaultValue;
    }

    public boolean has(DataComponentType<?> type) {
        return this.get(type) != null;
    }

    public <T> T set(DataComponentType<T> type, T value) {
        T old = this.get(type);
        this.components.put(type, value);
        return old;
    }

    public <T> T remove(DataComponentType<? extends T> type) {
        T old = this.get(type);
        this.components.put(type, null);
        return old;
    }

    public int getMaxStackSize() {
        return this.getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public int getMaxDamage() {
        return this.getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = this.copy();
        copy.setCount(count);
        return copy;
    }

    // Wears a damageable stack; at full damage the stack is used up. Unbreaking and break effects are not modelled.
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Unlike Minecraft, an unbreakable component does not stop wear in this stub, and wear is
        // not limited to the server side.
        if (this.getMaxDamage() <= 0 || entity != null && entity.hasInfiniteMaterials()) {
            return;
        }
        int damage = this.getOrDefault(DataComponents.DAMAGE, 0) + amount;
        this.set(DataComponents.DAMAGE, damage);
        if (damage >= this.getMaxDamage()) {
            this.shrink(1);
        }
    }

    public ItemStack copy() {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.components.putAll(this.components);
        return copy;
    }

    @Override
    public String toString() {
        return this.getCount() + " " + this.getItem();
    }

    public <T> void copyFrom(DataComponentType<T> type, DataComponentGetter source) {
        this.set(type, source.get(type));
    }
}
