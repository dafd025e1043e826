package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for the mod loader: the game's ticks, each posted at its start and its end. */
public class TickEvent {

    public enum Phase {
        START,
        END
    }

    /**
     * Unlike Forge, this extends Event directly and carries only its phase, without type or side.
     */
    public static class ClientTickEvent extends Event {

        public final Phase phase;

        public ClientTickEvent(Phase phase) {
            this.phase = phase;
        }
    }
}
