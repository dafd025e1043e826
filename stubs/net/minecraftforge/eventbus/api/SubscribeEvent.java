package net.minecraftforge.eventbus.api;

/** Stand-in for the mod loader, in a later version's names: marks an event handler. */
public @interface SubscribeEvent {
}
