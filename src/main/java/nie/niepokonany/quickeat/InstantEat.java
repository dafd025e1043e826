/*
 * Forge mod entry that makes edible items be eaten at once, with optional repeated eating while
 * the use key is held and refilling of the eating slot. preInit loads Config from the suggested
 * file and registers this instance, plus AutoEatManager on the client. A right-click on an allowed
 * edible item runs performEat, writes the result into the hand's slot, may refill that slot,
 * cancels the click and records the hold in the static fields. onClientTick then keeps eating on a
 * timer from Config.getFastEatingSpeed while the key binding stays down and the hand holds a stack
 * matching heldFood. onItemUseStart shortens ordinary use of edible items to one tick.
 */
package nie.niepokonany.quickeat;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import nie.niepokonany.quickeat.config.Config;

@Mod(
    modid = InstantEat.MOD_ID,
    name = "Instant Eat",
    version = "1.0.0"
)
public class InstantEat {

    public static final String MOD_ID = "instanteat";

    /**
     * Hold state written by onPlayerRightClick and read by onClientTick, which drops it when the
     * client player or world is null, when the hand's stack stops matching, or when the key is
     * released.
     */
    private static boolean isHoldingRightClick = false;
    private static ItemStack heldFood = null;
    private static EnumHand heldHand = EnumHand.MAIN_HAND;
    /**
     * Milliseconds of the last scheduled bite. The tick loop advances it in fixed steps instead of
     * setting it to the current time, so unused time carries over.
     */
    private static long lastEatTime = 0;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Config.load(event.getSuggestedConfigurationFile());
        MinecraftForge.EVENT_BUS.register(this);
        if (event.getSide() == Side.CLIENT) {
            MinecraftForge.EVENT_BUS.register(AutoEatManager.class);
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
    }

    /**
     * Items of the ItemFood type always count, while Items.field_151105_aU counts only while the
     * cake setting is on. Callers check the blacklist, not this method.
     */
    private boolean isEdibleItem(ItemStack stack) {
        if (stack.func_190926_b()) return false;

        Item item = stack.func_77973_b();

        if (item instanceof ItemFood) {
            return true;
        }

        if (Config.isCakeEatingEnabled() && item == Items.field_151105_aU) {
            return true;
        }

        return false;
    }

    /**
     * Checks run in order and the first that passes wins: the config override, then func_75121_c
     * on the player's func_71024_bL object, then the reflected flag on ItemFood. Anything else is
     * refused.
     */
    private boolean canEat(EntityPlayer player, ItemStack stack) {
        if (Config.allowEatingWhenFull()) {
            return true;
        }

        if (player.func_71024_bL().func_75121_c()) {
            return true;
        }

        if (stack.func_77973_b() instanceof ItemFood) {
            try {
                // The field is looked up by its runtime name. If it cannot be read, the catch below
                // decides.
                Field alwaysEdibleField = ItemFood.class.getDeclaredField("field_77852_bZ");
                alwaysEdibleField.setAccessible(true);
                // Read on every call; a true value lets the item through even though the previous
                // check failed.
                boolean alwaysEdible = alwaysEdibleField.getBoolean(stack.func_77973_b());
                if (alwaysEdible) {
                    return true;
                }
            } catch (Exception e) {
                // Field not readable: treat golden apples as always edible
                if (stack.func_77973_b() == Items.field_151153_ao) {
                    return true;
                }
            }
        }

        if (Config.isCakeEatingEnabled() && stack.func_77973_b() == Items.field_151105_aU) {
            return player.func_71024_bL().func_75121_c();
        }

        return false;
    }

