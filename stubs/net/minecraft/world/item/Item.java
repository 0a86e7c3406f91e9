// Stand-in for Minecraft's Item: an item kind with default data components from its Properties and the
// overridable use/hit/tick/tooltip hooks (which do nothing here, except that food is eaten and a saddle is put on).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final Map<DataComponentType<?>, Object> components;
    private final ResourceKey<Item> id;
    private final boolean fireResistant;
    private final String descriptionId;

    public Item(Properties properties) {
        this.components = Map.copyOf(properties.components);
        this.id = properties.id;
        this.fireResistant = properties.fireResistant;
        // An item without an id gets a null description id in this stub, while Minecraft throws
        // when the id was never set.
        this.descriptionId = this.id == null ? null : (properties.blockDescriptionPrefix ? "block." : "item.")
                + this.id.identifier().getNamespace() + "." + this.id.identifier().getPath().replace('/', '.');
    }

    @Override
    public Item asItem() {
        return this;
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    public ResourceKey<Item> getId() {
        return this.id;
    }

    public String getDescriptionId() {
        return this.descriptionId;
    }

    public boolean isFireResistant() {
        return this.fireResistant;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    // Food is eaten over its use duration when the player may eat it; other items do nothing here.
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The stub starts eating from the food component, while Minecraft reads the consumable
        // component.
        FoodProperties food = player.getItemInHand(hand).get(DataComponents.FOOD);
        if (food == null) {
            return InteractionResult.PASS;
        }
        if (!player.canEat(food.canAlwaysEat())) {
            return InteractionResult.FAIL;
        }
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return stack.has(DataComponents.FOOD) ? 32 : 0;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Only the food data and the count change here, while Minecraft's consuming also plays
        // sounds and particles, applies consume effects and awards statistics.
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            if (entity instanceof Player player) {
                player.getFoodData().eat(food);
            }
            stack.consume(1, entity);
        }
        return stack;
    }

    // NeoForge's hook for a dropped stack, called at the start of each ItemEntity tick; true skips the rest of it.
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        return false;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // The saddle is equippable: used on a live mob whose type can wear one (the can_equip_saddle tag), that accepts it
    // and wears none yet, one of the stack goes into the mob's saddle slot.
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // The stub tests for the saddle item itself, while Minecraft equips any stack whose
        // equippable component allows equipping on interaction.
        if (this != Items.SADDLE || !target.isAlive() || !target.canUseSlot(EquipmentSlot.SADDLE)
                || !target.getItemBySlot(EquipmentSlot.SADDLE).isEmpty()
                || !BuiltInRegistries.ENTITY_TYPE.isInTag(target.getType(), EntityTypeTags.CAN_EQUIP_SADDLE)) {
            return InteractionResult.PASS;
        }
        if (!player.level().isClientSide()) {
            target.setItemSlot(EquipmentSlot.SADDLE, stack.copyWithCount(1));
            stack.consume(1, player);
        }
        return player.level().isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
    }

    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, EquipmentSlot slot) {
    }

    public boolean isFoil(ItemStack stack) {
        // Always false in this stub, while Minecraft shows the glint on enchanted stacks.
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
        /**
         * Minecraft's base components also hold defaults such as empty enchantments and lore, but
         * only these two are set here.
         */
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(
                DataComponents.MAX_STACK_SIZE, 64, DataComponents.RARITY, Rarity.COMMON));
        private ResourceKey<Item> id;
        private boolean fireResistant;
        private boolean blockDescriptionPrefix;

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
            // Kept as a flag in this stub, while Minecraft gives the item a damage-resistant
            // component for fire.
            this.fireResistant = true;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            this.blockDescriptionPrefix = true;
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
