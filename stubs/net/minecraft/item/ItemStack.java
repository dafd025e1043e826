package net.minecraft.item;

/** Stand-in for the game: a count of one item. Stacks here carry no tag data. */
public class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    /**
     * Empty gives null here, while the game's gives air.
     */
    public Item func_77973_b() {
        return item;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, count);
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int amount) {
        count += amount;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    /** Splits up to amount off this stack into a new one. */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new ItemStack(item, taken);
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        // The game's also compares damage.
        return a.item == b.item;
    }

    /** With no tag data on any stack, the tags of two stacks always match. */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        return true;
    }
}
