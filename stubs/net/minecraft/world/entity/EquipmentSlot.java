// Stand-in for Minecraft's EquipmentSlot: the hand, armour, body and saddle slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY, SADDLE
}
