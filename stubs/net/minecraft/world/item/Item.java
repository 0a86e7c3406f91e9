// Stand-in for Minecraft's Item: an item kind with default data components from its Properties and the
// overridable use/hit/tick/tooltip hooks (which do nothing here).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    final Map<DataComponentType<?>, Object> components;
    private final ResourceKey<Item> id;
    private final boolean fireResistant;

    public Item(Properties properties) {
        this.components = Map.copyOf(properties.components);
        this.id = properties.id;
        this.fireResistant = properties.fireResistant;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public ResourceKey<Item> getId() {
        return this.id;
    }

    public boolean isFireResistant() {
        return this.fireResistant;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, EquipmentSlot slot) {
    }

    public boolean isFoil(ItemStack stack) {
        return false;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltipAdder, TooltipFlag flag) {
    }

    @Override
    public String toString() {
        return this.id == null ? super.toString() : this.id.identifier().toString();
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() { };
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(
                DataComponents.MAX_STACK_SIZE, 64, DataComponents.RARITY, Rarity.COMMON));
        private ResourceKey<Item> id;
        private boolean fireResistant;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            this.components.put(type, value);
            return this;
        }

        public Properties food(FoodProperties food) {
            return this.component(DataComponents.FOOD, food);
        }

        public Properties stacksTo(int maxStackSize) {
            return this.component(DataComponents.MAX_STACK_SIZE, maxStackSize);
        }

        public Properties durability(int maxDamage) {
            return this.component(DataComponents.MAX_DAMAGE, maxDamage).component(DataComponents.MAX_STACK_SIZE, 1)
                    .component(DataComponents.DAMAGE, 0);
        }

        public Properties rarity(Rarity rarity) {
            return this.component(DataComponents.RARITY, rarity);
        }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            return this;
        }

        // Resolving needs the registries, which items are built without here: the component is left out.
        public <T> Properties delayedComponent(DataComponentType<T> type, Function<HolderLookup.Provider, T> factory) {
            return this;
        }

        // Tools and armour take their durability from the material; attributes, mining and repair are not modelled.
        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this.durability(material.durability());
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this.durability(material.durability());
        }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this.durability(material.durability());
        }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this.durability(material.durability());
        }

        public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this.durability(material.durability());
        }

        public Properties spear(ToolMaterial material, float swingDuration, float damageMultiplier, float delay,
                                float dismountTime, float dismountThreshold, float knockbackTime,
                                float knockbackThreshold, float damageTime, float damageThreshold) {
            return this.durability(material.durability());
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            return this.durability(type.getDurability(material.durability()));
        }

        public Properties spawnEgg(EntityType<?> type) {
            return this.component(DataComponents.ENTITY_DATA, type);
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            return this.component(DataComponents.JUKEBOX_PLAYABLE, song);
        }
    }
}
