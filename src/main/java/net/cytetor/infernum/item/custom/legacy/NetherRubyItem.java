/*
 * A ruby that turns into firerite when its dropped item entity sits in lava. onEntityItemUpdate
 * forwards each server-side update to inventoryTick, passing the entity as owner and a null slot.
 * inventoryTick ignores owners that are not item entities, checks the fluid at the entity's block,
 * and swaps in a firerite stack of the same size.
 */
package net.cytetor.infernum.item.custom.legacy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Legacy Nether ruby behavior that converts ruby item entities in lava into firerite.
 */
public final class NetherRubyItem extends Item {
    public NetherRubyItem(Properties properties) {
        super(properties);
    }

    /**
     * NeoForge ticks dropped stacks through this hook, not inventoryTick, so the lava check below
     * is run from here.
     */
    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        if (entity.level() instanceof ServerLevel level) {
            inventoryTick(stack, level, entity, null);
        }
        // Returning false lets the normal item entity update carry on after this check.
        return false;
    }

    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, EquipmentSlot slot) {
        if (!(owner instanceof ItemEntity itemEntity)) return;
        // Only the block containing the entity's position is tested, so lava in a neighbouring
        // block does not count.
        if (!level.getFluidState(itemEntity.blockPosition()).is(FluidTags.LAVA)) return;

        Item firerite = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("infernum", "firerite"));
        // A null registry result leaves the ruby unchanged.
        if (firerite == null) return;

        // The count is kept, so 16 rubies become 16 firerite. Once swapped, the stack is no longer
        // this item, and the conversion does not repeat.
        itemEntity.setItem(new ItemStack(firerite, stack.getCount()));
        level.playSound(null, itemEntity.blockPosition(), SoundEvents.LAVA_POP, SoundSource.BLOCKS, 1.0f, 1.0f);
    }
}
