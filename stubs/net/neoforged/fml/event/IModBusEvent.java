// Stand-in for NeoForge/FML, which no registry serves: only what the mod calls.
package net.neoforged.fml.event;

/** Marks the events posted on a mod's own bus. */
public interface IModBusEvent {
}