    @SubscribeEvent
    public void onPlayerRightClick(PlayerInteractEvent.RightClickItem event) {
        if (!Config.isInstantEatingEnabled()) return;

        ItemStack itemStack = event.getItemStack();
        Item item = itemStack.func_77973_b();
        EntityPlayer player = event.getEntityPlayer();

        // Non-edible items return without canceling, so the normal use goes on.
        if (isEdibleItem(itemStack)) {
            if (Config.isItemBlacklisted(item)) {
                return;
            }

            if (!canEat(player, itemStack)) {
                return;
            }

            // Recorded for onClientTick; lastEatTime starts the repeat timer from this first bite.
            isHoldingRightClick = true;
            heldFood = itemStack.func_77946_l();
            heldHand = event.getHand();
            lastEatTime = System.currentTimeMillis();

            ItemStack result = performEat(player, itemStack, event.getHand());
            // Cleanup writes the result into the hand's slot before tryAutoRefill reads that slot,
            // so the refill sees what is left after eating.
            handleContainerCleanup(player, event.getHand(), result);

            if (Config.isAutoRefillEnabled()) {
                tryAutoRefill(player, itemStack, event.getHand());
            }

            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        if (!(event.getEntity() instanceof EntityPlayer)) return;
        if (!Config.isInstantEatingEnabled()) return;

        ItemStack item = event.getItem();
        if (isEdibleItem(item) && !Config.isItemBlacklisted(item.func_77973_b())) {
            // Unlike the right-click path, this does not consult canEat, and it applies to any
            // player entity.
            event.setDuration(1);
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        // Clearing the hold here keeps an earlier hold from carrying over once these fields are
        // set again.
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            isHoldingRightClick = false;
            heldFood = null;
            return;
        }

        if (!Config.isInstantEatingEnabled()) return;
        if (!Config.isFastEatingEnabled()) return;

        if (!isHoldingRightClick || heldFood == null || heldFood.func_190926_b()) {
            return;
        }

        ItemStack currentHandItem = (heldHand == EnumHand.MAIN_HAND)
            ? mc.field_71439_g.func_184614_ca()
            : mc.field_71439_g.func_184592_cb();

        if (!areItemStacksEqual(currentHandItem, heldFood)) {
            isHoldingRightClick = false;
            heldFood = null;
            heldHand = EnumHand.MAIN_HAND;
            return;
        }

        // The hold ends as soon as the key binding field_74313_G stops reporting down.
        if (!mc.field_71474_y.field_74313_G.func_151470_d()) {
            isHoldingRightClick = false;
            heldFood = null;
            heldHand = EnumHand.MAIN_HAND;
            return;
        }

        // These two exits clear only the flag. The flag check above keeps the rest unused until
        // the next right-click overwrites it.
        if (Config.isItemBlacklisted(heldFood.func_77973_b())) {
            isHoldingRightClick = false;
            return;
        }

        if (!canEat(mc.field_71439_g, heldFood)) {
            isHoldingRightClick = false;
            return;
        }

        long currentTime = System.currentTimeMillis();
        double eatingSpeed = Config.getFastEatingSpeed();
        // Converts bites per second to milliseconds: speed 4.0 gives 250 ms and 0.5 gives 2000 ms.
        // The cast drops fractions, so 3.0 gives 333.
        long timeBetweenEating = (long)(1000.0 / eatingSpeed);

        // Catch-up loop: with 250 ms spacing and 600 ms since lastEatTime, two bites run this tick
        // and 100 ms carry over. A break leaves lastEatTime as it was, so the backlog is tried
        // again next tick.
        while (currentTime - lastEatTime >= timeBetweenEating) {
            if (currentHandItem.func_190916_E() <= 0) {
                break;
            }

            // Re-read on each pass because performEat, cleanup and refill can replace the stack in
            // the slot.
            currentHandItem = (heldHand == EnumHand.MAIN_HAND)
                ? mc.field_71439_g.func_184614_ca()
                : mc.field_71439_g.func_184592_cb();

            if (currentHandItem.func_190926_b() || !canEat(mc.field_71439_g, currentHandItem)) {
                break;
            }

            ItemStack result = performEat(mc.field_71439_g, currentHandItem, heldHand);
            handleContainerCleanup(mc.field_71439_g, heldHand, result);

            if (Config.isAutoRefillEnabled()) {
                tryAutoRefill(mc.field_71439_g, currentHandItem, heldHand);
            }

            lastEatTime += timeBetweenEating;
        }

        // An empty hand after the loop ends the hold; heldHand is left as it was.
        ItemStack checkAgain = (heldHand == EnumHand.MAIN_HAND)
            ? mc.field_71439_g.func_184614_ca()
            : mc.field_71439_g.func_184592_cb();

        if (checkAgain.func_190926_b()) {
            isHoldingRightClick = false;
            heldFood = null;
        }
    }

    /**
     * For Items.field_151105_aU with the cake setting on, func_75122_a gets 14 and 0.1, and one
     * sound plays, with a second at a 10% chance. Each plays at a pitch from 0.9 up to 1.0, and
     * func_190918_g(1) is applied to the stack, which is returned. Any other item goes through its
     * own func_77654_b, whose return value becomes the result.
     */
    private ItemStack performEat(EntityPlayer player, ItemStack stack, EnumHand hand) {
        World world = player.field_70170_p;
        Item item = stack.func_77973_b();

        if (Config.isCakeEatingEnabled() && item == Items.field_151105_aU) {
            player.func_71024_bL().func_75122_a(14, 0.1F);

            world.func_184148_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_187537_bA,
                SoundCategory.PLAYERS, 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);

            if (world.field_73012_v.nextFloat() < 0.1f) {
                world.func_184148_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                    SoundEvents.field_187739_dZ,
                    SoundCategory.PLAYERS, 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
            }

            stack.func_190918_g(1);
            return stack;
        }

        return item.func_77654_b(stack, world, player);
    }

