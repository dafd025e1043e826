package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Stand-in for the game: an item with its registry name. */
public class Item {

    private final String registryName;

    public Item(String name) {
        registryName = "minecraft:" + name;
    }

    /**
     * A String here, while the loader's returns a ResourceLocation that prints the same text.
     */
    public String getRegistryName() {
        return registryName;
    }

    /** Finishes using the stack; a plain item leaves it as it is. */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }
}
