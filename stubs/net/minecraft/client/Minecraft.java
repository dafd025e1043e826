package net.minecraft.client;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Stand-in for the game: the one client, with its player, world and settings. */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public final GameSettings field_71474_y = new GameSettings();

    /**
     * One instance exists from class load, while the game's is made at start-up.
     */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
