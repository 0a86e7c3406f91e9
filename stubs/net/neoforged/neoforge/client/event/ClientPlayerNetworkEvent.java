// Stand-in for NeoForge's ClientPlayerNetworkEvent: connection events of the client player;
// only LoggingOut, which carries nothing.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
