/*
 * Unlike the game's own launcher, which parses options and opens the client, this one loads the
 * mod through preInit, init and client setup. It fills the hotbar from the arguments, posts one
 * right-click and twenty ticks of the held use key, and prints the food level and slots.
 */
package net.minecraft.client.main;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.relauncher.Side;

import nie.niepokonany.quickeat.InstantEat;
import nie.niepokonany.quickeat.InstantEatClient;

/**
 * Stand-in launcher for the game and the loader: loads the mod, then hands it one right-click and
 * one second of the held use key. Arguments: the food level, then hotbar stacks as name or name*count.
 */
public class Main {

    public static void main(String[] args) throws InterruptedException {
        InstantEat mod = new InstantEat();
        mod.preInit(new FMLPreInitializationEvent(new File("config", InstantEat.MOD_ID + ".cfg"), Side.CLIENT));
        mod.init(new FMLInitializationEvent());
        InstantEatClient.onClientSetup(new FMLClientSetupEvent());

        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new World();
        EntityPlayer player = new EntityPlayer(mc.field_71441_e);
        player.func_71024_bL().setFoodLevel(Integer.parseInt(args[0]));
        for (int slot = 1; slot < args.length; slot++) {
            String[] stack = args[slot].split("\\*");
            Item item = Items.byName(stack[0]);
            if (item == null) {
                System.err.println("unknown item: " + stack[0]);
                System.exit(2);
            }
            player.field_71071_by.func_70299_a(slot - 1, new ItemStack(item, stack.length > 1 ? Integer.parseInt(stack[1]) : 1));
        }
        mc.field_71439_g = player;
        print("start", player);

        PlayerInteractEvent.RightClickItem click = new PlayerInteractEvent.RightClickItem(player, EnumHand.MAIN_HAND);
        if (!MinecraftForge.EVENT_BUS.post(click)) {
            LivingEntityUseItemEvent.Start use = new LivingEntityUseItemEvent.Start(player, click.getItemStack(), 32);
            MinecraftForge.EVENT_BUS.post(use);
            System.out.println("click not cancelled: the use lasts " + use.getDuration() + " ticks");
        }
        print("after the right-click", player);

        mc.field_71474_y.field_74313_G.setPressed(true);
        for (int tick = 0; tick < 20; tick++) {
            Thread.sleep(50);
            tick();
        }
        mc.field_71474_y.field_74313_G.setPressed(false);
        tick();
        print("after holding the use key for 1 s", player);
    }

    private static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static void print(String when, EntityPlayer player) {
        FoodStats food = player.func_71024_bL();
        StringBuilder line = new StringBuilder(when + ": food " + food.getFoodLevel() + ", saturation " + food.getSaturationLevel());
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            if (!stack.func_190926_b()) {
                line.append(", slot " + slot + ": " + stack.func_190916_E() + " " + stack.func_77973_b().getRegistryName());
            }
        }
        System.out.println(line);
    }
}
