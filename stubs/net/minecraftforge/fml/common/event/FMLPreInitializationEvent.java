package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.relauncher.Side;

/** Stand-in for the mod loader: the first lifecycle event, with the mod's settings file and the side it runs on. */
public class FMLPreInitializationEvent {

    private final File configurationFile;
    private final Side side;

    public FMLPreInitializationEvent(File configurationFile, Side side) {
        this.configurationFile = configurationFile;
        this.side = side;
    }

    /**
     * Returns the given file, while the loader's names it from the config folder and mod id.
     */
    public File getSuggestedConfigurationFile() {
        return configurationFile;
    }

    public Side getSide() {
        return side;
    }
}
