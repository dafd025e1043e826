package net.minecraftforge.event.entity.living;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Stand-in for the mod loader: the use of an item over a number of ticks. */
public class LivingEntityUseItemEvent {

    /** The use starts; a handler may change how many ticks it lasts. */
    public static class Start extends Event {

        private final EntityPlayer entity;
        private final ItemStack item;
        private int duration;

        /**
         * Only a player here, while the loader's takes any living entity.
         */
        public Start(EntityPlayer entity, ItemStack item, int duration) {
            this.entity = entity;
            this.item = item;
            this.duration = duration;
        }

        public EntityPlayer getEntity() {
            return entity;
        }

        public ItemStack getItem() {
            return item;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
