// Stand-in for Minecraft's Player: a LivingEntity with abilities; game mode is left to the concrete player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final List<Component> receivedMessages = new ArrayList<>();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    @Override
    public void tick() {
        super.tick();
        this.cooldowns.tick();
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
        return null;
    }
}
