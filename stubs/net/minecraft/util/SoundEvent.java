package net.minecraft.util;

/** Stand-in for the game: a sound. */
public class SoundEvent {
}
