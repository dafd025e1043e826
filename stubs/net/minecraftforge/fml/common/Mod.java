package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

/** Stand-in for the mod loader: marks a mod's main class, its lifecycle handlers and, as a later loader does, its subscribers. */
public @interface Mod {

    String modid();

    String name();

    String version();

    @interface EventHandler {
    }

    @interface EventBusSubscriber {

        String modid();

        Bus bus();

        Dist[] value();

        enum Bus {
            MOD
        }
    }
}
