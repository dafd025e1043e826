package net.minecraft.init;

import net.minecraft.util.SoundEvent;

/** Stand-in for the game: the sounds that the mod plays. */
public class SoundEvents {

    public static final SoundEvent field_187537_bA = new SoundEvent();
    public static final SoundEvent field_187739_dZ = new SoundEvent();
}
