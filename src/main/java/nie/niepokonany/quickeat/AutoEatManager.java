/*
 * Picks a food stack from the player's inventory and tracks a client-only eating flag. InstantEat
 * registers this class on the event bus during preInit on the client side. At the END phase of
 * each client tick, when both checked client fields are non-null, onClientTick clears isEating.
 * startProgressiveEating asks findBestFood for a stack and sets isEating to whether one came back.
 * findBestFood filters stacks with isFoodItem and the config blacklist, scores them with
 * getFoodValue, and keeps the lowest positive score.
 */
package nie.niepokonany.quickeat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBucketMilk;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import nie.niepokonany.quickeat.config.Config;

@SideOnly(Side.CLIENT)
public class AutoEatManager {

    private static final int EAT_COOLDOWN = 10;
    private static int eatCooldown = 0;
    /**
     * Shared by onClientTick, which clears it, and startProgressiveEating, which sets it true only
     * when findBestFood returned a stack for which func_190926_b is false.
     */
    private static boolean isEating = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        isEating = false;
    }

    private static void startProgressiveEating(EntityPlayer player, int currentHunger, float currentSaturation, int hungerThreshold, double saturationThreshold) {
        ItemStack foodToEat = findBestFood(player, currentHunger, hungerThreshold);

        if (foodToEat.func_190926_b()) {
            isEating = false;
            return;
        }

        isEating = true;
    }

    private static ItemStack findBestFood(EntityPlayer player, int currentHunger, int hungerThreshold) {
        // Starting from ItemStack.field_190927_a means a search that finds nothing returns that
        // value, which is what startProgressiveEating tests for.
        ItemStack bestFood = ItemStack.field_190927_a;
        int bestFoodValue = 0;

        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);

            if (isFoodItem(stack) && !Config.isItemBlacklisted(stack.func_77973_b())) {
                int foodValue = getFoodValue(stack);

                if (foodValue > 0) {
                    // The first passing stack is taken whatever its score. After that, strict
                    // less-than keeps the earlier slot on ties, and slots 0–8 are scanned before
                    // slot 9 onward. Example: scores 6, 4, 4 in slots 0, 3 and 12 give slot 3.
                    if (bestFood.func_190926_b() || foodValue < bestFoodValue) {
                        bestFood = stack;
                        bestFoodValue = foodValue;
                    }
                }
            }
        }

        for (int i = 9; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);

            if (isFoodItem(stack) && !Config.isItemBlacklisted(stack.func_77973_b())) {
                int foodValue = getFoodValue(stack);

                if (foodValue > 0) {
                    if (bestFood.func_190926_b() || foodValue < bestFoodValue) {
                        bestFood = stack;
                        bestFoodValue = foodValue;
                    }
                }
            }
        }

        return bestFood;
    }

    private static boolean isFoodItem(ItemStack stack) {
        if (stack.func_190926_b()) return false;

        Item item = stack.func_77973_b();

        return item instanceof ItemFood
            || item instanceof ItemBucketMilk;
    }

    private static int getFoodValue(ItemStack stack) {
        if (stack.func_190926_b()) return 0;

        Item item = stack.func_77973_b();

        // A milk bucket passes isFoodItem but scores 0 here, so findBestFood's positive-score
        // check leaves it out.
        if (item instanceof ItemFood) {
            ItemFood food = (ItemFood) item;
            return food.func_150905_g(stack);
        }

        return 0;
    }
}
