package net.minecraft.util;

/** Stand-in for the game: a player's two hands. */
public enum EnumHand {
    MAIN_HAND,
    OFF_HAND
}
