/*
 * Hooks a static handler into Forge's mod event bus so code can run during client setup.
 */
package nie.niepokonany.quickeat;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Uses the MOD bus because setup events fire there; loaded only on the physical client.
 */
@Mod.EventBusSubscriber(modid = InstantEat.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InstantEatClient {

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
    }
}
