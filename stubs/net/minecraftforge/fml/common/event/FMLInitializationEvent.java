package net.minecraftforge.fml.common.event;

/** Stand-in for the mod loader: the lifecycle event after preInit. */
public class FMLInitializationEvent {
}
