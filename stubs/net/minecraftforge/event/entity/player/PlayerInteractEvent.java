/*
 * A right-click's stack comes from the selected hotbar slot or slot 40.
 */
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for the mod loader: a player's interactions. */
public class PlayerInteractEvent {

    /** A right-click with the stack in a hand. */
    public static class RightClickItem extends Event {

        private final EntityPlayer player;
        private final EnumHand hand;

        public RightClickItem(EntityPlayer player, EnumHand hand) {
            this.player = player;
            this.hand = hand;
        }

        public ItemStack getItemStack() {
            return hand == EnumHand.MAIN_HAND ? player.func_184614_ca() : player.func_184592_cb();
        }

        public EntityPlayer getEntityPlayer() {
            return player;
        }

        public EnumHand getHand() {
            return hand;
        }
    }
}
