package net.minecraft.client.settings;

/** Stand-in for the game: a key that the start presses and releases. */
public class KeyBinding {

    private boolean pressed;

    public boolean func_151470_d() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
