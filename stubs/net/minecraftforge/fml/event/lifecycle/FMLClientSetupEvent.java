package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for the mod loader, in a later version's names: the client's setup event. */
public class FMLClientSetupEvent {
}
