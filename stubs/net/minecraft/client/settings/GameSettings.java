package net.minecraft.client.settings;

/** Stand-in for the game: the client's settings; field_74313_G is the use key. */
public class GameSettings {

    public final KeyBinding field_74313_G = new KeyBinding();
}
