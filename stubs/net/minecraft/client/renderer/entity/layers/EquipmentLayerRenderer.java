// Stand-in for Minecraft's EquipmentLayerRenderer: draws worn equipment; draws nothing here.
package net.minecraft.client.renderer.entity.layers;

public class EquipmentLayerRenderer {
}
