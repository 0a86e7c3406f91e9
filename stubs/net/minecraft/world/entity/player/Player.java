// Stand-in for Minecraft's Player: a LivingEntity with abilities, cooldowns, food, messages, and the use and
// attack calls the game makes for it; game mode is left to the concrete player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private final List<Component> receivedMessages = new ArrayList<>();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    // After its own tick a player ticks its cooldowns and, on the server, each equipped stack.
    @Override
    public void tick() {
        super.tick();
        this.cooldowns.tick();
        if (this.level() instanceof ServerLevel level) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack stack = this.getItemBySlot(slot);
                if (!stack.isEmpty()) {
                    stack.getItem().inventoryTick(stack, level, this, slot);
                }
            }
        }
    }

    public FoodData getFoodData() {
        return this.foodData;
    }

    public boolean canEat(boolean canAlwaysEat) {
        return canAlwaysEat || this.abilities.invulnerable || this.foodData.needsFood();
    }

    // The entity's own interaction first; if it passes, the held stack's.
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        InteractionResult result = entity.interact(this, hand);
        if (result == InteractionResult.PASS && entity instanceof LivingEntity living) {
            return this.getItemInHand(hand).interactLivingEntity(this, living, hand);
        }
        return result;
    }

    // A hit for the attack damage attribute; when it lands, the main-hand item's hurtEnemy runs. No crits,
    // sweeps, knockback or cooldown.
    public void attack(Entity target) {
        ItemStack weapon = this.getMainHandItem();
        if (this.level() instanceof ServerLevel level && target.hurtServer(level, this.damageSources().playerAttack(this),
                (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE)) && target instanceof LivingEntity living) {
            weapon.getItem().hurtEnemy(weapon, living, this);
        }
    }

    public ItemCooldowns getCooldowns() {
        return this.cooldowns;
    }

    public abstract boolean isCreative();

    public abstract boolean isSpectator();

    public void sendOverlayMessage(Component message) {
        this.receivedMessages.add(message);
    }

    /** The system and overlay messages this player was sent, oldest first (the stand-in's chat). */
    public List<Component> getReceivedMessages() {
        return this.receivedMessages;
    }

    public boolean isSecondaryUseActive() {
        return this.isShiftKeyDown();
    }

    public void sendSystemMessage(Component message) {
        this.receivedMessages.add(message);
    }

    public Abilities getAbilities() {
        return this.abilities;
    }

    @Override
    public boolean hasInfiniteMaterials() {
        return this.abilities.instabuild;
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // Nothing is dropped and null comes back here, unlike Minecraft, which spawns the stack as
        // an item entity and returns it.
        return null;
    }
}
