package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Stand-in for the game: a food with its food value and saturation modifier. */
public class ItemFood extends Item {

    private final int amount;
    private final float saturationModifier;
    private boolean field_77852_bZ;

    public ItemFood(String name, int amount, float saturationModifier) {
        super(name);
        this.amount = amount;
        this.saturationModifier = saturationModifier;
    }

    /** Makes it edible even when full. */
    public ItemFood func_77848_i() {
        field_77852_bZ = true;
        return this;
    }

    public int func_150905_g(ItemStack stack) {
        return amount;
    }

    /** Eating takes one from the stack and feeds the eater. */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        // Unlike the game's, no sound plays and no statistic or effect follows.
        stack.func_190918_g(1);
        player.func_71024_bL().func_75122_a(amount, saturationModifier);
        return stack;
    }
}
