package net.minecraft.util;

/** Stand-in for the game: a sound's volume group. */
public enum SoundCategory {
    PLAYERS
}
