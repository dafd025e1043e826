/*
 * Unlike the game's registry, only these eight items exist, and byName prefixes minecraft: and
 * returns null for any other name.
 */
package net.minecraft.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Stand-in for the game: its items, and a look-up by name for the start. */
public class Items {

    private static final Map<String, Item> BY_NAME = new HashMap<>();

    public static final Item field_151105_aU = add(new Item("cake"));
    public static final Item field_151153_ao = add(new ItemFood("golden_apple", 4, 1.2F).func_77848_i());
    public static final Item field_151054_z = add(new Item("bowl"));
    public static final Item field_151133_ar = add(new Item("bucket"));
    public static final Item field_151069_bo = add(new Item("glass_bottle"));
    public static final Item BREAD = add(new ItemFood("bread", 5, 0.6F));
    public static final Item APPLE = add(new ItemFood("apple", 4, 0.3F));
    /** Eaten, it leaves a bowl. */
    public static final Item MUSHROOM_STEW = add(new ItemFood("mushroom_stew", 6, 0.6F) {
        @Override
        public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
            super.func_77654_b(stack, world, player);
            return new ItemStack(field_151054_z, 1);
        }
    });

    private static Item add(Item item) {
        BY_NAME.put(item.getRegistryName(), item);
        return item;
    }

    /** The item of that name, such as bread, or null. */
    public static Item byName(String name) {
        return BY_NAME.get("minecraft:" + name);
    }
}
