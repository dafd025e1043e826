package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

/** Stand-in for the game: a player with an inventory, a food level and a place in a world. */
public class EntityPlayer {

    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final Container field_71069_bz = new Container();
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    private final FoodStats foodStats = new FoodStats();

    /**
     * The game's player class is abstract and also takes a profile.
     */
    public EntityPlayer(World world) {
        field_70170_p = world;
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    /** The selected hotbar slot. */
    public ItemStack func_184614_ca() {
        return field_71071_by.func_70301_a(field_71071_by.field_70461_c);
    }

    /** The offhand, slot 40. */
    public ItemStack func_184592_cb() {
        return field_71071_by.func_70301_a(40);
    }
}
