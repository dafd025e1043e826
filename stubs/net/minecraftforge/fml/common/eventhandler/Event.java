package net.minecraftforge.fml.common.eventhandler;

/** Stand-in for the mod loader: an event that a handler may cancel. */
public class Event {

    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event may be cancelled here, while the loader's throws for one not marked cancelable.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