    private void handleContainerCleanup(EntityPlayer player, EnumHand hand, ItemStack resultStack) {
        // The result takes the place of the stack that was eaten, in the slot of the hand that ate.
        player.field_71071_by.func_70299_a((hand == EnumHand.MAIN_HAND) ? player.field_71071_by.field_70461_c : 40, resultStack);

        // With keep-empty-containers on, the result stays in the slot as placed above.
        if (Config.shouldKeepEmptyContainers()) {
            return;
        }

        if (resultStack.func_190926_b()) return;

        // For these three items, func_190920_e(0) is applied to the stack just placed; any other
        // result is left as is.
        if (resultStack.func_77973_b() == Items.field_151054_z
            || resultStack.func_77973_b() == Items.field_151133_ar
            || resultStack.func_77973_b() == Items.field_151069_bo) {
            resultStack.func_190920_e(0);
        }
    }

    private void tryAutoRefill(EntityPlayer player, ItemStack consumedItem, EnumHand hand) {
        // With the require-hunger setting on, refill runs only while func_75121_c holds.
        if (Config.autoRefillRequireHunger() && !player.func_71024_bL().func_75121_c()) {
            return;
        }

        // Slot 40 is the offhand slot of the player inventory
        int consumedSlot = (hand == EnumHand.MAIN_HAND) ? player.field_71071_by.field_70461_c : 40;

        if (consumedSlot < 0) {
            return;
        }

        ItemStack currentStack = (consumedSlot == 40) ? player.func_184592_cb() : player.field_71071_by.func_70301_a(consumedSlot);

        boolean shouldRefill;
        // Example: one item left in the slot triggers a refill only when only-when-empty is off,
        // while an empty slot triggers one either way.
        if (Config.autoRefillOnlyWhenEmpty()) {
            shouldRefill = currentStack.func_190926_b();
        } else {
            shouldRefill = currentStack.func_190926_b() || currentStack.func_190916_E() <= 1;
        }

        if (!shouldRefill) {
            return;
        }

        int replacementSlot = -1;

        // The search order is slots 0–8 first, then the rest of the inventory, always skipping the
        // slot just eaten from. The first allowed stack that matches what is left in the slot wins.
        if (Config.autoRefillFromHotbar()) {
            for (int i = 0; i < 9; i++) {
                if (i != consumedSlot) {
                    ItemStack stack = player.field_71071_by.func_70301_a(i);
                    // An empty slot matches any allowed food, so the first one found fills it.
                    // Otherwise the source must pass areItemStacksEqual against the remaining
                    // stack.
                    if (isFoodItemAllowed(stack) && (currentStack.func_190926_b() || areItemStacksEqual(stack, currentStack))) {
                        replacementSlot = i;
                        break;
                    }
                }
            }
        }

        if (replacementSlot == -1 && Config.autoRefillFromInventory()) {
            for (int i = 9; i < player.field_71071_by.func_70302_i_(); i++) {
                if (i != consumedSlot) {
                    ItemStack stack = player.field_71071_by.func_70301_a(i);
                    if (isFoodItemAllowed(stack) && (currentStack.func_190926_b() || areItemStacksEqual(stack, currentStack))) {
                        replacementSlot = i;
                        break;
                    }
                }
            }
        }

        if (replacementSlot == -1) {
            return;
        }

        ItemStack replacementStack = player.field_71071_by.func_70301_a(replacementSlot);

        if (replacementStack.func_190926_b()) {
            return;
        }

        // There are three cases. An empty slot under only-when-empty gets func_77946_l of the
        // source, after which func_190920_e(0) is applied to the source. An empty slot otherwise
        // gets what func_77979_a(1) splits off. A non-empty slot gets func_190917_f(1) while the
        // source gets func_190918_g(1).
        if (currentStack.func_190926_b()) {
            if (Config.autoRefillOnlyWhenEmpty()) {
                player.field_71071_by.func_70299_a(consumedSlot, replacementStack.func_77946_l());
                replacementStack.func_190920_e(0);
            } else {
                ItemStack toMove = replacementStack.func_77979_a(1);
                player.field_71071_by.func_70299_a(consumedSlot, toMove);
            }
        } else {
            currentStack.func_190917_f(1);
            replacementStack.func_190918_g(1);
        }

        player.field_71069_bz.func_75142_b();
    }

    private boolean isFoodItemAllowed(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        if (!isEdibleItem(stack)) return false;

        // Blacklisted items can be refill sources only when autoRefillForBlacklistedItems is on.
        if (!Config.autoRefillForBlacklistedItems() && Config.isItemBlacklisted(stack.func_77973_b())) {
            return false;
        }

        return true;
    }

    private boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        // Two stacks for which func_190926_b holds count as equal, and a pair where only one holds
        // is never equal. Otherwise both ItemStack checks must pass.
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;

        return ItemStack.func_179545_c(a, b)
            && ItemStack.func_77970_a(a, b);
    }
}
