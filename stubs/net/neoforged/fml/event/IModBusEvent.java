// Stand-in for FML's IModBusEvent: marks events that are posted on the mod bus, not the game bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
