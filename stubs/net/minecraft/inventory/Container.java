package net.minecraft.inventory;

/** Stand-in for the game: the player's open container, which would send changed slots to a server. */
public class Container {

    /** No server here: there is nothing to send. */
    public void func_75142_b() {
    }
}
