// Stand-in for Minecraft's EquipmentClientInfo: only its LayerType names (which equipment layer a
// model draws); no asset data.
package net.minecraft.client.resources.model;

public final class EquipmentClientInfo {
    private EquipmentClientInfo() {
    }

    /**
     * Fewer values than Minecraft's LayerType.
     */
    public enum LayerType {
        HORSE_BODY,
        HORSE_SADDLE,
        PIG_SADDLE,
        SKELETON_HORSE_SADDLE,
        ZOMBIE_HORSE_SADDLE
    }
}
