package net.minecraft.world;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

/** Stand-in for the game: a world with its random source. */
public class World {

    public final Random field_73012_v = new Random();

    /** Plays a sound; there is no audio device here, so nothing is heard. */
    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound,
                              SoundCategory category, float volume, float pitch) {
    }
}
