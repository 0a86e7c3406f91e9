// Stand-in for Minecraft's EquipmentAsset: the kind named by equipment asset keys; no model data.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
