package net.minecraft.item;

/** Stand-in for the game: the milk bucket's type. */
public class ItemBucketMilk extends Item {

    public ItemBucketMilk(String name) {
        super(name);
    }
}
