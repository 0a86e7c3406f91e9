// Stand-in for Minecraft's ServerboundPlayerActionPacket: only the block-hitting actions a player sends; no packet.
package net.minecraft.network.protocol.game;

public class ServerboundPlayerActionPacket {
    public enum Action {
        START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK
    }
}
