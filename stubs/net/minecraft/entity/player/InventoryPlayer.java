package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

/** Stand-in for the game: slots 0-8 are the hotbar, 9-35 the rest, 36-39 armour, 40 the offhand. */
public class InventoryPlayer {

    private final ItemStack[] slots = new ItemStack[41];
    public int field_70461_c;

    public InventoryPlayer() {
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        slots[index] = stack;
    }

    public int func_70302_i_() {
        return slots.length;
    }
}
