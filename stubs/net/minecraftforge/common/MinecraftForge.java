package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

/** Stand-in for the mod loader: the bus that hands the game's events to mods. */
public class MinecraftForge {

    public static final EventBus EVENT_BUS = new EventBus();
}
